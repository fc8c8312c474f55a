package results

import java.io.Serializable

/**
 * What the facial-capture workflow hands back under the "FACIAL_CAPTURE_RESULT" extra: the
 * accepted image with the event that produced it and the guidance shown, or the code it ended with.
 */
sealed class CaptureResult : Serializable {
    class CaptureSuccess(
        val imageBytes: ByteArray,
        val eventId: String,
        val userActions: List<String>,
    ) : CaptureResult()

    class CaptureError(val resultCode: String) : CaptureResult()
}
