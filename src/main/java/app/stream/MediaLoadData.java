package app.stream;

/**
 * Describes what a load was for.
 */
public final class MediaLoadData {
}
