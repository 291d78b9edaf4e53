package app.net;

/**
 * Gives the DRM session manager for a media item.
 */
public interface VideoRecycleParams {
    /**
     * Gives the session manager that handles the requested media item.
     */
    MediaPeriodId create(MediaRequest request);
}
