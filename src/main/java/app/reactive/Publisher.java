/*
 * A source that other components attach subscribers to.
 */
package app.reactive;

public interface Publisher {
    void subscribe(Subscriber subscriber);
}
