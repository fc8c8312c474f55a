// Stand-in for the camera's release side inside CameraX (its Camera2 camera implementation, whose
// internals the served camera-camera2 keeps private): the executor releases run on and the count
// of release requests, which names each one.
package camerainternal;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestProcessor {
    public final Executor executor;
    public final AtomicInteger requestCounter = new AtomicInteger();

    public RequestProcessor(Executor executor) {
        this.executor = executor;
    }
}
