/*
 * Decodes a referrer extra from a received broadcast and saves part of it as a click id through
 * SharedPrefsHcCache.
 */
package com.welvolin.deeplink

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.schedulers.Schedulers
import com.welvolin.utils.android.SharedPrefsHcCache
import java.net.URLDecoder

class HcInstallListener : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {

        val referrer = intent.getStringExtra("referrer") ?: return
        // If the intent has no referrer extra nothing is decoded or stored.
        val deserialisedReferrer = URLDecoder.decode(referrer, "UTF-8")
        // Only the second piece is kept: "a=b=c" gives "b", and text with no equals sign gives an
        // empty string.
        val browserId = deserialisedReferrer.split("=").takeIf { it.size >= 2 }?.get(1) ?: ""

        // A null context skips saving; the save runs on the IO scheduler and its outcome is not
        // observed.
        context
            ?.applicationContext
            ?.run { SharedPrefsHcCache(this.applicationContext) }
            ?.persistClickId(browserId)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe()
    }
}
