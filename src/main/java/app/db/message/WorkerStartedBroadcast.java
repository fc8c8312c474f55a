package app.db.message;

import app.checks.Intrinsics;
import app.core.Unit;
import app.functions.BroadcastFunction;
import app.lambda.LambdaBase;
import app.lambda.ObjectRef;
import com.sendbird.android.internal.message.MessageSyncManagerImpl;

/**
 * Tells each lifecycle callback that a worker began a runner.
 */
public final class WorkerStartedBroadcast extends LambdaBase implements BroadcastFunction {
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
        Intrinsics.checkNotNullParameter(callback, "$this$broadcast");
        // The runner is read when the broadcast runs, since the reference is filled by the worker,
        // but the callback gets no arguments.
        MessageSyncRunner runner = this.runnerRef.element;
        callback.onSyncStarted();
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
