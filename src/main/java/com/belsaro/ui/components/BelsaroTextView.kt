/*
 * Text view that ORs Paint.SUBPIXEL_TEXT_FLAG into its paint flags in an init block that every
 * constructor runs, keeping any flags already set.
 */
package com.belsaro.ui.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BelsaroTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    init {
        applyUnderline()
    }

    private fun applyUnderline() {
        paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG
    }
}
