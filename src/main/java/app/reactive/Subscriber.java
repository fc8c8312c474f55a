/*
 * Declares the four subscriber callbacks; onSubscribe takes the Reactive Streams Subscription type
 * rather than this package's Subscription.
 */
package app.reactive;

import org.reactivestreams.Subscription;

public interface Subscriber<T> {
   void onSubscribe(Subscription subscription);

   void onNext(T value);

   void onError(Throwable throwable);

   void onComplete();
}
