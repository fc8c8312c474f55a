/*
 * Runnable that sizes a CameraPreviewView to an ImageSize: it fixes the surface buffer size,
 * centers the view in a RelativeLayout or FrameLayout parent, and sets the layout width and height
 * to the same pixels.
 */
package camera.imagesource;

import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class SurfaceSizer implements Runnable {
    public final CameraPreviewView view;
    public final ImageSize size;

    public SurfaceSizer(CameraPreviewView view, ImageSize size) {
        this.view = view;
        this.size = size;
    }

    @Override
    public final void run() {
        SurfaceHolder surfaceHolder = this.view.getHolder();
        ImageSize previewSize = this.size;
        surfaceHolder.setFixedSize(previewSize.width, previewSize.height);

        // Layout params must be non-null; params of other parent types are resized but not
        // centered.
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).addRule(13);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        }

        previewSize = this.size;
        layoutParams.width = previewSize.width;
        layoutParams.height = previewSize.height;
        // Setting the params again applies the changed values and triggers a new layout.
        this.view.setLayoutParams(layoutParams);
    }
}
