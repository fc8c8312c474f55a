/*
 * Defers one of two calls chosen by $r8$classId: id 0 reports a closed capture session to the
 * proxy's callback, and any other id writes a "type" of "null" and then visits the null element
 * through SessionHandler.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import session.NullElement;
import session.SessionHandler;

public final class SessionCallbackRunnable
implements Runnable {
    public final int $r8$classId;
    public final Object target;
    public final Object argument;

    public SessionCallbackRunnable(Object target, Object argument, int classId) {
        this.$r8$classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            default: {
                SessionHandler sessionHandler = (SessionHandler)this.target;
                NullElement element = (NullElement)this.argument;
                // Writing the name and value first means the type field comes before anything
                // visitNull writes.
                sessionHandler.writer.writeName("type");
                sessionHandler.writer.writeValue("null");
                sessionHandler.visitNull(element);
                return;
            }
            case 0: 
        }
        CameraApi.SessionStateCallbackProxy proxy = (CameraApi.SessionStateCallbackProxy)this.target;
        Object object = this.argument;
        proxy.callback.onClosed((CameraCaptureSession)object);
    }
}
