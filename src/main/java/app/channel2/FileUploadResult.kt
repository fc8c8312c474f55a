// Stand-in for the chat SDK's (not served) upload result: where the server keeps an uploaded file,
// its thumbnails, whether it needs authorization and its size.
package app.channel2

data class FileUploadResult(
    @JvmField val url: String,
    /** The thumbnails' JSON array as the server gave it. */
    @JvmField val thumbnails: String?,
    @JvmField val requireAuth: Boolean,
    @JvmField val fileSize: Int
)
