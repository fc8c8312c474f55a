/*
 * Holds a bound client guarded by a lock; release disconnects it and clears the slot under that
 * lock.
 */
package ads2;

import android.content.Context;
import android.os.Binder;

import service.BaseClient;

public final class BinderHolder {
    public final Object lock;
    public boolean bound;
    public BoundClient service;

    public BinderHolder(Context context) {
        this.lock = new Object();
    }

    public static void release(BinderHolder holder) {
        synchronized (holder.lock) {
            BaseClient client = holder.service;
            if (client != null) {
                client.disconnect();
                holder.service = null;
                // Flushes pending binder commands after disconnecting; a null service makes
                // release do nothing.
                Binder.flushPendingCommands();
            }
        }
    }
}
