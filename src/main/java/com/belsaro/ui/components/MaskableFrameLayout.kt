/*
 * Frame layout that keeps its children from drawing inside clipOutPath, and draws normally while
 * the path is null.
 */
package com.belsaro.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

class MaskableFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var clipOutPath: Path? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun dispatchDraw(canvas: Canvas?) {
        clipOutPath?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Clipping before super.dispatchDraw affects only the children, and the DIFFERENCE
                // operation below cuts out the same area on older API levels.
                canvas?.clipOutPath(it)
            } else {
                @Suppress("DEPRECATION") canvas?.clipPath(it, Region.Op.DIFFERENCE)
            }
        }
        super.dispatchDraw(canvas)
    }
}
