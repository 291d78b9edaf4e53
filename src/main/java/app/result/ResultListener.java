package app.result;

/**
 * Marks a listener of results.
 */
public interface ResultListener {
}
