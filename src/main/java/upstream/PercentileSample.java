package upstream;

/**
 * One sample of a sliding percentile: the order it arrived in and its value.
 */
public final class PercentileSample {
    /**
     * Both fields are mutable, so a holder may change a sample in place.
     */
    public int order;
    public float ratio;

    public PercentileSample(int order, float ratio) {
        this.order = order;
        this.ratio = ratio;
    }
}
