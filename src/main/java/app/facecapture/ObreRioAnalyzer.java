/*
 * Runs ML Kit face detection on one camera frame and turns the outcome into a list of passed face
 * checks plus a face rectangle in preview coordinates. analyze converts the frame bytes to an
 * InputImage, blocks until the lazily built detector finishes, and hands the faces to buildResult;
 * every failure becomes a Failure with an error kind. buildResult measures a single face against
 * fill, padding, tilt, eye and smile thresholds and records failed measurements in currentEvents.
 * After each call those events are logged only if they differ from the previous frame's, then
 * rotated into previousEvents, so the two JSON objects carry state from one call to the next.
 */
package app.facecapture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Log;

import kotlin.math.MathKt;


import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import com.google.android.gms.tasks.Tasks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;
import org.json.JSONObject;

import app.facecapture.model.AnalysisResult;
import app.facecapture.model.CaptureFrame;
import app.facecapture.model.DeviceDisplayInfo;
import app.facecapture.model.ErrorKind;
import app.facecapture.model.FaceCheck;

import controller.ControllerParams;

import kotlin.jvm.functions.Function0;

import app.obrerio.logging.ObreRioLogger;
import java.util.Collections;

public final class ObreRioAnalyzer {
  public final ControllerParams config;
  /**
   * Measurements gathered while building the current frame's result; replaced by a new object at
   * the end of each completed buildResult call.
   */
  public JSONObject currentEvents;
  /**
   * The previous frame's events, used to skip logging when a frame yields the same events again.
   */
  public JSONObject previousEvents;
  public Object detectorLock;
  /**
   * Builds the face detector on the first getDetector call; later calls return the same client.
   */
  public final Lazy detectorLazy;

  public ObreRioAnalyzer(JSONObject event) {
    this.config = new ControllerParams(event);
    this.currentEvents = new JSONObject();
    this.previousEvents = new JSONObject();
    this.detectorLock = new Object();
    this.detectorLazy = LazyKt.lazy(new Function0() {
      @Override
      public final Object invoke() {
        FaceDetector client;
        Objects.requireNonNull(ObreRioAnalyzer.this.detectorLock);
        // Fast performance mode, with all classifications enabled so eye-open and smiling
        // probabilities are produced; faces narrower than half the image are not reported.
        client = FaceDetection.getClient(new FaceDetectorOptions.Builder().setPerformanceMode(1).setClassificationMode(2).setMinFaceSize(0.5f).build());
        Intrinsics.checkNotNullExpressionValue(client, "FaceDetection.getClient(\u2026   .build()\n            )");
        return client;
      }
    });
  }

  /**
   * Rounds to two decimals with Math.rint, then reports anything at or below 0.05, negatives
   * included, as 0: 0.456 gives 0.46, 0.054 gives 0.05 and then 0, and 23.456 gives 23.46.
   */
  public final float roundConfidence(float conf) {
    float r1 = ((float)Math.rint(conf * (float)100)) / (float)100;
    float r0 = r1 <= 0.05f ? 0 : r1;
    return r0;
  }

  public final FaceDetector getDetector() {
    return (FaceDetector)this.detectorLazy.getValue();
  }

  public final AnalysisResult analyze(CaptureFrame captureFrame) {
    Intrinsics.checkNotNullParameter(captureFrame, "frame");

    AnalysisResult analysisResult;
    try {
      // Never runs; lets the MlKitException handler below compile
      if (false) {
        throw (MlKitException) null;
      }

      byte[] frameData;

      int inputImageFormat;
      // Maps the frame format to an ML Kit input format: JPEG is marked -1 for bitmap decoding, and
      // -2 means unsupported.
      switch (captureFrame.format) {
        case ImageFormat.NV21:
          inputImageFormat = InputImage.IMAGE_FORMAT_NV21;
          break;
        case ImageFormat.JPEG:
          inputImageFormat = -1;
          break;
        case ImageFormat.YV12:
          inputImageFormat = InputImage.IMAGE_FORMAT_YV12;
          break;
        default:
          inputImageFormat = -2;
      }

      // Frames in any format other than NV21, JPEG or YV12 stop here without reaching the
      // detector.
      if (-2 == inputImageFormat) {
        return new AnalysisResult.Failure(ErrorKind.UnsupportedFormat.INSTANCE);
      }

      InputImage inputImage;
      // JPEG bytes are decoded to a Bitmap first, so the image size comes from the decoded picture
      // rather than the frame's width and height fields.
      if (inputImageFormat == -1) {
        byte[] jpegData = captureFrame.data;
        Bitmap jpegBitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);

        inputImage = InputImage.fromBitmap(jpegBitmap, captureFrame.displayInfo.rotation);
      } else {
        frameData = captureFrame.data;

        // NV21 and YV12 bytes are passed raw, so captureFrame.width and height must describe the
        // buffer's layout.
        inputImage = InputImage
                .fromByteArray(frameData, captureFrame.width, captureFrame.height, captureFrame.displayInfo.rotation, inputImageFormat);
      }

      Intrinsics.checkNotNullExpressionValue(inputImage, "if (inputImageFormat == \u2026  )\n                    }");

      // Tasks.await blocks this thread until detection ends; on the main thread it throws
      // IllegalStateException, handled below as Unrecoverable, and a failed task surfaces as
      // ExecutionException.
      Task<List<Face>> task = this.getDetector().process(inputImage);
      List<Face> faces = Tasks.await(task);
      Intrinsics.checkNotNullExpressionValue(faces, "faces");
      analysisResult = this.buildResult(faces, captureFrame.width, captureFrame.height, captureFrame.displayInfo);
    } catch (MlKitException mlKitException) {
      Log.e("ObreRioAnalyzer", "Unable to analyze frame, ML Kit exception", mlKitException);
      analysisResult = new AnalysisResult.Failure(ErrorKind.Unrecoverable.INSTANCE);
    } catch (IllegalStateException illegalStateException) {
      Log.e("ObreRioAnalyzer", "Unable to continue, unrecoverable exception", illegalStateException);
      analysisResult = new AnalysisResult.Failure(ErrorKind.Unrecoverable.INSTANCE);
    } catch (ExecutionException executionException) {
      Log.e("ObreRioAnalyzer", "Unable to analyze frame, ML Kit Task failed", executionException);

      analysisResult = new AnalysisResult.Failure(ErrorKind.TaskFailed.INSTANCE);
    } catch (InterruptedException interruptedException) {
      Log.e("ObreRioAnalyzer", "Unable to analyze frame, execution interrupted", interruptedException);
      analysisResult = new AnalysisResult.Failure(ErrorKind.Interrupted.INSTANCE);
    } catch (Exception exception) {
      Log.e("ObreRioAnalyzer", "Unable to analyze frame", exception);
      analysisResult = new AnalysisResult.Failure(ErrorKind.Unknown.INSTANCE);
    }
    return analysisResult;
  }

  /**
   * Chooses by face count: none gives an empty check list, exactly one is measured in full, and
   * two or more report found plus multi-face without measuring; each branch records a value in
   * currentEvents.
   */
  public final AnalysisResult buildResult(List<? extends Face> faces, int imageWidth, int imageHeight, DeviceDisplayInfo deviceDisplayInfo) throws JSONException {
    Intrinsics.checkNotNullParameter(deviceDisplayInfo, "deviceDisplayInfo");
    int faceCount = faces.size();
    AnalysisResult result;
    switch (faceCount) {
      case 0:
        currentEvents.put("FNF", 0);
        result = new AnalysisResult.Evaluation(Collections.emptyList(), new Rect());
        break;
      case 1:
        Face face = CollectionsKt.first(faces);
        Rect boundingBox = face.getBoundingBox();
        Intrinsics.checkNotNullExpressionValue(boundingBox, "face.boundingBox");
        float rotX = face.getHeadEulerAngleX();
        float rotY = face.getHeadEulerAngleY();
        float rotZ = face.getHeadEulerAngleZ();

        // A missing probability counts as 0, so the eye or smile check then fails.
        Float leftEyeOpenProb = face.getLeftEyeOpenProbability();
        float leftEyeOpen;
        leftEyeOpen = leftEyeOpenProb != null ? leftEyeOpenProb : 0.0f;

        Float rightEyeOpenProb = face.getRightEyeOpenProbability();
        float rightEyeOpen;
        rightEyeOpen = (rightEyeOpenProb != null ? rightEyeOpenProb : 0.0f);

        // The smiling probability doubles as the confidence value recorded for every single-face
        // frame.
        Float smilingProb = face.getSmilingProbability();
        float confidence;
        confidence = (smilingProb != null ? smilingProb : 0.0f);

        // Width and height swap when the display is rotated by 90 or 270 degrees
        Pair imageSize;
        switch (deviceDisplayInfo.rotation) {
          case 90:
          case 270:
            imageSize = new Pair(imageHeight, imageWidth);
            break;
          default:
            imageSize = new Pair(imageWidth, imageHeight);
            break;
        }

        // IS_FACE_FOUND is always present for one face; each check below appends its flag only
        // when it passes and records its measured value under its own key when it fails.
        List<FaceCheck> result3 = CollectionsKt.mutableListOf(new FaceCheck[]{FaceCheck.IS_FACE_FOUND});
        currentEvents.put("FSF", 1);
        currentEvents.put("FSC", Float.valueOf(roundConfidence(confidence)));

        int width = boundingBox.width();
        // Box width as per-mille of the upright image width: a 540-pixel box in a 1080-pixel-wide
        // image gives 500, which meets a threshold of 500.
        float fillRatio = (float)width / (Integer)imageSize.getFirst() * 1000;
        boolean fillOk = fillRatio >= (float)this.config.getBoundedInt("ObreRioMinHorizontalFill", 0, 1000, 500);
        if (!fillOk) {
          currentEvents.put("FHF", (int)fillRatio);
        }
        if (fillOk) {
          result3.add(FaceCheck.IS_FACE_WITHIN_MIN_FILL);
        }

        // The padding threshold is in pixels of the analysed image, not of the preview.
        int deltaDistRaw = this.config.getBoundedInt("ObreRioMinPadding", 0, 90, 25);
        // Distances from each box edge to the matching image edge; the smallest decides. Left 30,
        // top 100, right 1000 and bottom 1800 in a 1080x1920 image give 30, 100, 80 and 120, so 30
        // is compared with 25 and passes.
        List<Integer> maxDistList = CollectionsKt.listOf(new Integer[]{boundingBox.left, boundingBox.top,
            (Integer)imageSize.getFirst() - boundingBox.right, (Integer)imageSize.getSecond() - boundingBox.bottom});
        Integer minDist = CollectionsKt.first(CollectionsKt.sorted(maxDistList));
        // A box crossing an image edge gives a negative distance, clamped to 0, so it is logged as
        // 0 and fails any positive threshold.
        int maxDist = Math.max(minDist, 0);
        boolean minPadOk = maxDist >= deltaDistRaw;
        if (!minPadOk) {
          currentEvents.put("FMP", maxDist);
        }
        if (minPadOk) {
          result3.add(FaceCheck.IS_FACE_WITHIN_MIN_PADDING);
        }

        // Worst of the three head Euler angles in degrees: X 5, Y -20 and Z 3 give 20, which
        // exceeds 18 and is logged as 20.0.
        float maxRot = Math.max(Math.abs(rotX),
            Math.max(Math.abs(rotY), Math.abs(rotZ)));
        boolean maxTiltOk = maxRot <= (float)this.config.getBoundedInt("ObreRioMaxTilt", 0, 18, 18);
        if (!maxTiltOk) {
          currentEvents.put("FMT", Float.valueOf(roundConfidence(maxRot)));
        }
        if (maxTiltOk) {
          result3.add(FaceCheck.IS_FACE_WITHIN_MAX_TILT);
        }

        // Both eyes must reach a fixed 0.6; on failure the lower value is logged, so 0.9 and 0.4
        // log 0.4.
        boolean eyesOpenOk = leftEyeOpen >= (float)0.6 && rightEyeOpen >= (float)0.6;
        if (!eyesOpenOk) {
          currentEvents.put("FEO", Float.valueOf(roundConfidence(Math.min(leftEyeOpen, rightEyeOpen))));
        }
        if (eyesOpenOk) {
          result3.add(FaceCheck.IS_WITH_EYES_OPEN);
        }

        float deltaHappinessRaw = confidence;
        // The config value is per-mille, so 600 becomes 0.6; a failed smile check records nothing
        // beyond the confidence logged above.
        float minHappiness = this.config.getBoundedInt("ObreRioMinSmileConfidence", 0, 1000, 600) / (float)1000;
        if (deltaHappinessRaw >= minHappiness) {
          result3.add(FaceCheck.IS_SMILING);
        }

        Number previewWidth = (deviceDisplayInfo.width);
        Number previewHeight = (deviceDisplayInfo.height);
        boolean mirrored = (deviceDisplayInfo.mirrored);

        // Scale the face box from image coordinates to preview coordinates
        float xFactor = previewWidth.floatValue() / (Integer)imageSize.getFirst();
        float yFactor = previewHeight.floatValue() / (Integer)imageSize.getSecond();
        Rect transformedRect;
        // Each edge is scaled and rounded separately: with a 480x640 upright image and a 1080x1440
        // preview both factors are 2.25, so left 100 becomes 225.
        int leftScaled = MathKt.roundToInt(boundingBox.left * xFactor);
        int topScaled = MathKt.roundToInt(boundingBox.top * yFactor);
        int rightScaled = MathKt.roundToInt(boundingBox.right * xFactor);
        int bottomScaled = MathKt.roundToInt(boundingBox.bottom * yFactor);
        // Reflects the box horizontally; the new left is taken from the old right before
        // leftScaled is overwritten. With width 1080, left 225 and right 675 become 405 and 855.
        if (mirrored) {
          int swap = previewWidth.intValue() - rightScaled;
          rightScaled = previewWidth.intValue() - leftScaled;
          leftScaled = swap;
          transformedRect = new Rect(leftScaled, topScaled, rightScaled, bottomScaled);
        } else {
          transformedRect = new Rect(leftScaled, topScaled, rightScaled, bottomScaled);
        }
        result = new AnalysisResult.Evaluation(result3, transformedRect);
        break;
      default:
        // More than one face detected
        List<FaceCheck> result2 = CollectionsKt.listOf(new FaceCheck[]{FaceCheck.IS_FACE_FOUND, FaceCheck.IS_MULTI_FACE_DETECTED});
        currentEvents.put("FMF", faces.size());
        result = new AnalysisResult.Evaluation(result2, new Rect());
        break;
    }

    // Logs only when this frame's events differ from the previous frame's, so a run of identical
    // frames produces one entry.
    if (this.currentEvents.length() > 0) {
      JSONObject uxp1 = this.currentEvents;
      JSONObject uxp2 = this.previousEvents;

      boolean eventLogEqual = false;
      compareEvents: {
        // Equal means the same number of keys and, for each key, a value equal under equals; a
        // mismatch leaves the labelled block early and keeps eventLogEqual false.
        if (uxp1.length() == uxp2.length()) {
          Iterator<String> keys = uxp1.keys();
          Intrinsics.checkNotNullExpressionValue(keys, "uxp1.keys()");

          while (keys.hasNext()) {
            String key = keys.next();

            if (!uxp2.has(key) || !Intrinsics.areEqual(uxp1.get(key), uxp2.get(key))) {
              break compareEvents;
            }
          }
          eventLogEqual = true;
        }
      }

      if (eventLogEqual) {
        // Do nothing if event logs are equal
      } else {
        ObreRioLogger.getInstance().logEvent("FAF", this.currentEvents.toString());
      }
    }

    // The rotation happens whether or not anything was logged, so the next frame is compared with
    // this frame, not with the last logged one.
    this.previousEvents = this.currentEvents;
    this.currentEvents = new JSONObject();
    return result;
  }


}
