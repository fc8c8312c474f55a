// Stand-in for a piece of the capture SDK (not served), over the tree's image-source camera (see below).
package com.lanlazo.misnap;

import android.content.Context;
import android.graphics.ImageFormat;
import android.view.Surface;
import android.view.WindowManager;

import camera.imagesource.CameraPreviewView;
import capture.FrameCallback;

/**
 * The capture screen's camera surface: the image source draws on it and hands it each preview
 * frame (NV21) and taken picture (JPEG), which go on to the frame callback with the frame size,
 * the capture orientation setting and the display's rotation.
 */
public class CaptureView extends CameraPreviewView {
    private FrameCallback frameCallback;
    public int frameWidth;
    public int frameHeight;
    public int orientation;

    public CaptureView(Context context, int orientation) {
        super(context);
        this.orientation = orientation;
    }

    public void setFrameCallback(FrameCallback callback) {
        this.frameCallback = callback;
    }

    public void setFrameSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    private int displayRotation() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm != null ? wm.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
    }

    @Override
    public void onPreviewFrame(byte[] data) {
        FrameCallback callback = frameCallback;
        if (callback != null && data != null) {
            callback.onPreviewFrame(data, frameWidth, frameHeight, ImageFormat.NV21, orientation, displayRotation());
        }
    }

    @Override
    public void onPictureTaken(byte[] data) {
        FrameCallback callback = frameCallback;
        if (callback != null && data != null) {
            callback.onPictureTaken(data, frameWidth, frameHeight, orientation, displayRotation());
        }
    }
}
