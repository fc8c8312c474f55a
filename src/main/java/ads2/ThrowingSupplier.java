/*
 * Supplies a result and may throw any exception while producing it.
 */
package ads2;

public interface ThrowingSupplier<V> {
	StatsResult<V> get() throws Exception;
}
