// Stand-in for CameraX's capture-request options control (camera-camera2 interop internals): the
// executor its option updates run on.
package captureoptions;

import java.util.concurrent.Executor;

public class OptionsController {
    public final Executor executor;

    public OptionsController(Executor executor) {
        this.executor = executor;
    }
}
