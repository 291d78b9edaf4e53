package app.media;

import java.util.UUID;

/**
 * The nil UUID, for a DRM scheme that is not known.
 */
public final class UuidHolder {
    public static final UUID value = new UUID(0L, 0L);

    /**
     * Private, so the class only holds the constant and is never instantiated.
     */
    private UuidHolder() {
    }
}
