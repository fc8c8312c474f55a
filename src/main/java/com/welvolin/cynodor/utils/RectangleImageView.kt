package com.welvolin.cynodor.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Square image view whose height is forced to match its width whatever the layout asks for.
 */
class RectangleImageView (context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    // The width spec is used for both dimensions, so the view is always as tall as it is wide
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
