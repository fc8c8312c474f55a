/*
 * Defers one of three calls chosen by $r8$classId: id 0 passes a capture session and the proxy's
 * callback to SessionCallbackCompat.forward, id 1 calls b() on one or two objects, and any other
 * id visits an array element through SessionHandler.visitArray.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.b2_2;
import androidx.camera.core.i0_2;

import session.ArrayElement;
import session.SessionHandler;

public final class DispatchRunnable
implements Runnable {
    public final int $r8$classId;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int classId) {
        this.$r8$classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            default: {
                SessionHandler sessionHandler = (SessionHandler)this.target;
                SessionHandler.visitArray(sessionHandler, (ArrayElement)this.argument);
                return;
            }
            case 1: {
                b2_2 first = (b2_2)this.target;
                b2_2 second = (b2_2)this.argument;
                i0_2.c_2 defaults = i0_2.m;
                first.b();
                // argument may be null, in which case only the first object's b() runs; target is
                // not checked.
                if (second != null) {
                    second.b();
                }
                return;
            }
            case 0: 
        }
        CameraApi.SessionStateCallbackProxy proxy = (CameraApi.SessionStateCallbackProxy)this.target;
        Object object = this.argument;
        SessionCallbackCompat.forward(proxy.callback, (CameraCaptureSession)object);
    }
}
