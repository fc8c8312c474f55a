// Stand-in (part P6): the cloud-messaging IPC client's pending request (that library is not
// served): its id, message kind and data, and the task that its answer, or its failure, completes.
package app.rpc;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class Request2<T> {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource<T> taskCompletionSource = new TaskCompletionSource<>();

    public Request2(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    /** Whether the other side only acknowledges the request instead of answering with data. */
    public abstract boolean requiresAck();

    /** Reads the answer's bundle and completes the request with it. */
    public abstract void handleResponse(Bundle bundle);

    public final void complete(T result) {
        taskCompletionSource.setResult(result);
    }

    public final void fail(zzp error) {
        taskCompletionSource.setException(error);
    }
}
