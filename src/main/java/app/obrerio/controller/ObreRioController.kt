package app.obrerio.controller

import androidx.lifecycle.MutableLiveData
import app.obrerio.analyzer.IqaAnalyzer
import app.obrerio.flow.FlowStrategy
import app.obrerio.flow.SmileFlowStrategy
import app.obrerio.frame.AnalyzerResult
import app.obrerio.frame.Frame
import app.obrerio.image.JPEGProcessor
import app.obrerio.logging.ObreRioLogger
import app.obrerio.model.FlowType
import app.obrerio.model.FlowUserAction
import app.obrerio.model.IqaCheck
import app.obrerio.model.IqaEvaluation
import app.obrerio.model.IqaFinalResult
import app.obrerio.model.IqaFrameResult
import app.obrerio.model.IqaPreviewFrameResult
import app.obrerio.params.FlowParams
import camera.settings.CaptureSettings
import app.obrerio.strategy.IqaOnlyFlowStrategy
import app.obrerio.util.CameraUtils
import ads2.IqaResultEvaluator
import ads2.ManualFlowStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * An implementation shell for the Facial Capture flow.
 *
 * A controller is expected to be a logic layer, meaning no UI specific code should exist here.
 *
 * The controller do three things:
 * - Receives data from the capture loop and does some processing using the provided params
 * - Determines what throttling should happen on the output, if any
 * - Outputs results to interested listeners
 */
class ObreRioController(
    configParams: JSONObject,
    private val currentTime: () -> Long = { System.currentTimeMillis() }
) {

    internal val analyzer = IqaAnalyzer(configParams)
    private val captureSettings = CaptureSettings(configParams)
    private val flowParams = FlowParams(configParams)
    // Manual capture takes precedence over the configured flow type; any other flow type with auto
    // capture enabled fails construction with UnsupportedOperationException.
    private val flowStrategy: FlowStrategy = if (!captureSettings.isAutoCaptureEnabled()) {
        ObreRioLogger.getInstance().logParam("FTT", "MANUAL")
        ManualFlowStrategy()
    } else if (flowParams.getFlowType() == FlowType.SMILE) {
        ObreRioLogger.getInstance().logParam("FTT", "SMILE")
        SmileFlowStrategy()
    } else if (flowParams.getFlowType() == FlowType.IQA_ONLY) {
        ObreRioLogger.getInstance().logParam("FTT", "IQA_ONLY")
        IqaOnlyFlowStrategy()
    } else {
        throw UnsupportedOperationException()
    }

    // The face presence checks are always required and run first
    internal val requiredIqaChecks: List<IqaCheck> = flowParams.getRequiredIqaChecks().toMutableList().apply {
        // Each missing check is inserted at index 0, and FACE_PRESENT is handled second, so the
        // list always begins FACE_PRESENT, SINGLE_FACE before the configured checks.
        if (!contains(IqaCheck.SINGLE_FACE)) {
            add(0, IqaCheck.SINGLE_FACE)
        }
        if (!contains(IqaCheck.FACE_PRESENT)) {
            add(0, IqaCheck.FACE_PRESENT)
        }
    }.toList()

    var job: Job? = null

    @Volatile
    private var finalFrameSent = false

    val previewResults = MutableLiveData<IqaPreviewFrameResult>()
    val frameResults = MutableLiveData<IqaFrameResult>()
    val finalResults = MutableLiveData<IqaFinalResult>()

    private var lastUserAction: FlowUserAction = FlowUserAction.NONE
    private var captureState: CaptureState = CaptureState.NONE
    private var runningStartTime: Long = 0L

    // Drives a three-state machine: a good frame moves NONE to RUNNING, a good frame after the
    // passing buffer moves RUNNING to COMPLETE, and any bad frame drops back to NONE.
    suspend fun handleAnalyzerSuccessResult(result: AnalyzerResult.Valid, frame: Frame) {
        val userActionStringState = JSONObject()
        val iqaEvaluation = IqaResultEvaluator(result, requiredIqaChecks).evaluate()
        userActionStringState.put(
            "FIS",
            when (iqaEvaluation.status) {
                IqaEvaluation.Status.FRAME_GOOD -> "IQA_GOOD"
                IqaEvaluation.Status.FRAME_BAD -> "IQA_BAD"
            }
        )
        if (iqaEvaluation.status == IqaEvaluation.Status.FRAME_GOOD) {
            when(captureState){
                CaptureState.NONE -> {
                    //Capture has started
                    captureState = CaptureState.RUNNING
                    runningStartTime = currentTime()
                    handleHoldStillUserAction(result, userActionStringState)
                }
                CaptureState.RUNNING -> {
                    // Strictly greater than: with a buffer of 500 ms started at 1000, a good frame
                    // at 1500 still asks the user to hold still and one at 1501 completes.
                    if (currentTime() > runningStartTime + flowParams.getPassingBufferTimeMs()){
                        captureState = CaptureState.COMPLETE
                        passFrameToTrigger(frame, result, iqaEvaluation, userActionStringState)
                    } else {
                        handleHoldStillUserAction(result, userActionStringState)
                    }
                }
                // Once COMPLETE, every further good frame goes to the flow strategy until a bad
                // frame resets the state.
                CaptureState.COMPLETE -> {
                    passFrameToTrigger(
                        frame,
                        result,
                        iqaEvaluation,
                        userActionStringState
                    )
                }
            }
            // Good frames return here so the reset below only runs for bad frames.
            return
        }

        // A single bad frame restarts the hold-still buffer and clears the strategy's accumulated
        // progress.
        captureState = CaptureState.NONE
        runningStartTime = 0L

        flowStrategy.reset()
        //Post frame result with actions that should be taken by user
        postFrameResult(IqaFrameResult(result.faceRect, iqaEvaluation.userActions.firstOrNull() ?: FlowUserAction.NONE))
        val userFlowResult = iqaEvaluation.userActions.firstOrNull() ?: FlowUserAction.NONE
        userActionStringState.put("FUA",userFlowResult)
        reportFlowState(userActionStringState,userFlowResult)
    }

    suspend fun handleHoldStillUserAction(result: AnalyzerResult.Valid, userActionStringState: JSONObject){
        //Post frame result with actions that should be taken by user
        postFrameResult(IqaFrameResult(result.faceRect, FlowUserAction.HOLD_STILL))

        val userFlowResult = FlowUserAction.HOLD_STILL
        userActionStringState.put("FUA",userFlowResult)
        reportFlowState(userActionStringState,userFlowResult)
    }

    // Posting runs on the main dispatcher; the final-sent flag is set in the same block so
    // cancelJob sees it once the result is delivered.
    suspend fun postFinalFrameResult(frame: Frame, flowUserActions: List<FlowUserAction>) {
        withContext(Dispatchers.Main) {
            finalFrameSent = true
            ObreRioLogger.getInstance().logEvent("FFF")
            finalResults.k(IqaFinalResult(frame, flowUserActions))
        }
    }

    suspend fun postFrameResult(frameResult: IqaFrameResult) {
        withContext(Dispatchers.Main) {
            frameResults.k(frameResult)
        }
    }

    suspend fun passFrameToTrigger(frame: Frame, result: AnalyzerResult.Valid,
                                   iqaEvaluation: IqaEvaluation, userActionStringState: JSONObject){
        // NONE from the strategy means no further user action is needed; result data may still be
        // null, in which case nothing final is posted yet.
        val resultAction = flowStrategy.process(frame, iqaEvaluation)
        when(resultAction){
            // The final image is rebuilt from raw data, scaled to the configured size and oriented
            // from the camera facing, sensor and device orientation.
            FlowUserAction.NONE ->
                flowStrategy.getResultData()?.let { finalResultData ->
                    val finalJpeg = JPEGProcessor.getFinalJpegFromRaw(
                        finalResultData.data,
                        finalResultData.width,
                        finalResultData.height,
                        captureSettings.getScaledWidth(),
                        captureSettings.getScaledHeight(),
                        JPEGProcessor.getOrientation(
                            CameraUtils.isFrontFacing(finalResultData.imageRotation.facing),
                            finalResultData.imageRotation.sensorOrientation,
                            finalResultData.imageRotation.deviceOrientation
                        )
                    )
                    // The frame keeps the raw width and height, not the scaled size.
                    val finalFrame = Frame(
                        finalJpeg,
                        finalResultData.width,
                        finalResultData.height,
                        finalResultData.format,
                        finalResultData.imageRotation
                    )
                    postFinalFrameResult(finalFrame, emptyList())
                }
            else ->
                postFrameResult(IqaFrameResult(result.faceRect, resultAction))
        }
        userActionStringState.put("FUA",resultAction)
        reportFlowState(userActionStringState,resultAction)
    }

    // Scales and rotates an already encoded frame; width and height are kept from the input frame.
    internal fun processFinalFrame(frame: Frame): Frame {
        // Process for scale and rotation
        val finalJpeg = JPEGProcessor.getFinalJpeg(
            frame.data,
            captureSettings.getScaledWidth(),
            captureSettings.getScaledHeight(),
            JPEGProcessor.getOrientation(
                CameraUtils.isFrontFacing(frame.imageRotation.facing),
                frame.imageRotation.sensorOrientation,
                frame.imageRotation.deviceOrientation
            )
        )
        return Frame(finalJpeg, frame.width, frame.height, frame.format, frame.imageRotation)
    }

    fun cancelJob() {
        // The job is cancelled when still active, or after a final frame was sent; the reference
        // is cleared in every case.
        if (job?.isActive == true || finalFrameSent) {
            job?.cancel()
        }
        job = null
    }

    // Logs only when the action differs from the previous logged one, so repeated identical
    // actions across frames produce one log entry.
    fun reportFlowState(stateParams: JSONObject, action: FlowUserAction){
        if (stateParams.length() > 0){
            if (action != lastUserAction){
                ObreRioLogger.getInstance().logParam("FCR", stateParams.toString())
                lastUserAction = action
            }
        }
    }

    // NONE waits for a good frame, RUNNING is inside the passing buffer, COMPLETE hands frames to
    // the flow strategy.
    private enum class CaptureState{
        NONE,RUNNING,COMPLETE
    }
}
