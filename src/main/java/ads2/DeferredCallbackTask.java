/*
 * Runs a ClientTask against the client held by a ClientConnection, but only while that
 * connection's reference still holds a client.
 */
package ads2;

public final class DeferredCallbackTask implements Runnable {
    public final ClientConnection owner;
    public final ClientTask callback;
    public final String key;

    @Override
    public final void run() {
        ClientConnection owner = this.owner;
        ClientTask callback = this.callback;
        String key = this.key;
        // If the reference is empty, nothing runs and no status changes.
        if (owner.clientRef.get() != null) {
            try {
                callback.execute(owner.clientRef.get());
                return;
            } catch (Exception e) {
                // If the task throws, the exception is swallowed and the connection's status for
                // this key is set to false.
                owner.updateStatus(key, false);
            }
        }
    }

    public DeferredCallbackTask(ClientConnection owner, ClientTask callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }
}
