/*
 * Uploads raw file bytes to a form through linkService as a multipart part named "file" with a PDF
 * media type, sending the answer text as a separate request body with no media type. It returns
 * the form the service gives back. On failure, a CancellationException is rethrown as
 * RequestCancelledException and every other throwable is rethrown unchanged.
 */
package app.belsaro.api

import app.ixlatec.FormsResponse
import app.errors.RequestCancelledException
import java.util.concurrent.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class AddFileAction(
    private val fileName: String,
    private val fileBytes: ByteArray,
    private val api: Api,
    private val formId: String,
    private val answerText: String
) {
    suspend operator fun invoke(): FormsResponse.Form? {
        try {
            // Convert the file bytes to the form part.
            val requestFile = fileBytes.toRequestBody("application/pdf".toMediaType())
            val formPart = MultipartBody.Part.createFormData(
                name = "file",
                filename = fileName,
                body = requestFile
            )

            return api.linkService.uploadFormAnswerFile(
                authToken = api.getAccessToken(),
                formId = formId,
                file = formPart,
                field = answerText.toRequestBody()
            )
        } catch (e: Throwable) {
            // On the JVM the coroutine CancellationException is the java.util.concurrent one, so
            // cancelling the calling coroutine takes this branch.
            throw if (e is CancellationException) RequestCancelledException else e
        }
    }
}
