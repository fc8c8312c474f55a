/*
 * Member-less store type, typed by key and value, that ComputeFactory.createStore returns.
 */
package app.concurrent2;

public interface ValueHolder<K, V> {
}
