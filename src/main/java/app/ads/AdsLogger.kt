package app.ads

import android.util.Log

/** The ads SDK's log: its messages go to the "Ads" log tag. */
object AdsLogger {
    private const val TAG = "Ads"

    @JvmStatic
    fun logError(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }
}
