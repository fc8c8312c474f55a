/*
 * Marker interface for watcher calls; it adds no members to ApolloCall.
 */
package app.call;

public interface ApolloWatcherCall<T> extends ApolloCall<T>{
}
