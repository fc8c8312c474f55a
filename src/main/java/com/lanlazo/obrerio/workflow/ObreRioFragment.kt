/*
 * Runs one face capture session on the camera. Preview frames go to ObreRioController for analysis
 * off the main thread, and a manual picture goes through ManualFrameCaptureLambda. Each final
 * result, or a timeout in video mode, ends in deliverResult, which builds MIBI data, writes it
 * into the JPEG's Exif user comment and posts an Intent to the activity-scoped
 * FacialCaptureViewModel. The finished flag lets only the first result through per resume:
 * onResume clears it and starts the timeout, and onPause cancels the timeout. initializeController
 * must run before frames or pictures arrive, because both use the lateinit controller.
 */
package com.lanlazo.obrerio.workflow

import app.facecapture2.FinalFrameResult
import app.facecapture2.UserAction
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import camera.settings.CameraSettings
import camera.settings.CaptureSettings
import capture.FrameCallback
import com.lanlazo.misnap.ControllerFragment
import com.lanlazo.misnap.mibidata.MibiDataException
import com.lanletor.hyrecarandroid.R
import app.facecapture.model.CaptureFrame
import app.facecapture.model.DeviceDisplayInfo as FrameConfig
import imaging.ImageRotation
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import mibi.MibiData
import config.values.CodeValue
import org.greenrobot.eventbus.EventBus
import androidx.camera.core.impl.utils.CameraOrientationUtil
import org.apache.commons.imaging.ImageReadException
import org.apache.commons.imaging.ImageWriteException
import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter
import org.apache.commons.imaging.formats.tiff.constants.ExifTagConstants
import org.apache.commons.imaging.formats.tiff.fieldtypes.FieldType
import org.apache.commons.imaging.formats.tiff.write.TiffOutputField
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet
import org.json.JSONArray
import org.json.JSONException
import app.obrerio.controller.ManualFrameCaptureLambda
import app.obrerio.controller.ObreRioController
import app.obrerio.controller.processPreviewFrame
import results.CaptureResult
import app.concurrent.ConfigReader
import viewmodel.FacialCaptureViewModel
import viewmodel.TimeoutManager
import app.config.json.WorkflowParamManager

open class ObreRioFragment : ControllerFragment(), FrameCallback {
    lateinit var obreRioViewModel: FacialCaptureViewModel
    lateinit var controller: ObreRioController
    /**
     * Last user action from the controller's frame results; it starts as NONE and decides which
     * failure event the timeout reports.
     */
    var feedbackState = UserAction.NONE
    /**
     * Set by deliverResult once a result has gone out, so any later final result or timeout is
     * ignored; volatile makes each write visible at once to every thread that reads it.
     */
    @Volatile
    var finished = false
    val timeoutManager = TimeoutManager()
    /**
     * Event ID chosen by the timeout. In video mode deliverResult uses it in place of
     * SuccessVideo, and onResume clears it.
     */
    private var timeoutEventId: String? = null

    /**
     * Ends the session when the timer fires: it records a failure event and delivers a frame with
     * no image bytes, sized to the fragment's view, with the last user action as its only warning.
     * Example: if the last frame result asked the user to HOLD_STILL, the event is
     * FailedInProgress; if it reported NONE, or none arrived, the event is FailedNoFace.
     */
    val timeoutRunnable = Runnable {
        val eventId = if (feedbackState != UserAction.NONE) {
            "FailedInProgress"
        } else {
            "FailedNoFace"
        }
        // Stored before deliverResult is called so that call picks it up as the event ID.
        timeoutEventId = eventId
        // The null image makes deliverResult skip the Exif step and return an empty byte array,
        // which the activity's showCaptureResult treats as a timed-out capture.
        deliverResult(this, FinalFrameResult(CaptureFrame(null, 0, 0, ImageFormat.JPEG, FrameConfig(0, 0, false, false, 0,
                view!!.width, view!!.height)), listOf(feedbackState)))
    }

    /**
     * True only for HOLD_STILL, SMILE and STOP_SMILE; every other action, NONE included, gives
     * false.
     */
    fun isActionable(f: UserAction): Boolean {
        return f == UserAction.HOLD_STILL ||
                f == UserAction.SMILE ||
                f == UserAction.STOP_SMILE
    }

    override fun initializeController() {
        // Abort if the camera view isn't available.
        val cameraView = cameraMgr.cameraView
        // Without a camera view the controller and view model stay unset, yet the MIBI camera
        // parameters below are still recorded.
        if (cameraView == null) {
            handleErrorState("RESULT_ERROR_SDK_STATE_ERROR")
        } else {
            // Get config for controller.
            val config = ConfigReader.getJobSettings(requireActivity())

            // Init view model.
            val provider = ViewModelProvider(requireActivity())
            // Taken from the activity's provider, so this is the same instance whose captureResult
            // the activity observes.
            obreRioViewModel = provider.get(FacialCaptureViewModel::class.java)

            // Init controller.
            controller = ObreRioController(config)
            // Every final result from the controller goes to deliverResult, which accepts only the
            // first per resume.
            controller.finalResults.observe(this) { finalResult -> deliverResult(this, finalResult) }
            // Two observers watch the same frame results: one keeps the last user action for the
            // timeout, the other forwards each result to the view model's feedback.
            controller.frameResults.observe(this) { frameResult -> feedbackState = frameResult.userAction }
            controller.frameResults.observe(this) { feedback -> obreRioViewModel.feedback.setValue(feedback) }
            // The overlay's capture button (manual mode) takes the picture.
            obreRioViewModel.captureImage.observe(this) { capture -> if (capture == true) cameraMgr.takePicture() }

            // Register for frames and attach the camera view.
            cameraView.setFrameCallback(this)
            (view as? ViewGroup)?.addView(cameraMgr.cameraView) ?: Log.e(
                "ObreRioFragment",
                "Root View is null, not adding Camera SurfaceView"
            )
        }

        // Record the camera parameters in the MIBI data.
        try {
            // Set on the shared MibiData instance, which deliverResult later reads with
            // getMibiData.
            val mibiBuilder = MibiData.getInstance()
            mibiBuilder.setCameraMode(camParamsMgr.getCaptureMode())
            // Video mode is recorded as the string 1 and still mode as 0.
            mibiBuilder.setVideoMode(if (camParamsMgr.isFixedCapture()) "1" else "0")
            mibiBuilder.setMiSnapVersion(getString(R.string.misnap_versionName))
        } catch (e: JSONException) {
            // A JSON failure is only logged; the controller set up above is not affected.
            Log.e("ObreRioFragment", "Error preparing MibiData", e)
        }
    }

    /**
     * Handles the manual capture picture. Any running frame analysis is cancelled first. The
     * picture then goes to ManualFrameCaptureLambda on the main thread, since MainScope uses the
     * main dispatcher.
     */
    override fun onPictureTaken(imageBytes: ByteArray, width: Int, height: Int, orientation: Int, rotation: Int) {
        val config = createCameraConfig(requireActivity(), orientation, rotation, camParamsMgr.getUseFrontCamera())
        val c = CaptureFrame(imageBytes, width, height, ImageFormat.JPEG, config)
        controller.cancelJob()
        controller.job = MainScope().launch {
            ManualFrameCaptureLambda(controller, c)()
        }
    }

    /**
     * Builds the frame's display info. Orientation values 1 and 9 count as portrait, and facing
     * value 1 as the front camera. The rotation in degrees and those two flags give
     * ImageRotation.compute's image rotation, and the screen size comes from the display metrics.
     * Example: orientation 9 with facing 0 gives a portrait, back-camera config.
     */
    fun createCameraConfig(context: Context, orientation: Int, rotation: Int, facing: Int): FrameConfig {
        val isPortrait = orientation == 1 || orientation == 9
        val isFrontCamera = facing == 1
        val displayMetrics = context.resources.displayMetrics
        // Maps a Surface rotation constant to 0, 90, 180 or 270 degrees.
        val imageRotation = CameraOrientationUtil.surfaceRotationToDegrees(rotation)
        return FrameConfig(orientation, rotation, isPortrait, isFrontCamera,
                ImageRotation.compute(imageRotation, isPortrait, isFrontCamera),
                displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    override fun onPreviewFrame(imageBytes: ByteArray, width: Int, height: Int, cvFormat: Int,
            orientation: Int, rotation: Int) {
        // Frames can still arrive after the fragment is detached, when requireActivity would
        // throw, so such frames are dropped.
        if (!isAdded) {
            return
        }

        val config = createCameraConfig(requireActivity(), orientation, rotation,
                camParamsMgr.getUseFrontCamera())
        val c = CaptureFrame(imageBytes, width, height, cvFormat, config)
        // Only one analysis runs at a time. A frame that arrives while a job is active, or after
        // the controller is complete, is dropped, not queued. A null job counts as idle, so the
        // first frame starts one.
        if (controller.job?.isActive != true && !controller.isComplete) {
            // The analysis blocks on the face detector, so it runs off the main thread; the
            // controller posts its results back to the main thread.
            controller.job = MainScope().launch(Dispatchers.Default) {
                processPreviewFrame(controller, c)
            }
        }
    }

    /**
     * Performs cleanup operations at the end of the session.
     */
    override fun deinit() {
        super.deinit()
        // The controller stays unset when initializeController found no camera view, hence this
        // check before cancelling.
        if (::controller.isInitialized) {
            controller.cancelJob()
        }
    }

    /**
     * Rewrites the job settings before the controller is built. The document type and
     * MiSnapOrientation are always forced. The front camera and torch values are only defaults, so
     * values the caller passed are kept. The result replaces the job-settings extra of the
     * activity's intent as a JSON string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject a config that forces camera-only mode.
        val activity = requireActivity()
        val intent = activity.intent
        val config = ConfigReader.getJobSettings(requireActivity())

        // Set up camera-only mode:
        // - Set DocumentType to CAMERA_ONLY.
        // - Set camera to use front camera by default.
        // - Set torch to off by default.
        config.put("MiSnapDocumentType", "CAMERA_ONLY")
        // Overwritten even when the caller set it.
        config.put("MiSnapOrientation", 2)
        if (!config.has("MiSnapUseFrontCamera")) {
            config.put("MiSnapUseFrontCamera", 1)
        }
        if (!config.has("MiSnapTorchMode")) {
            config.put("MiSnapTorchMode", 0)
        }
        intent.removeExtra("misnap.lanlazo.com.JobSettings")
        intent.putExtra("misnap.lanlazo.com.JobSettings", config.toString())
        activity.intent = intent
    }

    /**
     * Undoes onResume: the timeout is cancelled so it cannot fire while paused, the feedback is
     * cleared with null, and the screen may sleep again. The view model exists only once
     * initializeController has run, hence the check.
     */
    override fun onPause() {
        super.onPause()
        timeoutManager.cancel(timeoutRunnable)
        if (::obreRioViewModel.isInitialized) {
            obreRioViewModel.feedback.postValue(null)
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Each resume starts a new attempt. Clearing finished and the timeout's event ID lets
     * deliverResult accept a new result, and in video mode the timer restarts at its full length.
     */
    override fun onResume() {
        super.onResume()

        // Allow a new result to be delivered.
        finished = false
        timeoutEventId = null

        // Start the timeout timer.
        val config = ConfigReader.getJobSettings(requireActivity())
        val cameraParams = CameraSettings(config)
        // The timeout only applies in video mode. It comes from ObreRioWorkflowTimeout, kept
        // within 0 to 90000 ms, with a default of 10000 ms.
        if (cameraParams.isFixedCapture()) {
            val params = WorkflowParamManager(config)
            timeoutManager.start(timeoutRunnable, params.getBoundedInt(
                    "ObreRioWorkflowTimeout",
                    0,
                    90000,
                    10000))
        }
        // The screen is kept on only between onResume and onPause.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The workflow activity shows the capture overlay (buttons, oval, hints) over the camera.
        EventBus.getDefault().post(CodeValue(0))
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Turns a final frame into the session's result, once per resume: the first call sets
         * finished and cancels the timeout, and later calls return at once. It chooses the event
         * ID, adds MIBI data, embeds the MIBI string in the image's Exif and posts an Intent with
         * a CaptureSuccess and the MIBI string to captureResult. The activity then passes that
         * Intent to showCaptureResult.
         */
        @JvmStatic
        fun deliverResult(fragment: ObreRioFragment, finalResult: FinalFrameResult) {
            if (fragment.finished) return
            fragment.finished = true
            fragment.timeoutManager.cancel(fragment.timeoutRunnable)
            val viewModel = fragment.obreRioViewModel
            val eventId: String
            // Video mode clears the fragment's warnings and uses the timeout's event if there is
            // one, else SuccessVideo; still mode always reports SuccessStillCamera.
            if (fragment.camParamsMgr.isFixedCapture()) {
                fragment.mWarnings.clear()
                eventId = fragment.timeoutEventId ?: "SuccessVideo"
            } else {
                eventId = "SuccessStillCamera"
            }
            // This first MIBI string is what the result carries if getMibiData below throws.
            var mibi = fragment.buildMibiData(eventId)
            val mibiBuilder = MibiData.getInstance()
            // A JSON failure skips the rest of this block and is only logged; the result still
            // goes out.
            try {
                mibiBuilder.setObreRioVersion(fragment.getString(R.string.obrerio_versionName))
                mibiBuilder.setDocumentType(CaptureSettings.DOCUMENT_TYPE_ID)
                val userActions = JSONArray()
                // Each warning becomes its own array entry, in list order.
                for (action in finalResult.warnings) {
                    userActions.put(action)
                }
                mibiBuilder.setUserActions(userActions)
                // The capture mode is stored as an integer string, and only when the activity has
                // set it in the view model.
                fragment.obreRioViewModel.captureMode?.let {
                    mibiBuilder.parameters.put("MiSnapCaptureMode", it.toInt().toString())
                }
            } catch (e: JSONException) {
                Log.e("ObreRioFragment", "Unable to add MIBI data", e)
            }

            try {
                mibi = mibiBuilder.getMibiData()
            } catch (e: MibiDataException) {
                Log.e("ObreRioFragment", "Unable to get MIBI data", e)
            }

            // Populate Exif data with MIBI data.
            var returnImage = finalResult.finalFrame.data
            // There is no Exif step when there are no image bytes, as with the timeout result. The
            // image is then returned empty.
            if (returnImage != null) {
                // The MIBI string is written as an ASCII Exif user comment in big-endian byte
                // order.
                val byteOrder = ByteOrder.BIG_ENDIAN
                val outputSet = TiffOutputSet(byteOrder)
                try {
                    val mibiField = FieldType.ASCII
                    val userCommentTagInfo = ExifTagConstants.EXIF_TAG_USER_COMMENT
                    val userComment: ByteArray = mibiField.writeData(mibi, outputSet.byteOrder)
                    val exifField = TiffOutputField(userCommentTagInfo, mibiField, userComment.size, userComment)
                    outputSet.getOrCreateExifDirectory().add(exifField)
                    val outputStream = ByteArrayOutputStream(100)
                    // The lossless rewrite replaces only the Exif part of the JPEG. returnImage
                    // changes only after the rewrite succeeds, so on any of the exceptions below
                    // the picture goes out as it was, without the comment.
                    ExifRewriter().updateExifMetadataLossless(returnImage, outputStream, outputSet)
                    returnImage = outputStream.toByteArray()
                    outputStream.close()
                } catch (e: ImageWriteException) {
                    e.printStackTrace()
                } catch (e: ImageReadException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Build up successful result.
            val successResult = CaptureResult.CaptureSuccess(returnImage ?: ByteArray(0), eventId,
                    finalResult.warnings.map { action -> action.name })
            // The activity reads this extra back as a CaptureSuccess; an empty image there leads
            // to the failover screen.
            val intent = Intent()
            intent.putExtra("FACIAL_CAPTURE_RESULT", successResult)
            intent.putExtra("com.lanlazo.misnap.MIBI_DATA", mibi)
            // postValue hands the Intent to the main thread, where the activity's observer runs.
            viewModel.captureResult.postValue(intent)
        }
    }
}
