/*
 * Callbacks a consumer gets: its subscription, items, completion, or error.
 */
package app.reactive;

public interface Subscriber {
    void onComplete();

    void onError(Throwable error);

    void onNext(Object item);

    void onSubscribe(Subscription subscription);
}
