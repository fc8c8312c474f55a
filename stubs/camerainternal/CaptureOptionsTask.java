// Stand-in for CameraX's options-update task (camera-camera2 interop internals): run on the
// controller's executor, it completes the update request.
package camerainternal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import captureoptions.OptionsController;

public final class CaptureOptionsTask implements Runnable {
    public final OptionsController controller;
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;

    public CaptureOptionsTask(OptionsController controller, CallbackToFutureAdapter.Completer completer, int kind) {
        this.controller = controller;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
