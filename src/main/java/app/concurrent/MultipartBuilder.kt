// Stand-in for the chat SDK's (not served) multipart body of a file upload: the file under its part name, the
// form fields and the thumbnail sizes asked for; the listener hears the bytes as they go out.
package app.concurrent

import com.sendbird.android.message.ThumbnailSize
import events.EventListener
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source
import java.io.File
import java.net.URLConnection

object MultipartBuilder {
    @JvmStatic
    fun build(
        file: File,
        fields: Map<String, String>,
        partName: String,
        thumbnailSizes: List<ThumbnailSize>?,
        requestId: String?,
        listener: EventListener?
    ): RequestBody {
        val mime = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(partName, file.name, ProgressBody(file, mime, requestId.orEmpty(), listener))
        for ((key, value) in fields) builder.addFormDataPart(key, value)
        thumbnailSizes?.forEachIndexed { i, size ->
            builder.addFormDataPart("thumbnail${i + 1}", "${size.maxWidth},${size.maxHeight}")
        }
        return builder.build()
    }

    /** The file's bytes, with the listener told after each chunk written. */
    private class ProgressBody(
        private val file: File,
        private val mime: MediaType?,
        private val requestId: String,
        private val listener: EventListener?
    ) : RequestBody() {
        override fun contentType(): MediaType? = mime

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var sent = 0L
            file.source().buffer().use { source ->
                while (true) {
                    val read = source.read(sink.buffer, 8192)
                    if (read == -1L) break
                    sent += read
                    sink.flush()
                    listener?.onEvent(requestId, read, sent, total)
                }
            }
        }
    }
}
