package upstream;

/**
 * One sample of a sliding percentile: the order it arrived in and its value.
 */
public final class RenameAlbumTask {
    public int order;
    public float ratio;

    public RenameAlbumTask(int order, float ratio) {
        this.order = order;
        this.ratio = ratio;
    }
}
