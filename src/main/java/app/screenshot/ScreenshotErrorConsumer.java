/*
 * Error handler for one screenshot subscription. It logs the failure and passes it to its
 * callback, if there is one. It then removes that callback's pending entry and subscription and
 * asks the manager to start the next queued capture.
 */
package app.screenshot;

import app.listener.BitmapCallback;

import com.instabug.library.util.InstabugSDKLogger;

import io.reactivexport.functions.Consumer;

public final class ScreenshotErrorConsumer implements Consumer {

    public final ScreenshotManager manager;
    public final BitmapCallback callback;

    public ScreenshotErrorConsumer(ScreenshotManager manager, BitmapCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) throws Exception{
            Throwable throwable = (Throwable) o;
            InstabugSDKLogger.e(ScreenshotManager.class.getSimpleName(), "Screenshot capture failed", throwable);

            if (callback != null) {
                callback.onError(throwable);
            }

            // Removal must come before processNext, which subscribes whichever pending key comes
            // first; without it, the failed callback could be picked and run again.
            ScreenshotManager.removeCallback(manager, callback);
            manager.processNext();
    }
}
