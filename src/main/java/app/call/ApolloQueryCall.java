/*
 * Marker interface for query calls; it adds nothing to ApolloCall.
 */
package app.call;

public interface ApolloQueryCall<T> extends ApolloCall<T>{
}
