/*
 * Runs the manual IQA step for one frame on the Default dispatcher, so analysis and JPEG work stay
 * off the calling thread.
 */
package app.obrerio.controller

import app.facecapture.model.CaptureFrame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ManualFrameCaptureLambda(
    private val controller: ObreRioController,
    private val frame: CaptureFrame
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            ManualFrameIqaLambda(controller, frame)()
        }
    }
}
