package app.config;

/**
 * Marks a listener for media-source and DRM events.
 */
public interface ConfigListener {
}
