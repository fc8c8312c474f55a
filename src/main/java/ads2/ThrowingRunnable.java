/*
 * Runnable-like callback whose run may throw any checked Exception.
 */
package ads2;

public interface ThrowingRunnable {
    void run() throws Exception;
}
