/*
 * Future resolver that runs a StartFocusMeteringTask with the completer on the controller's
 * executor instead of the calling thread, and returns a fixed name string.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FocusMeteringStarter implements CallbackToFutureAdapter.Resolver {

    public final FocusMeteringController controller;

    public FocusMeteringStarter(FocusMeteringController controller) {
        this.controller = controller;
    }

    @Override
    public final Object a(CallbackToFutureAdapter.Completer completer) {
        FocusMeteringController controllerObject = this.controller;
        controllerObject.executor.execute(new StartFocusMeteringTask(controllerObject, completer));
        return "startFocusAndMetering";
    }
}
