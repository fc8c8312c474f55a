package spans

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import androidx.core.os.ConfigurationCompat

/** The checkout's longer-rental hint: the template with the days left and the percent saved, both in bold. */
object DiscountSpans {
    @JvmStatic
    fun build(resources: Resources, daysLeft: Int, daysText: String, percent: String, template: String): Spanned {
        val percentText = "$percent%"
        val text = SpannableString(String.format(ConfigurationCompat.getLocales(resources.configuration)[0]!!, template, daysText, percentText))
        text.setBoldText(daysText)
        text.setBoldText(percentText)
        return text
    }
}
