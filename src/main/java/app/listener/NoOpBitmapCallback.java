/*
 * Implements BitmapCallback with empty methods, so both outcomes are ignored.
 */
package app.listener;

import android.graphics.Bitmap;

public class NoOpBitmapCallback implements BitmapCallback {

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
    }
}
