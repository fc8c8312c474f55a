/*
 * Turns analyzer results into capture-flow output through a flow strategy chosen from the config,
 * a NONE, RUNNING, COMPLETE state machine, and LiveData streams for per-frame actions, preview
 * frames and the final frame. A good frame starts a hold-still period, and only frames that stay
 * good past the passing buffer time reach the strategy, which either asks for another user action
 * or yields data for the final JPEG. Any bad frame resets the state, the timer and the strategy.
 * Posting the final frame sets a flag that isComplete and cancelJob read.
 */
package app.obrerio.controller

import androidx.lifecycle.MutableLiveData
import app.facecapture.ObreRioAnalyzer
import app.obrerio.flow.FlowStrategy
import app.obrerio.flow.SmileFlowStrategy
import app.facecapture.model.AnalysisResult
import app.facecapture.model.CaptureFrame as Frame
import app.obrerio.image.JPEGProcessor
import app.obrerio.logging.ObreRioLogger
import app.facecapture2.CaptureMode
import app.facecapture2.UserAction as FlowUserAction
import app.facecapture2.FaceRequirement as IqaCheck
import app.facecapture2.IqaResult
import app.facecapture2.FinalFrameResult
import app.facecapture2.FrameResult as IqaFrameResult
import app.obrerio.model.IqaPreviewFrameResult
import controller.ControllerParams
import camera.settings.CameraSettings as CaptureSettings
import app.obrerio.strategy.IqaOnlyFlowStrategy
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

    // Internal so the manual-capture lambdas can run the same analyzer on a single frame.
    internal val analyzer = ObreRioAnalyzer(configParams)
    private val captureSettings = CaptureSettings(configParams)
    private val flowParams = ControllerParams(configParams)
    // Non-fixed capture always uses the manual strategy whatever the capture mode; fixed capture
    // needs mode SMILE or IQA_ONLY, and any other mode makes construction throw.
    private val flowStrategy: FlowStrategy = if (!captureSettings.isFixedCapture()) {
        ObreRioLogger.getInstance().logParam("FTT", "MANUAL")
        ManualFlowStrategy()
    } else if (flowParams.getCaptureMode() == CaptureMode.SMILE) {
        ObreRioLogger.getInstance().logParam("FTT", "SMILE")
        SmileFlowStrategy()
    } else if (flowParams.getCaptureMode() == CaptureMode.IQA_ONLY) {
        ObreRioLogger.getInstance().logParam("FTT", "IQA_ONLY")
        IqaOnlyFlowStrategy()
    } else {
        throw UnsupportedOperationException()
    }

    // The face presence checks are always required and run first
    internal val requiredIqaChecks: List<IqaCheck> = flowParams.getRequiredIqaChecks().toMutableList().apply {
        if (!contains(IqaCheck.SINGLE_FACE)) {
            add(0, IqaCheck.SINGLE_FACE)
        }
        // Inserted after SINGLE_FACE so it lands in front: a configured [X] becomes [FACE_PRESENT,
        // SINGLE_FACE, X], while a check that is already configured keeps its position.
        if (!contains(IqaCheck.FACE_PRESENT)) {
            add(0, IqaCheck.FACE_PRESENT)
        }
    }.toList()

    // Set by the caller; cancelJob cancels it and clears the reference.
    var job: Job? = null

    // Written on the main dispatcher in postFinalFrameResult and read from other threads through
    // isComplete and cancelJob.
    @Volatile
    private var finalFrameSent = false

    /** True once the final frame has been posted: later frames are not processed. */
    val isComplete: Boolean
        get() = finalFrameSent

    val previewResults = MutableLiveData<IqaPreviewFrameResult>()
    val frameResults = MutableLiveData<IqaFrameResult>()
    val finalResults = MutableLiveData<FinalFrameResult>()
    /** The analyzer's failure states for the preview frames (see processPreviewFrame). */
    val analysisState = MutableLiveData<app.facecapture2.CaptureState>()

    // Last action logged by reportFlowState, so an action is logged once per change rather than
    // once per frame.
    private var lastUserAction: FlowUserAction = FlowUserAction.NONE
    private var captureState: CaptureState = CaptureState.NONE
    // Time from currentTime() when the state entered RUNNING; 0 while in NONE.
    private var runningStartTime: Long = 0L

    // Evaluates the frame against requiredIqaChecks and moves the capture state: good frames
    // advance NONE to RUNNING to COMPLETE, while a bad frame drops back to NONE and posts the
    // first failing action.
    suspend fun handleAnalyzerSuccessResult(result: AnalysisResult.Evaluation, frame: Frame) {
        val userActionStringState = JSONObject()
        val iqaEvaluation = IqaResultEvaluator(result, requiredIqaChecks).evaluate()
        userActionStringState.put(
            "FIS",
            when (iqaEvaluation.statusCode) {
                IqaResult.FrameStatus.FRAME_GOOD -> "IQA_GOOD"
                IqaResult.FrameStatus.FRAME_BAD -> "IQA_BAD"
            }
        )
        if (iqaEvaluation.statusCode == IqaResult.FrameStatus.FRAME_GOOD) {
            when(captureState){
                CaptureState.NONE -> {
                    //Capture has started
                    captureState = CaptureState.RUNNING
                    runningStartTime = currentTime()
                    handleHoldStillUserAction(result, userActionStringState)
                }
                CaptureState.RUNNING -> {
                    // Strictly later than the buffer: with a start of 1000 and a 500 ms buffer, a
                    // frame at 1500 still gets HOLD_STILL and one at 1501 moves to COMPLETE and
                    // reaches the strategy.
                    if (currentTime() > runningStartTime + flowParams.getPassingBufferTimeMs()){
                        captureState = CaptureState.COMPLETE
                        passFrameToTrigger(frame, result, iqaEvaluation, userActionStringState)
                    } else {
                        handleHoldStillUserAction(result, userActionStringState)
                    }
                }
                // Once COMPLETE, every further good frame goes straight to the strategy with no
                // new wait.
                CaptureState.COMPLETE -> {
                    passFrameToTrigger(
                        frame,
                        result,
                        iqaEvaluation,
                        userActionStringState
                    )
                }
            }
            return
        }

        // A bad frame, even after COMPLETE, restarts the hold-still wait and clears the strategy's
        // progress.
        captureState = CaptureState.NONE
        runningStartTime = 0L

        flowStrategy.reset()
        //Post frame result with actions that should be taken by user
        postFrameResult(IqaFrameResult(result.faceRect, iqaEvaluation.userActions.firstOrNull() ?: FlowUserAction.NONE))
        // Actions follow the evaluator's order, so the first one is shown; an empty list maps to
        // NONE.
        val userFlowResult = iqaEvaluation.userActions.firstOrNull() ?: FlowUserAction.NONE
        userActionStringState.put("FUA",userFlowResult)
        reportFlowState(userActionStringState,userFlowResult)
    }

    suspend fun handleHoldStillUserAction(result: AnalysisResult.Evaluation, userActionStringState: JSONObject){
        //Post frame result with actions that should be taken by user
        postFrameResult(IqaFrameResult(result.faceRect, FlowUserAction.HOLD_STILL))

        val userFlowResult = FlowUserAction.HOLD_STILL
        userActionStringState.put("FUA",userFlowResult)
        reportFlowState(userActionStringState,userFlowResult)
    }

    // Sets finalFrameSent on the main dispatcher before posting, so isComplete is already true
    // when observers receive the frame.
    suspend fun postFinalFrameResult(frame: Frame, flowUserActions: List<FlowUserAction>) {
        withContext(Dispatchers.Main) {
            finalFrameSent = true
            ObreRioLogger.getInstance().logEvent("FFF")
            finalResults.postValue(FinalFrameResult(frame, flowUserActions))
        }
    }

    suspend fun postFrameResult(frameResult: IqaFrameResult) {
        withContext(Dispatchers.Main) {
            frameResults.postValue(frameResult)
        }
    }

    // The strategy returns NONE when it has what it needs; if it then has no result data, nothing
    // is posted, but the flow state is still reported.
    suspend fun passFrameToTrigger(frame: Frame, result: AnalysisResult.Evaluation,
                                   iqaEvaluation: IqaResult, userActionStringState: JSONObject){
        val resultAction = flowStrategy.process(frame, iqaEvaluation)
        when(resultAction){
            // The final image is rebuilt from raw data, scaled to the configured size and turned
            // upright by the frame's rotation.
            FlowUserAction.NONE ->
                flowStrategy.getResultData()?.let { finalResultData ->
                    val finalJpeg = JPEGProcessor.getFinalJpegFromRaw(
                        finalResultData.data,
                        finalResultData.width,
                        finalResultData.height,
                        captureSettings.getMaxImageSize(),
                        captureSettings.getMaxImageSize(),
                        finalResultData.displayInfo.rotation
                    )
                    val finalFrame = Frame(
                        finalJpeg,
                        finalResultData.width,
                        finalResultData.height,
                        finalResultData.format,
                        finalResultData.displayInfo
                    )
                    postFinalFrameResult(finalFrame, emptyList())
                }
            else ->
                postFrameResult(IqaFrameResult(result.faceRect, resultAction))
        }
        userActionStringState.put("FUA",resultAction)
        reportFlowState(userActionStringState,resultAction)
    }

    // Only the JPEG bytes are rescaled and rotated; width, height, format and display info are
    // copied unchanged from the input frame.
    internal fun processFinalFrame(frame: Frame): Frame {
        // Process for scale and rotation
        val finalJpeg = JPEGProcessor.getFinalJpeg(
            frame.data,
            captureSettings.getMaxImageSize(),
            captureSettings.getMaxImageSize(),
            frame.displayInfo.rotation
        )
        return Frame(finalJpeg, frame.width, frame.height, frame.format, frame.displayInfo)
    }

    // Sets the value directly, so it has to be called on the main thread, unlike the postValue
    // calls elsewhere in this class.
    fun updateCaptureState(state: app.facecapture2.CaptureState) {
        analysisState.value = state
    }

    // A running job, or any job once the final frame has been sent, is cancelled; the reference is
    // cleared in every case.
    fun cancelJob() {
        if (job?.isActive == true || finalFrameSent) {
            job?.cancel()
        }
        job = null
    }

    fun reportFlowState(stateParams: JSONObject, action: FlowUserAction){
        // Empty params are never logged; callers in this class always add FIS first, so they pass
        // this check.
        if (stateParams.length() > 0){
            if (action != lastUserAction){
                ObreRioLogger.getInstance().logParam("FCR", stateParams.toString())
                lastUserAction = action
            }
        }
    }

    // Internal capture progress, separate from the CaptureState published in analysisState.
    private enum class CaptureState{
        NONE,RUNNING,COMPLETE
    }
}
