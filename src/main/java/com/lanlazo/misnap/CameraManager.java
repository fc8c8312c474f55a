// Stand-in for a piece of the capture SDK (not served), over the tree's image-source camera (see below).
package com.lanlazo.misnap;

import android.content.Context;
import android.view.SurfaceHolder;

import camera.imagesource.CameraApi;
import camera.imagesource.ImageCamera;
import camera.settings.CameraSettings;
import camera.settings.FrameLoaderParameters;

/**
 * The capture fragment's camera: the image source the job settings name
 * ("MiSnapFrameLoaderParameters": the image file, its type and location, and its orientation)
 * with the surface it draws on. cameraView stays null when no source can be loaded.
 */
public class CameraManager implements SurfaceHolder.Callback {
    public CameraApi camera;
    public CaptureView cameraView;

    public CameraManager(Context context, CameraSettings settings) {
        FrameLoaderParameters params = settings.getFrameLoaderParameters();
        if (params == null) {
            // No device camera is built in: a job that names no source takes the stand-in picture.
            params = standInFrame();
        }
        if (params != null) {
            ImageCamera source = new ImageCamera(context, params.path, params.fileType, params.fileLocation,
                    settings.getUseFrontCamera() == 1, params.orientation);
            source.load();
            if (source.isLoaded()) {
                camera = source;
                cameraView = new CaptureView(context, settings.getOrientation());
                cameraView.setFrameSize(source.width, source.height);
                cameraView.getHolder().addCallback(this);
                // The view's holder from the start: a frame drawn before its surface exists is skipped.
                source.setPreviewDisplay(cameraView.getHolder());
                source.setListener(cameraView);
            }
        }
    }

    /** The stand-in for device camera frames: the drawable capture_standin_frame, upright. */
    static FrameLoaderParameters standInFrame() {
        try {
            return new FrameLoaderParameters("{\"GENERATOR_KEY\":0,\"FILETYPE_KEY\":100,\"FILELOCATION_KEY\":200,"
                    + "\"ORIENTATION\":0,\"PATH_KEY\":\"capture_standin_frame\"}");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void start() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** The picture reaches the view's frame callback as onPictureTaken. */
    public void takePicture() {
        if (camera != null) {
            camera.takePicture(cameraView);
        }
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
