package app.callbacks;

public final class FocusMeteringStarter implements a1.d_2.c_2 {

    public final FocusMeteringController controller;

    public FocusMeteringStarter(FocusMeteringController controller) {
        this.controller = controller;
    }

    /**
     * Queues StartFocusMeteringTask with the completer on the controller's executor, then returns
     * without waiting.
     */
    @Override
    public final Object a(a1.d_2.a_2 completer) {
        FocusMeteringController controllerObject = this.controller;
        controllerObject.executor.execute(new StartFocusMeteringTask(controllerObject, completer));
        return "startFocusAndMetering";
    }
}
