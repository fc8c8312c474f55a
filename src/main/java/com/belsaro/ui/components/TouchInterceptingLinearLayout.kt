/*
 * Linear layout that, while interceptingTouchEvents is true, takes every touch event from its
 * children and handles it itself; the default false passes them through.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class TouchInterceptingLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var interceptingTouchEvents = false

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return interceptingTouchEvents
    }
}
