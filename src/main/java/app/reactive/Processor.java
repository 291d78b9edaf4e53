/*
 * Combines subscriber and publisher roles into one stage type.
 */
package app.reactive;

public interface Processor extends Subscriber, Publisher {
}
