package candidates;

/**
 * A scored candidate; a higher score is better.
 */
public final class Candidate {
    /**
     * There are no bounds; negative scores rank below zero.
     */
    public final int score;

    public Candidate(int score) {
        this.score = score;
    }
}
