/*
 * Fetches conditional user properties from a remote service and hands them to a waiting thread
 * through a shared AtomicReference, which serves both as the result slot and as the lock. run sets
 * the reference while holding that lock. It stores an empty list when the service is not connected
 * or the call throws RemoteException. It notifies in finally, so a thread waiting on the same
 * object wakes even on failure.
 */
package app.concurrent;

import android.os.RemoteException;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyQueryTask implements Runnable {
    public final ConditionalPropertyService service;
    public final AtomicReference resultHolder;
    public final String packageName;
    public final String propertyName;
    public final PropertyRequest request;

    @Override
    public final void run() {
        AtomicReference atomicReference = this.resultHolder;
        // The notify in the finally block is legal only while this monitor is held, and it wakes a
        // single waiter.
        synchronized (atomicReference) {
            try {
                ConditionalPropertyService service = this.service;
                RemoteService remote = service.remote;
                if (remote == null) {
                    service.runtime.logger().error.logArgs("(legacy) Failed to get conditional properties; not "
                            + "connected to service", null, this.packageName, this.propertyName);
                    this.resultHolder.set(Collections.emptyList());
                } else {
                    // No app id is given, so the first branch is always taken.
                    if (TextUtils.isEmpty(null)) {
                        Intrinsics.checkNotNull(this.request);
                        this.resultHolder.set(remote.getConditionalUserProperties(this.packageName,
                                this.propertyName, this.request));
                    } else {
                        this.resultHolder.set(remote.getConditionalUserPropertiesForApp(null,
                                this.packageName, this.propertyName));
                    }
                    // Runs only after a successful remote call, not on the disconnected path or
                    // the RemoteException path.
                    this.service.onRemoteCallDone();
                }
            } catch (RemoteException e) {
                this.service.runtime.logger().error.logArgs("(legacy) Failed to get conditional properties; remote "
                        + "exception", null, this.packageName, e);
                // A failure leaves an empty list rather than the reference's earlier value.
                this.resultHolder.set(Collections.emptyList());
            } finally {
                this.resultHolder.notify();
            }
        }
    }

    public ConditionalPropertyQueryTask(ConditionalPropertyService service,
            AtomicReference resultHolder, String packageName, String propertyName,
            PropertyRequest request) {
        this.service = service;
        this.resultHolder = resultHolder;
        this.packageName = packageName;
        this.propertyName = propertyName;
        this.request = request;
    }
}
