package com.welvolin.bgc.frontlicense

import io.reactivex.Single
import java.io.File

/**
 * Keeps a captured image on disk so it can be shown and uploaded: the bytes come from the capture
 * SDK (licence front and back, profile image), the file goes to the upload.
 */
interface BitmapStorage {
    fun storageBitmap(imageBytes: ByteArray): Single<File>
}
