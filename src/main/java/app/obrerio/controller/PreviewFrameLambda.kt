package app.obrerio.controller

import app.facecapture.model.CaptureFrame
import app.obrerio.model.IqaPreviewFrameResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PreviewFrameLambda(private val controller: ObreRioController, private val frame: CaptureFrame) {

    /**
     * The frame is passed through unanalysed to preview listeners from the default dispatcher.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            // Currently only sending the frame through. May want to save output from analyzer in the future.
            controller.previewResults.postValue(IqaPreviewFrameResult(frame))
        }
    }
}
