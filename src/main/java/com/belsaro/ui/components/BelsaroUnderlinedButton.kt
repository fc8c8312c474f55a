/*
 * Underlined button whose label and underline colours follow its enabled and focused state and can
 * be animated between states. The label text comes from a styled attribute and reaches the
 * inflated layout through the text setter. resolveResource picks a pair of colour resource ids,
 * toColors turns them into colour values, applyValue paints both views, and createAnimator blends
 * one resolved pair into another.
 */
package com.belsaro.ui.components

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.animation.ArgbEvaluatorCompat as ColorEvaluator
import com.belsaro.R
import io.ui.ColorAnimatedButton

class BelsaroUnderlinedButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ColorAnimatedButton<BelsaroUnderlinedButton.ColorResourceIds, BelsaroUnderlinedButton.Colors>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * The initializer writes the backing field directly, while the setter looks up the label view
     * and so needs the layout already inflated.
     */
    var text = ""
        set(value) {
            field = value
            findViewById<BelsaroTextView>(R.id.underlinedButtonLabel).text = value
        }

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.BelsaroUnderlinedButton,
            defStyleAttr,
            0
        )
        // This shadows the property, and an unset attribute becomes an empty label.
        val text =
            attributes.getString(R.styleable.BelsaroUnderlinedButton_arg_underlined_button_text) ?: ""
        // The TypedArray is released once the string is read and must not be read after this.
        attributes.recycle()

        inflate(context, R.layout.arg_underlined_button, this)
        this.text = text
    }

    override fun applyValue(value: Colors) {
        findViewById<BelsaroTextView>(R.id.underlinedButtonLabel).setTextColor(value.textColor)
        findViewById<View>(R.id.underlinedButtonLine).setBackgroundColor(value.lineColor)
    }

    override fun applyResource(value: ColorResourceIds) {
        applyValue(value.toColors())
    }

    override fun createAnimator(
        from: ColorResourceIds,
        to: ColorResourceIds
    ): ValueAnimator {
        // ArgbEvaluatorCompat blends each ARGB channel, so fraction 0 gives the start colour and 1
        // gives the end colour.
        val colorInterpolator = ColorEvaluator()
        val anim = ValueAnimator.ofObject(
            TypeEvaluator<Colors> { fraction: Float, startValue: Colors?, endValue: Colors? ->
                // Interpolate the text and line colours separately
                Colors(
                    textColor = colorInterpolator.evaluate(
                        fraction,
                        startValue?.textColor,
                        endValue?.textColor
                    ).toInt(),
                    lineColor = colorInterpolator.evaluate(
                        fraction,
                        startValue?.lineColor,
                        endValue?.lineColor
                    ).toInt()
                )
            }, from.toColors(), to.toColors()
        )
        return anim
    }

    override fun resolveResource(enabled: Boolean, focused: Boolean): ColorResourceIds {
        return ColorResourceIds(
            textColor = when {
                // enabled is checked first, so focus only changes a disabled button. Enabled gives
                // Gray20 text over a Gray10 line, while disabled and focused gives Gray50 over
                // Gray40.
                enabled -> R.color.arg_colorGray20
                focused -> R.color.arg_colorGray50
                else -> R.color.arg_colorGray40
            },
            lineColor = when {
                enabled -> R.color.arg_colorGray10
                focused -> R.color.arg_colorGray40
                else -> R.color.arg_colorGray30
            }
        )
    }

    /**
     * All we have are colour ids. This method resolves them to actual colour values.
     */
    fun ColorResourceIds.toColors(): Colors {
        // Ids are resolved against the view's context on each call, so createAnimator fixes both
        // end colours when it builds the animator.
        return Colors(
            textColor = ContextCompat.getColor(context, textColor),
            lineColor = ContextCompat.getColor(context, lineColor)
        )
    }

    data class ColorResourceIds(
        @ColorRes val textColor: Int, @ColorRes val lineColor: Int
    )

    data class Colors(
        @ColorInt val textColor: Int, @ColorInt val lineColor: Int
    )
}
