/*
 * Holds one replaceable Callback reference; Callback is an empty abstract base for callers to
 * extend.
 */
package ads2;

public final class CallbackHolder {
    public Callback callback;

    public CallbackHolder(Callback callback) {
        this.callback = callback;
    }

    public abstract static class Callback {}
}
