package app.net;

/**
 * A media item that a DRM session manager is asked for.
 */
public interface MediaRequest {
}
