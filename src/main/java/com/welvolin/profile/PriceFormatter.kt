/*
 * Static helpers live in a companion object, and @JvmStatic lets Java call them directly. They
 * cover hash mixing, dismissing the keyboard, a null check with a formatted message, gamma-correct
 * ARGB blending, money and count formatting, an index bound check and a view binding delegate. The
 * colour blend decodes each channel with srgbToLinear, mixes it and encodes it again with
 * linearToSrgb, so those two functions must stay exact inverses. The price helpers pass through
 * formatCents and formatCentsOptionalDecimals, and their "%," patterns use the default locale's
 * grouping and decimal marks. None of the helpers keeps state.
 */
package com.welvolin.profile

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.Interpolation
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.lanlazo.obrerio.workflow.util.FragmentViewBindingDelegate
import kotlin.math.pow

class PriceFormatter {

    companion object {

        @JvmStatic
        fun combineHashes(vararg others: Any?): Int {
            // Hashes are mixed in argument order, so (a, b) and (b, a) usually give different
            // results; null arguments are skipped, and calling with no arguments returns 0.
            var h = 0
            for (o in others) {
                if (o != null) {
                    var hashCode = o.hashCode()
                    if (o is Int) {
                        hashCode = o
                    }
                    // Each step folds the running value, shifted left and right, plus a fixed
                    // offset into the next hash, so earlier inputs spread across more bits.
                    h = h xor (hashCode - 1640531527 + (h shl 6) + (h shr 2))
                }
            }
            return h
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity?) {
            if (activity != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // When nothing has focus, a new View built from the activity stands in, so the
                // call still has a view to take a window token from.
                imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
            }
        }

        @JvmStatic
        fun Any?.checkNotNull(errorMessageTemplate: String, errorMessageArg: Any?): Any {
            // The receiver is returned unchanged when it is non-null. On null, the template must
            // hold exactly one "%s", which is filled with errorMessageArg's canonical class name:
            // "%s is required" with String::class.java throws
            // NullPointerException("java.lang.String is required").
            if (this == null) {
                require(errorMessageTemplate.contains("%s")) {
                    "errorMessageTemplate has no format specifiers"
                }
                // Equal first and last positions mean there is a single "%s"; two or more fall
                // through to the IllegalArgumentException below.
                if (errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
                    // errorMessageArg must be a Class at this point, or the cast throws.
                    val canonicalName = (errorMessageArg as Class<*>).canonicalName
                    throw NullPointerException(errorMessageTemplate.replace("%s", canonicalName))
                }
                throw IllegalArgumentException("errorMessageTemplate has more than one format specifier")
            }
            return this
        }

        @JvmStatic
        fun interpolateColor(f: Float, fromColor: Int, toColor: Int): Int {
            // Identical colours skip both the conversion and its rounding.
            if (fromColor == toColor) {
                return fromColor
            }

            // Extract components and convert to linear RGB space.
            val aStart = (fromColor shr 24 and 0xFF) / 255f
            // Alpha above is only scaled to 0..1 and not decoded, because the sRGB curve applies
            // to colour channels only.
            val rStart = srgbToLinear((fromColor shr 16 and 0xFF) / 255f)
            val gStart = srgbToLinear((fromColor shr 8 and 0xFF) / 255f)
            val bStart = srgbToLinear((fromColor shr 0 and 0xFF) / 255f)
            val aEnd = (toColor shr 24 and 0xFF) / 255f
            val rEnd = srgbToLinear((toColor shr 16 and 0xFF) / 255f)
            val gEnd = srgbToLinear((toColor shr 8 and 0xFF) / 255f)
            val bEnd = srgbToLinear((toColor shr 0 and 0xFF) / 255f)

            // Interpolate components in linear RGB space.
            val a = Interpolation.lerp(aEnd, aStart, f, aStart)
            val r = Interpolation.lerp(rEnd, rStart, f, rStart)
            val g = Interpolation.lerp(gEnd, gStart, f, gStart)
            val b = Interpolation.lerp(bEnd, bStart, f, bStart)

            // Convert back to gamma space and return the interpolated color.
            return Math.round(a * 255) shl 24 or (Math.round(linearToSrgb(r) * 255) shl 16) or (Math.round(linearToSrgb(g) * 255) shl 8) or Math.round(linearToSrgb(b) * 255)
        }

        @JvmStatic
        fun srgbToLinear(c: Float): Float {
            // This is the piecewise sRGB decode: a straight segment at or below 0.04045 and a 2.4
            // power curve above it. For example, 0.5 gives about 0.214.
            return if (c <= 0.04045f) {
                c / 12.92f
            } else {
                ((c + 0.055f) / 1.055f).pow(2.4f)
            }
        }

        @JvmStatic
        fun linearToSrgb(c: Float): Float {
            // This inverts srgbToLinear, so 0.214 maps back to about 0.5 and a round trip keeps
            // mid-grey.
            return if (c <= 0.0031308f) {
                c * 12.92f
            } else {
                (c.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
            }
        }

        /** A map marker at the given position. */
        @JvmStatic
        fun toMarkerOptions(position: LatLng): MarkerOptions = MarkerOptions().position(position)

        /** formats [d2] to a two decimal number  */
        @JvmStatic
        fun formatTwoDecimals(d2: Double) = "%,.2f".format(d2)

        /** interpret [cents] into a formatted monetary value with two decimal places  */
        @JvmStatic
        fun formatCents(cents: Int): String = "%,.2f".format(cents / 100.0)

        /**
         * Whole-dollar amounts print as plain integers with no grouping, so 1500 gives "15" and
         * 150000 gives "1500", while 1550 gives "15.50".
         */
        @JvmStatic
        fun formatCentsOptionalDecimals(cents: Int): String =
            if (cents % 100 == 0) (cents / 100).toString() else "%,.2f".format(cents / 100.0)

        /** format [number] as a compact count, such as 12K or 3M  */
        @JvmStatic
        fun formatCompactCount(number: Int): String =
            if (number >= 1_000_000) "${number / 1_000_000}M"
            else if (number >= 1_000) "${number / 1_000}K"
            else "$number"

        /** interpret [cents] into a price with two decimal places, as [formatCents] */
        @JvmStatic
        fun formatPrice(cents: Int): String = formatCents(cents)

        /** a price shown per day: whole dollars when even, else two decimal places */
        @JvmStatic
        fun getDisplayPrice(cents: Int): String = formatCentsOptionalDecimals(cents)

        /** format [miles] with grouping, such as 1,200 */
        @JvmStatic
        fun formatMiles(miles: Int): String = "%,d".format(miles)

        /**
         * A toIndex equal to size passes, which treats it as an exclusive end; only the upper
         * bound is checked.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        /**
         * This fragment extension hands the factory to FragmentViewBindingDelegate and is used as
         * val binding by viewBinding(SomeBinding::bind).
         */
        @JvmStatic
        fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
            FragmentViewBindingDelegate(this, viewBindingFactory)
    }
}
