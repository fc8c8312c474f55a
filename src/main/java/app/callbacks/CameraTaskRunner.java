/*
 * Runnable whose kind picks both the work and how target and arg are cast. Kind 0 calls onError on
 * a session error callback, 1 hands a completer to completeConfigUpdate, and 2 passes an
 * access-token pair and an event to AppEventQueue.c. Any other value runs the timeout path of a
 * TimeoutLock. A target or arg that does not match its kind fails with ClassCastException.
 */
package app.callbacks;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;

import app.log2.Logger2;
import interop.InteropCameraControl;
import sync.TimeoutLock;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CameraTaskRunner implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;

    public CameraTaskRunner(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                androidx.camera.core.impl.q.c_2 callback = (androidx.camera.core.impl.q.c_2) this.target;
                androidx.camera.core.impl.q.e_2 error = androidx.camera.core.impl.q.e_2.SESSION_ERROR_SURFACE_NEEDS_RESET;
                callback.onError();
                break;
            }
            case 1: {
                InteropCameraControl controller = (InteropCameraControl) this.target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) arg;
                controller.completeConfigUpdate(completer);
                break;
            }
            case 2: {
                AccessTokenAppIdPair accessTokenAppIdPairObject = (AccessTokenAppIdPair) this.target;
                AppEvent appEvent1 = (AppEvent) this.arg;
                AppEventQueue.c(accessTokenAppIdPairObject, appEvent1);
                break;
            }
            default: {
                TimeoutLock timeoutLock = (TimeoutLock) this.target;
                AtomicBoolean isTimeout = (AtomicBoolean) this.arg;
                // Kotlin null checks; either null throws before the latch is touched.
                Intrinsics.checkNotNullParameter(timeoutLock, "this$0");
                Intrinsics.checkNotNullParameter(isTimeout, "$isTimeout");
                timeoutLock.latch.countDown();
                Logger2.logDebugDefault("++ TimeoutLock::Timeout( count=" + Unit.INSTANCE + ")");
                timeoutLock.locked.set(false);
                // isTimeout only changes when it is still false, and it becomes true only if the
                // latch still had a count after the first countDown. A latch at 2 drops to 1, so
                // isTimeout becomes true and the second countDown releases it. A latch at 1
                // reaches 0 first, so isTimeout stays false.
                isTimeout.compareAndSet(false, timeoutLock.latch.getCount() > 0L);
                timeoutLock.latch.countDown();
                break;
            }
        }

    }

}
