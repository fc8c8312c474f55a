/*
 * Passed by SaveBitmapPresenterImpl to BitmapUtils.saveBitmap; the saved file's URI is not used.
 */
package ui.imagesave;

import android.net.Uri;

import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.InstabugSDKLogger;

/**
 * Finishes the view once saving the bitmap succeeds or fails
 */
public final class SaveCallback implements BitmapUtils.OnSaveBitmapCallback {

    public final SaveBitmapView view;

    public SaveCallback(SaveBitmapView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(Uri savedFileUri) {
        view.finish();
    }

    @Override
    public final void onError(Throwable throwable) {
        // finish() runs before logging, so the view closes on failure just as on success, and the
        // error is then logged with its throwable.
        view.finish();
        InstabugSDKLogger.e(SaveCallback.class.getSimpleName(), "Error occurred while saving bitmap", throwable);
    }
}
