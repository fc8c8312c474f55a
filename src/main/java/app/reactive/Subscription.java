/*
 * Declares a subscription's two operations: requesting a long amount and cancelling.
 */
package app.reactive;

public interface Subscription {
   void request(long amount);

   void cancel();
}
