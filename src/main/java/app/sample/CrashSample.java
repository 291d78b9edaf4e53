package app.sample;

/**
 * A candidate source: a key naming it, a priority (lower comes first) and a weight for the
 * random choice among candidates of equal priority.
 */
public final class CrashSample {
    public final String key;
    public final int priority;
    public final int weight;

    /**
     * No range checks; priority and weight are stored as given.
     */
    public CrashSample(String key, int priority, int weight) {
        this.key = key;
        this.priority = priority;
        this.weight = weight;
    }
}
