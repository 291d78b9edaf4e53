package app.state;

/**
 * Marks a listener of state changes.
 */
public interface StateListener {
}
