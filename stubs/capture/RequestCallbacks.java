// Stand-in for CameraX's capture-session callbacks (camera-camera2 internals, private in the served
// library): the handler type a session's configure callback is passed as; it has no members of
// its own.
package capture;

public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    public interface Handler {
    }
}
