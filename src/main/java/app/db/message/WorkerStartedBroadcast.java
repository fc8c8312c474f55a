/*
 * Per-listener action that tells each sync lifecycle callback a worker has started on a runner. It
 * holds the worker index and the ref the worker filled from its queue, read at invoke time, yet
 * onSyncStarted receives neither of them.
 */
package app.db.message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.sendbird.android.internal.message.MessageSyncManagerImpl;

public final class WorkerStartedBroadcast extends Lambda implements Function1 {
    public final int workerIndex;
    public final ObjectRef<MessageSyncRunner> runnerRef;

    public WorkerStartedBroadcast(int i, ObjectRef<MessageSyncRunner> runnerRef) {
        super(1);
        this.workerIndex = i;
        this.runnerRef = runnerRef;
    }

    @Override
    public Object invoke(Object obj) {
        MessageSyncManagerImpl.MessageSyncLifecycleCallback callback = (MessageSyncManagerImpl.MessageSyncLifecycleCallback) obj;
        // A null callback fails here before onSyncStarted runs.
        Intrinsics.checkNotNullParameter(callback, "$this$broadcast");
        MessageSyncRunner runner = this.runnerRef.element;
        callback.onSyncStarted();
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
