package U2;

/**
 * One HTTP/2 stream: how many bytes it may still send.
 */
public final class CollectPictureCallback {
    public long windowBytes;
}
