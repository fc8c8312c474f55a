package com.lanlazo.obrerio.workflow.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView

/**
 * The overlay's countdown before an automatic capture: shows the seconds left, one a second, each
 * number played with the set animation, and hides itself at zero.
 */
class CountdownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())
    private var seconds = 3
    private var remaining = 0
    private var animationRes = 0

    private val tick = object : Runnable {
        override fun run() {
            if (remaining <= 0) {
                visibility = View.GONE
                return
            }
            text = remaining.toString()
            // 0 means no animation.
            if (animationRes != 0) startAnimation(AnimationUtils.loadAnimation(context, animationRes))
            remaining--
            handler.postDelayed(this, 1000L)
        }
    }

    /** True while a countdown is running. */
    val isRunning: Boolean
        get() = remaining > 0

    /** Seconds the next countdown starts from. */
    fun setTime(seconds: Int) {
        this.seconds = seconds
    }

    /** The animation each number is shown with; 0 shows the numbers without one. */
    fun setAnimation(animationRes: Int) {
        this.animationRes = animationRes
    }

    /** Shows the view and starts the countdown from the set time. */
    fun show() {
        handler.removeCallbacks(tick)
        remaining = seconds
        visibility = View.VISIBLE
        tick.run()
    }

    /** Stops a running countdown; the view keeps its visibility. */
    fun stopTimer() {
        handler.removeCallbacks(tick)
        remaining = 0
        clearAnimation()
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }
}
