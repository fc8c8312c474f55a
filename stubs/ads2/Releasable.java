/* Stand-in for an internal interface of the mobile-ads SDK (not served): what the merged helpers release. */
package ads2;

/**
 * Something that frees what it holds when released (the Dispatchable role of the merged helpers).
 */
public interface Releasable {
    void release();
}
