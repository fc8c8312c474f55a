// Stand-in for the device camera behind CameraX's still capture (part P2, tests only): Robolectric
// has no camera, so ImageCapture.takePicture takes its picture from the capture SDK's image-source
// camera (camera.imagesource.ImageCamera on the stand-in picture capture_standin_frame), writes it
// as the JPEG that camera's takePicture gives into the requested file and reports it saved on the
// caller's executor.
package standin.camera;

import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import camera.imagesource.ImageCamera;
import imaging.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ImageCapture.class, isInAndroidSdk = false)
public class ShadowImageCapture {

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        ImageCamera camera = new ImageCamera(RuntimeEnvironment.getApplication(), "capture_standin_frame", 100, 200, false, 0);
        camera.load();
        File file = options.getFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(BitmapUtils.compress(camera.frame, 50));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
            return;
        }
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
    }
}
