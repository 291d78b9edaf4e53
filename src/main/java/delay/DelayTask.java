package delay;

/**
 * Marks a provider of default media components.
 */
public interface DelayTask {
}
