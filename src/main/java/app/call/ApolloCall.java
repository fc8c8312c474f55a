/*
 * Declares a disposable call over a GraphQL operation that reports its outcome to an abstract
 * callback. Subclasses must implement the failure and response methods, and may override the
 * status-event method.
 */
package app.call;

import com.apollographql.apollo.exception.ApolloException;

import app.disposable.Disposable;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;

public interface ApolloCall<T> extends Disposable {

  abstract class Callback2<T> {
    public abstract void onFailure(ApolloException e);

    public abstract void onResponse(Response<T> response);

    /**
     * Receives state changes of the call; does nothing unless overridden.
     */
    public void onStatusEvent(CallState event) {

    }
  }

  /**
   * These are the states a call can pass to onStatusEvent.
   */
  public enum CallState {
    SCHEDULED,
    FETCH_CACHE,
    FETCH_NETWORK,
    COMPLETED
  }

  Operation interceptorChain();

  void enqueue(ApolloCall.Callback2<T> responseCallback);

}
