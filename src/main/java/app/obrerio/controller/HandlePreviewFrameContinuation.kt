package app.obrerio.controller

import h10.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.facecapture2.CaptureState
import s00.CaptureFrame
import s00.FrameError
import s00.FrameResult

/**
 * Success is passed on from the caller's context; only failure states are switched to the main
 * thread.
 */
internal suspend fun processPreviewFrame(
    controller: ObreRioController,
    captureFrame: CaptureFrame
) {
    val result = controller.settings.analyze(captureFrame)
    // A result that is neither Success nor Failure changes nothing.
    if (result is FrameResult.Success) {
        controller.handleFrameSuccess(result, captureFrame)
    } else if (result is FrameResult.Failure) {
        val error = result.error
        // FIE gets its own state, the four other known errors share FrameFailure, and any other
        // error throws.
        val state = if (error == FrameError.FieError) {
            Logger.getInstance().logEvent("FIE")
            CaptureState.FieFailure
        } else {
            val code = when (error) {
                FrameError.FneError -> "FNE"
                FrameError.FeeError -> "FEE"
                FrameError.FteError -> "FTE"
                FrameError.FpeError -> "FPE"
                else -> throw NoWhenBranchMatchedException()
            }
            Logger.getInstance().logEvent(code)
            CaptureState.FrameFailure
        }
        // State changes are delivered on the main thread
        withContext(Dispatchers.Main) {
            controller.updateCaptureState(state)
        }
    }
}
