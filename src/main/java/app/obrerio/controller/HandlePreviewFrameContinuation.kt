/*
 * Handles one preview frame by running the controller's analyzer on it and passing an Evaluation
 * result to handleAnalyzerSuccessResult. A Failure result instead logs a short event code and sets
 * a capture state on the main thread. Unrecoverable errors become FieFailure, and the four other
 * listed error kinds become FrameFailure. Any other error throws NoWhenBranchMatchedException, and
 * other result types are ignored.
 */
package app.obrerio.controller

import app.obrerio.logging.ObreRioLogger as Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.facecapture2.CaptureState
import app.facecapture.model.AnalysisResult
import app.facecapture.model.CaptureFrame
import app.facecapture.model.ErrorKind

internal suspend fun processPreviewFrame(
    controller: ObreRioController,
    captureFrame: CaptureFrame
) {
    // Analysis runs in the caller's coroutine context; only the state update switches dispatcher.
    val result = controller.analyzer.analyze(captureFrame)
    if (result is AnalysisResult.Evaluation) {
        controller.handleAnalyzerSuccessResult(result, captureFrame)
    } else if (result is AnalysisResult.Failure) {
        val error = result.error
        val state = if (error == ErrorKind.Unrecoverable.INSTANCE) {
            Logger.getInstance().logEvent("FIE")
            CaptureState.FieFailure.INSTANCE
        } else {
            val code = when (error) {
                ErrorKind.UnsupportedFormat.INSTANCE -> "FNE"
                ErrorKind.TaskFailed.INSTANCE -> "FEE"
                ErrorKind.Interrupted.INSTANCE -> "FTE"
                ErrorKind.Unknown.INSTANCE -> "FPE"
                else -> throw NoWhenBranchMatchedException()
            }
            Logger.getInstance().logEvent(code)
            CaptureState.FrameFailure.INSTANCE
        }
        // State changes are delivered on the main thread
        withContext(Dispatchers.Main) {
            controller.updateCaptureState(state)
        }
    }
}
