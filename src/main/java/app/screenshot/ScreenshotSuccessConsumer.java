/*
 * Success handler for one screenshot subscription. It passes the bitmap to the callback, if there
 * is one. It then clears that callback's entries in the manager and starts the next queued
 * capture.
 */
package app.screenshot;

import android.graphics.Bitmap;

import app.listener.BitmapCallback;

import io.reactivexport.functions.Consumer;

public final class ScreenshotSuccessConsumer implements Consumer {

    public final ScreenshotManager manager;
    public final BitmapCallback callback;

    public ScreenshotSuccessConsumer(ScreenshotManager manager, BitmapCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) throws Exception{
        Bitmap bitmap = (Bitmap) o;
        if (callback != null) {
            callback.onSuccess(bitmap);
        }
        // Clearing first keeps processNext from picking this finished callback again; if nothing
        // else is queued, processNext does nothing.
        ScreenshotManager.removeCallback(manager, callback);
        manager.processNext();
    }
}
