package variants;

/**
 * A variant with two scores and a name and detail for ties.
 */
public final class VariantEntry {
    public final int primaryScore;
    public final int secondaryScore;
    public final String name;
    public final String detail;

    /**
     * Nothing checks the scores, or that name and detail are non-null.
     */
    public VariantEntry(int primaryScore, int secondaryScore, String name, String detail) {
        this.primaryScore = primaryScore;
        this.secondaryScore = secondaryScore;
        this.name = name;
        this.detail = detail;
    }
}
