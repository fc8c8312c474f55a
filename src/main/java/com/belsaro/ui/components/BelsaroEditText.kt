/*
 * An AppCompatEditText that turns on subpixel text positioning in whichever of its three
 * constructors runs.
 */
package com.belsaro.ui.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

internal class BelsaroEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        applySubpixelText()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applySubpixelText()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        applySubpixelText()
    }

    private fun applySubpixelText() {
        // OR-ing keeps the paint flags the superclass already set and adds only the subpixel one.
        paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG
    }
}
