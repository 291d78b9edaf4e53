/*
 * Handle through which a subscriber requests counted items or cancels delivery.
 */
package app.reactive;

public interface Subscription {
    void cancel();

    void request(long count);
}
