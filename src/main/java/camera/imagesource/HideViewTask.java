/*
 * Runnable that hides a CameraPreviewView by setting it GONE, so it also gives up its layout
 * space.
 */
package camera.imagesource;

import android.view.View;

public final class HideViewTask implements Runnable {
    public final CameraPreviewView view;

    public HideViewTask(CameraPreviewView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setVisibility(View.GONE);
    }
}
