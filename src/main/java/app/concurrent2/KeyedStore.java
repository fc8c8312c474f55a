/*
 * Member-less store type that ComputeFactory.createKeyedStore returns.
 */
package app.concurrent2;

public interface KeyedStore<K, V> {
}
