/*
 * Per-listener action that tells each sync lifecycle callback a worker has finished with a runner.
 * It keeps the worker index, the runner and a ref to any error. The callback, however, is invoked
 * through onSyncFinished with no arguments, so listeners receive only the event itself.
 */
package app.db.message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.message.MessageSyncManagerImpl;

public final class WorkerFinishedBroadcast extends Lambda implements Function1 {
    public final int workerIndex;
    public final MessageSyncRunner runner;
    public final ObjectRef<SendbirdException> errorRef;

    public WorkerFinishedBroadcast(int i, MessageSyncRunner messageSyncRunner, ObjectRef<SendbirdException> errorRef) {
        super(1);
        this.workerIndex = i;
        this.runner = messageSyncRunner;
        this.errorRef = errorRef;
    }

    @Override
    public Object invoke(Object obj) {
        MessageSyncManagerImpl.MessageSyncLifecycleCallback callback = (MessageSyncManagerImpl.MessageSyncLifecycleCallback) obj;
        // A null callback fails this check before onSyncFinished runs.
        Intrinsics.checkNotNullParameter(callback, "$this$broadcast");
        Exception error = this.errorRef.element;
        callback.onSyncFinished();
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
