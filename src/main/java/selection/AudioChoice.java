package selection;

/**
 * An audio track as a choice, ranked by its score; the best one is the maximum.
 */
public final class AudioChoice implements Comparable<AudioChoice> {
    public final int score;

    public AudioChoice(int score) {
        this.score = score;
    }

    /**
     * Integer.compare cannot overflow the way subtracting two scores can.
     */
    public int compareAudio(AudioChoice other) {
        return Integer.compare(score, other.score);
    }

    /**
     * The natural order is the score order, so the maximum is the highest score.
     */
    @Override
    public int compareTo(AudioChoice other) {
        return compareAudio(other);
    }
}
