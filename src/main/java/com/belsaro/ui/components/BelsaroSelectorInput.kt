/*
 * Selector field whose look is recomputed by updateLabels whenever hint, valueText or errorText
 * changes. It has three states. An error shows the error text in red in the floating label and the
 * hint in gray in the value slot. A chosen value shows the hint as a visible floating label and
 * the value in black. With neither, the floating label is hidden and the hint sits in the value
 * slot as a gray placeholder. The value slot is shifted down by a dimension resource while the
 * floating label is visible, and back to zero otherwise.
 */
package com.belsaro.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belsaro.R

class BelsaroSelectorInput
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    // Declared before init, like the fields below it, because init sets hint and the setter
    // reaches the cache through updateLabels.
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    // Holds the label's original colors, captured the first time an error is shown so that
    // clearing the error can restore them; null until then.
    private var floatingHintColors: ColorStateList? = null

    var hint: String = ""
        set(value) {
            field = value
            updateLabels()
        }

    // Null means nothing is selected; an empty string still counts as a selected value.
    var valueText: String? = null
        set(value) {
            field = value
            updateLabels()
        }

    // Takes priority over valueText: while it is non-null, the selected value is not displayed.
    var errorText: String? = null
        set(value) {
            field = value
            updateLabels()
        }

    init {
        // Inflation precedes reading the hint because the hint setter calls updateLabels, which
        // needs the child views.
        inflate(context, R.layout.arg_selector_input, this)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BelsaroSelectorInput, 0, 0)

        hint = typedArray.getString(R.styleable.BelsaroSelectorInput_arg_selector_hint) ?: ""

        typedArray.recycle()
    }

    private fun setBackground(error: Boolean) {
        val backgroundDrawableId = if (error) {
            R.drawable.arg_red_rounded_background
        } else {
            R.drawable.arg_edit_text_background
        }
        background = ResourcesCompat.getDrawable(resources, backgroundDrawableId, null)
    }

    private fun setTextsWithSelectedValue(text: String): Unit = getCachedView<BelsaroTextView>(R.id.selectorFloatingHint).let { hint ->
        hint.alpha = 1f

        getCachedView<BelsaroTextView>(R.id.selectorValue).let { valueInput ->
            valueInput.text = text
            valueInput.setTextColor(ContextCompat.getColor(valueInput.context, R.color.arg_colorBlack))

            with(valueInput.resources) {
                val topMarginDelta = getDimension(R.dimen.arg_selector_value_top_margin_delta)

                // A zero-duration animator moves the value text to the delta at once, below the
                // visible floating label.
                ObjectAnimator
                    .ofFloat(valueInput, View.TRANSLATION_Y, topMarginDelta)
                    .apply {
                        duration = 0
                        start()
                    }
            }
        }
    }

    private fun setTextsWithoutSelectedValue(hint: String): Unit = getCachedView<BelsaroTextView>(R.id.selectorFloatingHint).let { valueHint ->
        valueHint.alpha = 0f

        getCachedView<BelsaroTextView>(R.id.selectorValue).let { valueInput ->
            valueInput.text = hint

            val valueInputContext = valueInput.context

            valueInput.setTextColor(ContextCompat.getColor(valueInputContext, R.color.arg_colorGrayTransparent40))

            with(valueInput.resources) {
                // Zero translation puts the placeholder back in the slot the hidden floating label
                // would otherwise share.
                ObjectAnimator
                    .ofFloat(valueInput, View.TRANSLATION_Y, 0f)
                    .apply {
                        duration = 0
                        start()
                    }
            }
        }
    }

    private fun setTextsWithoutSelectedValueAndError(text: String): Unit = getCachedView<BelsaroTextView>(R.id.selectorFloatingHint).let { hint ->
        hint.alpha = 1f

        getCachedView<BelsaroTextView>(R.id.selectorValue).let { valueInput ->
            valueInput.text = text

            val valueInputContext = valueInput.context
            valueInput.setTextColor(ContextCompat.getColor(valueInputContext, R.color.arg_colorGrayTransparent40))

            with(valueInput.resources) {
                val topMarginDelta = getDimension(R.dimen.arg_selector_value_top_margin_delta)

                ObjectAnimator
                    .ofFloat(valueInput, View.TRANSLATION_Y, topMarginDelta)
                    .apply {
                        duration = 0
                        start()
                    }
            }
        }
    }

    private fun updateLabels() {
        if (errorText != null) {
            setBackground(true)

            // Captured only once, so a repeated error does not store red as the original color.
            if (floatingHintColors == null) floatingHintColors = getCachedView<BelsaroTextView>(R.id.selectorFloatingHint).textColors
            getCachedView<BelsaroTextView>(R.id.selectorFloatingHint).setTextColor(ContextCompat.getColor(context, R.color.arg_colorRed))

            getCachedView<BelsaroTextView>(R.id.selectorFloatingHint).text = this.errorText!!

            setTextsWithoutSelectedValueAndError(hint)
        } else {
            setBackground(false)
            // If no error was ever shown there is nothing to restore, and the label keeps its
            // inflated colors.
            floatingHintColors?.let { getCachedView<BelsaroTextView>(R.id.selectorFloatingHint).setTextColor(it) }
            getCachedView<BelsaroTextView>(R.id.selectorFloatingHint).text = hint

            if (valueText != null) {
                setTextsWithSelectedValue(valueText!!)
            } else {
                setTextsWithoutSelectedValue(hint)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setBackground(false)
    }

    // Child views are looked up once and then served from the cache.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> getCachedView(id: Int): T {
        return (viewCache[id] as T? ?: findViewById<T>(id)?.also { viewCache[id] = it }) as T
    }
}
