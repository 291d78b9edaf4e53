package selection;

/**
 * A text track as a choice, ranked by its score.
 */
public final class TextChoice {
    public final int score;

    public TextChoice(int score) {
        this.score = score;
    }

    /**
     * A higher score compares greater; Integer.compare avoids overflow from subtraction.
     */
    public int compareText(TextChoice other) {
        return Integer.compare(score, other.score);
    }
}
