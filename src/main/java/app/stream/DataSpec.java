package app.stream;

/**
 * Describes the part of a resource a load reads.
 */
public final class DataSpec {
}
