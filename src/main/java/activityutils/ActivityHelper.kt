package activityutils

import android.app.Activity
import com.welvolin.bgc.frontlicense.BitmapStorage
import io.reactivex.Single
import java.io.File

/**
 * Stores captured images in the activity's cache folder, one new JPEG file a capture.
 */
class ActivityHelper(private val activity: Activity) : BitmapStorage {
    override fun storageBitmap(imageBytes: ByteArray): Single<File> = Single.fromCallable {
        File.createTempFile("capture_", ".jpg", activity.cacheDir).apply { writeBytes(imageBytes) }
    }
}
