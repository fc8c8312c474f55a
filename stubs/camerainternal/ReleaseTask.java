// Stand-in for CameraX's release task (camera-camera2 internals): run on the processor's executor,
// it completes the release request.
package camerainternal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ReleaseTask implements Runnable {
    public final RequestProcessor processor;
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public ReleaseTask(RequestProcessor processor, CallbackToFutureAdapter.Completer completer, int kind) {
        this.processor = processor;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
