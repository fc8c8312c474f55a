/*
 * Callback receiving either a produced Bitmap or the failure's Throwable.
 */
package app.listener;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onError(Throwable throwable);

    void onSuccess(Bitmap bitmap);
}
