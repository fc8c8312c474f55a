/*
 * Receives camera frames through FrameCallback, runs document processing on one background thread,
 * and delivers a final image once. Picture frames always end the capture; document frames end it
 * only when the processor reports a valid result. finishCapture posts every result to the
 * EventBus, and on the final one logs analytics codes, compresses the image, posts it to
 * resultLiveData, clears accepting and shuts the executor down. The volatile flags are shared
 * between the callback thread and the executor: accepting gates all new work, and processing drops
 * document frames while one is being processed.
 */
package app.sydevio;

import callbacks.CaptureListener;
import callbacks.FrameCallback;

import results.ResultWriter;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import processing.DocumentProcessor;
import processing.DocumentResult;

import com.lanlazo.misnapcontroller.MiSnapControllerResult;
import com.lanlazo.misnapcontroller.OrientationUtils;

import analytics.Analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import camera.settings.CameraSettings;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import format.FormatUtils;

import imaging.ImageUtils;

public final class MiSnapCaptureController implements FrameCallback {
  // for UX
  public long firstCaptureTime;

  public Context context;

  public DocumentProcessor processor;
  public CaptureListener listener;

  public volatile boolean processing = false;

  // has result been obtained? don't submit anything else
  public volatile boolean accepting = true;

  public CameraSettings parsedConfig;

  public ExecutorService executor;

  public static final int DEFAULT_FLAG = 0;

  public MiSnapCaptureController(Context context, CaptureListener listener,
                                 DocumentProcessor processor, JSONObject config) {
    // Keeps the application context rather than the caller's.
    this.context = context.getApplicationContext();
    this.listener = listener;
    this.processor = processor;
    this.parsedConfig = new CameraSettings(config);
    // A single worker, so frames are processed one at a time in submission order.
    this.executor = Executors.newSingleThreadExecutor();
  }

  /**
   * Receives the compressed image and details once, from finishCapture.
   */
  public MutableLiveData<MiSnapControllerResult> resultLiveData = new MutableLiveData<>();

  @Override
  public final void onPictureFrame(byte[] data, int width, int height, int screenOrientation, int angle) {
    // Once a final result has been delivered, nothing new is queued.
    if (!accepting) {
      return;
    }

    try {
      executor.submit(new Runnable() {
        @Override
        public final void run() {
          // Pictures ignore the processing flag and are finished with isPreview true, so they end
          // the capture whatever the result's validity.
          DocumentResult b = processor.processPicture(data);
          finishCapture(MiSnapCaptureController.this, true, b, width, height,
              screenOrientation, data, angle, parsedConfig.getImageQuality(),
              parsedConfig.getMaxImageSize(), 1 == parsedConfig.getCameraType());
        }
      });
    } catch (RejectedExecutionException e) {
      // submit throws once finishCapture has shut the executor down; a frame that passed the
      // accepting check just before that is dropped here.
      Log.d("r10.a", e.toString());
    }
  }

  @Override
  public final void onDocumentFrame(final byte[] data, final int width, final int height,
                               final int angle, final int screenOrientation, final int direction) {
    // Document frames arriving while one is being processed are dropped rather than queued.
    if (processing || !accepting) return;

    try {
      executor.submit(new Runnable() {
        @Override
        public final void run() {
          try {
            processing = true;
            int miSnapOrientation = OrientationUtils.getDocumentOrientation(context,
                    parsedConfig.getOrientationMode());
            OrientationUtils.getDeviceOrientation(context);
            processor.setDocumentOrientation(miSnapOrientation);

            DocumentResult docResult = processor.processFrame(data, width, height, angle);

            // UX: set first obtained
            if (docResult.isValid()) {
              // The first valid result and any valid result within 1000 ms of it get status 5;
              // valid results 0, 400 and 1200 ms after the first get 5, 5 and their own status.
              if (MiSnapCaptureController.this.firstCaptureTime == 0L) {
                // init first capture time
                MiSnapCaptureController.this.firstCaptureTime = System.currentTimeMillis();
                docResult.status = 5;
              } else {
                long captureDeltaTime = System.currentTimeMillis() - MiSnapCaptureController.this.firstCaptureTime;
                // keep status 5 during the first second after the first valid result
                if (captureDeltaTime < 1000L) {
                  docResult.status = 5;
                }
              }
            }
            // direction, not angle, becomes finishCapture's angle for the output format; angle
            // went only to processFrame.
            finishCapture(MiSnapCaptureController.this, false, docResult, width,
                height, screenOrientation, data, direction, parsedConfig.getImageQuality(),
                parsedConfig.getMaxImageSize(), 1 == parsedConfig.getCameraType());
          } finally {
            // Cleared even when processing throws, so later document frames are not blocked.
            processing = false;
          }
        }
      });
    } catch (RejectedExecutionException e) {
        Log.d("r10.a", e.toString());
    }
  }

  public static void finishCapture(MiSnapCaptureController controller, boolean isPreview,
                            DocumentResult result, int width, int height,
                            int screenOrientation, byte[] data, int angle,
                            int docQuality, int maxSize, boolean isFrontCamera) {
    // Step 1: portrait up (1) or portrait down (9)
    boolean doSwap = ((screenOrientation == 1) || (screenOrientation == 9));

    // Step 2: get the desired image format
    int format = ImageUtils.resolveFormat(FormatUtils.toRotation(angle), doSwap, isFrontCamera);

    // Step 3: pass the format and frame size to the result
    ResultWriter.applyOrientation(result, format, width, height, isFrontCamera);

    // Every result is posted, valid or not, before deciding whether the capture ends.
    EventBus.getDefault().post(result);

    // Ends the capture for any picture or a valid document result; an invalid document result
    // returns here and capture continues.
    if (isPreview || result.isValid()) {
      if (!isPreview) {
        Analytics.getInstance().logCode("MT");
      } else {
        Analytics.getInstance().logCode("ST");
      }

      String orientationCode;
      // Screen orientations 0, 1, 8 and 9 each map to a code; any other value logs the same code
      // as 0.
      switch (screenOrientation) {
        case 0:
          orientationCode = "DL";
          break;
        case 1:
          orientationCode = "PU";
          break;
        case 8:
          orientationCode = "DR";
          break;
        case 9:
          orientationCode = "PD";
          break;
        default:
          orientationCode = "DL";
          break;
      }
      Analytics.getInstance().logCode(orientationCode);

      controller.processor.finish();

      byte[] image;
      // Pictures are compressed from their bytes alone, while raw frames also need width and
      // height.
      if (isPreview) {
        image = ImageUtils.compressPicture(data, docQuality, maxSize, format);
      } else {
        image = ImageUtils.compressFrame(data, width, height, docQuality, maxSize, format);
      }

      MiSnapControllerResult controllerResult = new MiSnapControllerResult(image, result.details);

      controller.resultLiveData.postValue(controllerResult);
      // accepting is cleared before shutdownNow so callbacks stop submitting; shutdownNow drops
      // queued frames and interrupts the worker, which is the thread running this code when called
      // from the runnables above, so it comes last.
      controller.accepting = false;

      controller.executor.shutdownNow();
    }
  }
}
