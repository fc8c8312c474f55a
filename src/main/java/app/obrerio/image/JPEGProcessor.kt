package app.obrerio.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream

/** Makes the final JPEG of a capture: scaled to fit the maximum size and turned upright. */
object JPEGProcessor {
    private const val QUALITY = 95

    /** From an NV21 preview frame. */
    @JvmStatic
    fun getFinalJpegFromRaw(nv21: ByteArray, width: Int, height: Int, maxWidth: Int, maxHeight: Int, rotation: Int): ByteArray {
        val out = ByteArrayOutputStream()
        YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 100, out)
        return getFinalJpeg(out.toByteArray(), maxWidth, maxHeight, rotation)
    }

    /** From a JPEG; bytes that do not decode are returned as they are. */
    @JvmStatic
    fun getFinalJpeg(jpeg: ByteArray, maxWidth: Int, maxHeight: Int, rotation: Int): ByteArray {
        val source = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) ?: return jpeg
        val scale = minOf(1f, maxWidth.toFloat() / source.width, maxHeight.toFloat() / source.height)
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postRotate(rotation.toFloat())
        val result = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        val out = ByteArrayOutputStream()
        result.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)
        return out.toByteArray()
    }
}
