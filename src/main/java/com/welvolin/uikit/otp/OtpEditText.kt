/*
 * Draws a fixed row of underlines with one character centered above each, in place of the normal
 * EditText look. onDraw does not call super.onDraw, so only these lines and characters appear and
 * characters past digitCount are never drawn. Click handling is split: an internal listener moves
 * the cursor to the end of the text, then calls whatever listener callers set.
 */
package com.welvolin.uikit.otp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ActionMode
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * Creates a new OtpEditText instance
 *
 * @param context the app/component context
 * @param attrs the view's XML attributes
 */
public class OtpEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private var spacing = 24f
    private var digitCount = 4f
    private var textBottomOffset = 12f
    private var linePaint: Paint
    @JvmField
    var clickListener: View.OnClickListener? = null
    private var strokeWidth = 1f

    init {
        // set color and stroke width in pixels
        val multi = context.resources.displayMetrics.density
        // Converts the 1dp stroke into pixels; spacing and textBottomOffset below get the same
        // density scaling.
        strokeWidth *= multi
        linePaint = Paint(paint).apply {
            this.strokeWidth = this@OtpEditText.strokeWidth
            color = resources.getColor(android.R.color.background_dark)
        }

        // Removes the default EditText background so only the drawn underlines show.
        setBackgroundResource(0)
        spacing *= multi
        textBottomOffset *= multi
        digitCount = 4f
        // Registered on super, so this listener stays in place; the override below only stores the
        // outside listener, which runs after the cursor moves.
        super.setOnClickListener {
            setSelection(text!!.length)
            clickListener?.onClick(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val availableWidth = width - paddingRight - paddingLeft
        // With 300px available, spacing 48px and 4 digits: (300 - 3*48) / 4 = 39px per line, and
        // startX then advances by 87px. A negative spacing instead makes the gaps as wide as the
        // lines, 300/7 each.
        val length: Float = if (spacing < 0) availableWidth / (2 * digitCount - 1) else (availableWidth - (digitCount - 1) * spacing) / digitCount

        var startX = paddingLeft
        val bottom = height - paddingBottom

        // Text Width
        val text = text!!
        val textLength = text.length
        val textWidths = FloatArray(textLength)
        paint.getTextWidths(text, 0, textLength, textWidths)

        for (i in 0 until digitCount.toInt()) {
            canvas.drawLine(
                startX.toFloat(),
                bottom.toFloat(),
                startX + length,
                bottom.toFloat(),
                linePaint
            )

            if (text.length > i) {
                val middle = startX + length / 2
                canvas.drawText(
                    text,
                    i,
                    i + 1,
                    middle - textWidths[0] / 2.0f,
                    bottom - textBottomOffset,
                    paint
                )
            }
            startX += if (spacing < 0) (2 * length).toInt() else (length + spacing).toInt()

        }

    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        this.clickListener = l
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback) {
        // Any attempt to customize the selection action mode fails with this exception.
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

}
