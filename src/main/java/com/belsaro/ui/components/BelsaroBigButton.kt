/*
 * A big button view that feeds variant-driven colors into ColorAnimatedButton through its
 * resolveResource, applyValue, applyResource and createAnimator overrides. Colors travel as Any
 * and are cast to Number, so they must be color ints or color resource ids. The label and spinner
 * come from the inflated arg_big_button layout. setLoading clears the label and tints the spinner;
 * text set while loading is kept and restored when loading ends.
 */
package com.belsaro.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import io.ui.ButtonVariant
import io.ui.ColorAnimatedButton
import com.belsaro.R
import extensions.show
import kotlinx.android.synthetic.main.arg_big_button.*

internal class BelsaroBigButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ColorAnimatedButton<Any, Any>(context, attrs, defStyleAttr) {

    // The text setter reads this flag, so a label cleared for loading stays empty.
    private var loading: Boolean = false

    var text: String = ""
        set(value) {
            field = value
            this@BelsaroBigButton.bigButtonLabel.text = if (loading) null else field
        }

    var type: ButtonVariant = ButtonVariant.PRIMARY
        set(value) {
            field = value
            // Recolors at once, without animation, when the variant changes.
            refresh(false)
        }

    // Attributes are read before recycle. The layout is inflated before the text and type setters
    // run, because both setters touch bigButtonLabel.
    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.BelsaroBigButton,
            defStyleAttr,
            0
        ).apply {
            // This is 0 when the attribute is unset; a value that matches no variant falls back to
            // PRIMARY below.
            val type = getInt(R.styleable.BelsaroBigButton_arg_big_button_type, 0)
            val text = getString(R.styleable.BelsaroBigButton_arg_big_button_text).orEmpty()

            recycle()

            inflate(context, R.layout.arg_big_button, this@BelsaroBigButton)
            background = ResourcesCompat.getDrawable(
                this@BelsaroBigButton.resources,
                R.drawable.arg_big_button_background,
                null
            )

            this@BelsaroBigButton.text = text
            this@BelsaroBigButton.type = ButtonVariant.values().firstOrNull { it.value == type } ?: ButtonVariant.PRIMARY
        }
    }

    // SRC_IN keeps the background's shape and replaces its color with the given color int.
    override fun applyValue(colorValue: Any) {
        background.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                (colorValue as Number).toInt(), BlendModeCompat.SRC_IN
            )
        )
    }

    override fun applyResource(colorResource: Any) {
        background.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(
                    context,
                    (colorResource as Number).toInt()
                ), BlendModeCompat.SRC_IN
            )
        )
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading

        bigButtonSpinner.show(!loading)

        if (loading) {
            // While loading, the spinner takes the variant's inactive content color.
            bigButtonSpinner.indeterminateDrawable.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        context, type.inactiveContentColor
                    ), BlendModeCompat.SRC_IN
                )
            )
        }

        this@BelsaroBigButton.bigButtonLabel.text = if (loading) null else text
    }

    override fun createAnimator(newColor: Any, animColor: Any): ValueAnimator =
        animateColors((newColor as Number).toInt(), (animColor as Number).toInt())

    // Disabled takes precedence: a button that is both disabled and pressed gets
    // disabledTintColor.
    override fun resolveResource(disabled: Boolean, pressed: Boolean): Any = if (disabled) {
        type.disabledTintColor
    } else {

        if (pressed) {
            type.pressedTintColor
        } else {
            type.normalTintColor
        }
    }

    // Recomputes the label color from isEnabled before the base refresh runs.
    override fun refresh(animate: Boolean) {
        bigButtonLabel.setTextColor(ContextCompat.getColor(
            context,
            textColor
        ))
        super.refresh(animate)
    }

    private val textColor
        get() = if (isEnabled) {
            type.activeContentColor
        } else type.inactiveContentColor
}
