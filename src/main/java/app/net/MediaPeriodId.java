package app.net;

/**
 * Manages the DRM sessions of a media item.
 */
public interface MediaPeriodId {
}
