package app.obrerio.controller

import app.obrerio.frame.Frame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ManualFrameCaptureLambda(
    private val controller: ObreRioController,
    private val frame: Frame
) {

    suspend operator fun invoke() {
        // Analysis and JPEG processing run off the caller's thread on the default dispatcher.
        withContext(Dispatchers.Default) {
            ManualFrameIqaLambda(controller, frame)()
        }
    }
}
