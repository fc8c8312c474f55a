/*
 * Runs one of two deferred actions chosen by kind: 0 calls refreshSession on a SignUpInfoBinding
 * target, and any other value passes a SessionSurfaceSet target's surfaces to g_2.a.
 */
package app.callbacks;

public final class CameraActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public CameraActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((SignUpInfoBinding) this.target).refreshSession();
                break;
            }
            default: {
                androidx.camera.core.impl.g_2.a(((SessionSurfaceSet) this.target).surfaces);
                break;
            }
        }
    }

}
