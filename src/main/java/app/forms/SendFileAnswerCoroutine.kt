package app.forms

import forms.FileLocation
import forms.FormFileStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Sends an [answer] to a [questionId], uploading from [fileBytes]. */
@Suppress("TooGenericExceptionCaught")
internal suspend fun FormViewModel.sendAnswerWithFile(
    scope: CoroutineScope,
    onComplete: () -> Unit,
    questionId: String,
    answer: FileLocation,
    fileBytes: ByteArray,
    fileName: String
) {
    // Any failure to start the application is treated as an upload error rather than thrown.
    val application = try {
        ensureIds(onComplete)
    } catch (error: Throwable) {
        null
    }
    val status = if (application == null) {
        FormFileStatus.ErrorFailedUploading
    } else {
        val (_, token) = application
        // The deferred is kept in pendingUploads before awaiting, so it can still be reached while
        // the upload is running.
        val result = scope.async { uploadFile(token, questionId, answer, fileBytes, fileName) }
        pendingUploads.add(Pair(answer, result))
        result.await()
    }
    // A null upload result leaves the answer's current status unchanged.
    if (status != null) {
        fieldStates[questionId]?.files?.find { it.fileId == answer }?.status = status
    }
    formLoading.value = true
    filesUpdated.value = true
}
