package ads2;

/**
 * Something that frees what it holds when released (the Dispatchable role of the merged helpers).
 */
public interface Releasable {
    void release();
}
