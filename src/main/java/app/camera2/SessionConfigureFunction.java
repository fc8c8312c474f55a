/*
 * Second step of session creation: once the capture configs' surface futures resolve, apply opens
 * the session with the device, config and surface list fixed at construction. The callback must be
 * a ChannelCallbacks whose target is the FutureCombiner that performs the opening.
 */
package app.camera2;

import android.hardware.camera2.CameraDevice;

import async.ResultFuture;

import app.callbacks.FutureCombiner;

import com.welvolin.chat.channels.ChannelCallbacks;

import futures.FutureFunction;

import java.util.List;

import session.CaptureRequestConfig;

public final class SessionConfigureFunction implements FutureFunction {

    public final PendingCaptureController.OnConfigureCallback callback;
    public final CameraDevice device;
    public final CaptureRequestConfig sessionConfig;
    public final List surfaces;

    public SessionConfigureFunction(PendingCaptureController.OnConfigureCallback onConfigureCallback, CameraDevice cameraDevice, CaptureRequestConfig captureRequestConfig, List list) {
        this.callback = onConfigureCallback;
        this.device = cameraDevice;
        this.sessionConfig = captureRequestConfig;
        this.surfaces = list;
    }

    @Override
    public final ResultFuture apply(Object obj) {
        PendingCaptureController.OnConfigureCallback onConfigureCallback = this.callback;
        CameraDevice cameraDevice = this.device;
        CaptureRequestConfig captureRequestConfig = this.sessionConfig;
        List list = this.surfaces;
        List openedSurfaces = (List) obj;
        // The future returned by openSession becomes the chained future's result.
        return FutureCombiner.openSession((FutureCombiner) ((ChannelCallbacks) onConfigureCallback).target, cameraDevice, captureRequestConfig, list);
    }
}
