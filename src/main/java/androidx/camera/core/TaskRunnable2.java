/*
 * Does one of two jobs, chosen by kind: kind 0 reports a saved image, and any other kind passes a
 * string and an app event to a static call.
 */
package androidx.camera.core;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;

public final class TaskRunnable2 implements Runnable {

    public final Object target, argument;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The saver's callback must be an ImageCapture.ForwardingSavedCallback; its
                // wrapped callback receives a newly constructed OutputFileResults.
                ImageSaver target = (ImageSaver) this.target;
                ImageSaver.OnImageSavedCallback streamController = target.callback;
                ImageCapture.ForwardingSavedCallback callback = (ImageCapture.ForwardingSavedCallback) streamController;

                ImageCapture.OutputFileResults tcs = new ImageCapture.OutputFileResults();
                callback.val$callback.onImageSaved(tcs);
                return;
            }
            default: {
                String graph = (String) target;
                OnDeviceProcessingManager.b(graph, (AppEvent) argument);
            }
        }
    }

    public TaskRunnable2(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
