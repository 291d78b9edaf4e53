package ranking;

/**
 * An entry ranked by weight; a higher weight ranks first.
 */
public final class RankedEntry {
    /**
     * Any int is kept; the weight is not range-checked here.
     */
    public final int weight;

    public RankedEntry(int weight) {
        this.weight = weight;
    }
}
