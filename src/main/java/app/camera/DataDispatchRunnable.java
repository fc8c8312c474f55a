/*
 * Defers one of three calls chosen by $r8$classId: id 0 reports a ready capture session, id 1
 * replaces a list proxy's items, and any other id calls ViewIndexer.a. target and argument are
 * cast to the types that call needs only when run() executes.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import kotlin.jvm.internal.Intrinsics;
import listing.MainThreadListProxy;

import com.facebook.appevents.codeless.ViewIndexer;

import java.util.List;

public final class DataDispatchRunnable
implements Runnable {
    public final int $r8$classId;
    public final Object target;
    public final Object argument;

    public DataDispatchRunnable(Object target, Object argument, int classId) {
        this.$r8$classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            // In this branch target must be the String and argument the ViewIndexer, passed to
            // ViewIndexer.a in that order.
            default: {
                ViewIndexer.a((String)this.target, (ViewIndexer)this.argument);
                return;
            }
            case 1: {
                MainThreadListProxy proxy = (MainThreadListProxy)this.target;
                List list = (List)this.argument;
                // These checks throw before setItems, so the delegate never receives a null list.
                Intrinsics.checkNotNullParameter(proxy, "this$0");
                Intrinsics.checkNotNullParameter(list, "$data");
                proxy.delegate.setItems(list);
                return;
            }
            case 0: 
        }
        CameraApi.SessionStateCallbackProxy proxy = (CameraApi.SessionStateCallbackProxy)this.target;
        Object object = this.argument;
        proxy.callback.onReady((CameraCaptureSession)object);
    }
}
