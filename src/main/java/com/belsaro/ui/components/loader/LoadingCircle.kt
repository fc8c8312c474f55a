/*
 * Shows a connection loader made of ProgressBar rings and drives it with ValueAnimators.
 * startAnimation stores an AppStateViewModel and two callbacks. It then runs one of two modes. In
 * PD mode a single looping ring is shown. Otherwise three concentric rings fill one after another
 * over a time split taken from the model and app config. An infinite pulse that resizes the rings
 * and a dot ticker run alongside either mode. Each frame of the fill animator reports the phase
 * through phaseCall, and once finishRequested is true the next frame swaps in a short animator
 * that completes the rings from where they stand. startAnimation must run before the methods that
 * dispatch phases or dots, because both callbacks are lateinit.
 */
package com.belsaro.ui.components.loader

import accountui.AppStateViewModel
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroTextView
import loading.LoadingPhase
import loading.PhaseDurations
import org.koin.core.component.inject

/**
 * Child views come from the layout inflated in init, and every ring, title and subtitle is looked
 * up by id each time it is used rather than cached.
 */
class LoadingCircle(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs), BelsaroComponent {

    /**
     * Null until startAnimation runs; while it is null, durations fall back to 30 s and 90 s and
     * every flag check reads as false.
     */
    private var animationModel: AppStateViewModel? = null
    /**
     * Calling dispatchPhase or letting a dot frame run before startAnimation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phaseCall: (phase: LoadingPhase) -> Unit
    private lateinit var dotCall: (Int) -> Unit

    /**
     * Holds whichever animator currently fills the rings; the finish path replaces it with its own
     * animator, so a later cancel reaches only the newest one.
     */
    internal var mainAnimator: ValueAnimator? = null
    /**
     * Read on every fill frame; when true, the next frame cancels the running fill and starts the
     * finishing fill. showLoader sets it back to false when its fade ends.
     */
    internal var finishRequested: Boolean = false
    internal var pulseAnimator: ValueAnimator? = null
    private var dotAnimator: ValueAnimator? = null
    /**
     * Set by showLoader and never cleared, so the end of a three-ring finish calls showLoader at
     * most once per view.
     */
    internal var fadeAnimator: ValueAnimator? = null
    internal var fadeEnabled: Boolean = false
    private val exceptionHandler by inject<ExceptionHandler>()

    /**
     * Phase 1 to 3 belongs to the three rings and 4 to 6 to the solo ring; dispatchPhase reports
     * it.
     */
    private var phase = 1
    /**
     * Fill of the current ring on a 0 to 1000 scale; only the three-ring fill updates it, and
     * getThreeCirclesFinishing reads it to place the finish start.
     */
    private var phaseProgress = 1
    /**
     * Overwritten by startMainAnimation and reused as the first ring's length when finishing.
     */
    private var firstCircleDuration = 2 * 1000

    init {
        inflate(context, R.layout.arg_loading_animation, this)
    }

    /**
     * Stores the model and callbacks first because isLooping and every animator read them. It then
     * cancels any earlier pulse so only one pulse resizes the rings, picks the mode and starts the
     * dots. Exceptions are reported to the handler and rethrown.
     */
    fun startAnimation(
        animationModel: AppStateViewModel,
        phaseCallback: (LoadingPhase) -> Unit,
        dotSetCallback: (Int) -> Unit
    ) {
        try {
            this.animationModel = animationModel
            phaseCall = phaseCallback
            dotCall = dotSetCallback
            // Cleared so that a finish computed before the first fill frame counts no progress
            // within the ring.
            phaseProgress = 0
            pulseAnimator?.cancel()

            if (isLooping()) {
                startSoloPhase()
            } else {
                startMainAnimation()
            }

            startDotAnimation()
        } catch (e: Exception) {
            exceptionHandler.captureException(exception = e)
            throw e
        }
    }

    /**
     * Hides the three rings, reports phase 4, 5 or 6, fills progressBarSolo over 240 seconds and
     * pulses its size.
     */
    fun startSoloPhase() {
        try {
            // When the model is already finished, the views are set transparent and ramped back to
            // full opacity before the solo ring starts.
            if (animationModel?.isFinished == true) {
                fadeOutViews()
            }
            findViewById<ProgressBar>(R.id.progressBar3).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progressBar2).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progressBar1).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progressBarSolo).visibility = View.VISIBLE

            // The solo ring uses phases 4 to 6; finishing takes priority over a PD restart.
            phase = when {
                animationModel?.isFinished ?: false -> 6
                animationModel?.isPdRestart ?: false -> 5
                else -> 4
            }
            dispatchPhase()

            // The value runs from 0 to 240000 over 240 seconds; no interpolator is set, so the
            // ValueAnimator default easing applies.
            mainAnimator = ValueAnimator.ofInt(0, 240 * 1000).apply {
                duration = 240 * 1000L
                addUpdateListener { animator ->
                    when {
                        !finishRequested -> {
                            val value = animator.animatedValue as Int
                            // Maps the elapsed value to progress piece by piece: value 400 gives
                            // 10 + 200 = 210, value 5000 gives 400 + 3000 / 20 = 550, and value
                            // 10000 gives 800. After that, progress climbs by one step per 239
                            // units.
                            if (value <= 800)
                                findViewById<ProgressBar>(R.id.progressBarSolo).progress =
                                    (10 + value / 2)
                            if (value in 801..10000)
                                findViewById<ProgressBar>(R.id.progressBarSolo).progress =
                                    (400 + (value - 2000) / 20)
                            if (value > 10000)
                                findViewById<ProgressBar>(R.id.progressBarSolo).progress =
                                    (800 + (value - 10000) / 239)
                        }

                        else -> {
                            // Cancelling the 240-second animator stops its frames, so this branch
                            // runs once. Its replacement fills from the current progress to 1000
                            // in one second.
                            mainAnimator?.cancel()
                            mainAnimator = ValueAnimator.ofInt(
                                findViewById<ProgressBar>(
                                    R.id.progressBarSolo
                                ).progress, 1000
                            ).apply {
                                duration = 1000
                                addUpdateListener { animator ->
                                    val value = animator.animatedValue as Int

                                    findViewById<ProgressBar>(R.id.progressBarSolo).progress =
                                        value

                                    // At full fill the pulse and dots stop and the model's PD
                                    // flags are cleared, so a later isLooping returns false.
                                    if (value >= 1000) {
                                        pulseAnimator?.cancel()
                                        dotAnimator?.cancel()
                                        animationModel?.apply {
                                            isPdRestart = false
                                            isFinished = false
                                            isPdMode = false
                                        }
                                    }
                                }
                            }
                            mainAnimator?.start()
                        }
                    }
                }
                start()
            }

            // The solo ring is 48% of the system display width and shrinks by 0 to 30 dp and back
            // each second; a 1080 px width at density 3 gives 518 px down to about 428 px.
            val animationSize = Resources.getSystem().displayMetrics.widthPixels * 0.48f
            pulseAnimator = ValueAnimator.ofInt(0, 30).apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                duration = 1000L
                addUpdateListener { animator ->
                    val dpValue = (animator.animatedValue as Int)
                    // Assigning new params to progressBar0 shrinks it to 1x1 px and requests a
                    // layout pass, which applies the sizes mutated below.
                    findViewById<ProgressBar>(R.id.progressBar0).layoutParams =
                        ConstraintLayout.LayoutParams(1, 1)
                    findViewById<ProgressBar>(R.id.progressBarSolo).layoutParams.height =
                        (animationSize - dpToPx(dpValue)).toInt()
                    findViewById<ProgressBar>(R.id.progressBarSolo).layoutParams.width =
                        (animationSize - dpToPx(dpValue)).toInt()
                }

                start()
            }
        } catch (e: Exception) {
            exceptionHandler.captureException(exception = e)
            throw e
        }
    }

    /**
     * True only when a model exists and is in PD mode; this is what decides between the solo ring
     * and the three rings.
     */
    fun isLooping(): Boolean {
        return animationModel?.isPdMode ?: false
    }

    /**
     * Sets the rings, title and subtitle to alpha 0, then raises them to full opacity over 400 ms.
     */
    fun fadeOutViews() {
        findViewById<ProgressBar>(R.id.progressBarSolo)?.alpha = 0f
        findViewById<ProgressBar>(R.id.progressBar3)?.alpha = 0f
        findViewById<ProgressBar>(R.id.progressBar2)?.alpha = 0f
        findViewById<ProgressBar>(R.id.progressBar1)?.alpha = 0f
        findViewById<BelsaroTextView>(R.id.connectingSubtitle)?.alpha = 0f
        findViewById<BelsaroTextView>(R.id.connectingTitle)?.alpha = 0f

        // Alpha is value / 400, so it rises from 0.0025 on the first frame to 1 on the last.
        ValueAnimator.ofFloat(1f, 400f).apply {
            duration = 400L
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float

                findViewById<ProgressBar>(R.id.progressBarSolo)?.alpha =
                    value / duration
                findViewById<ProgressBar>(R.id.progressBar3)?.alpha =
                    value / duration
                findViewById<ProgressBar>(R.id.progressBar2)?.alpha =
                    value / duration
                findViewById<ProgressBar>(R.id.progressBar1)?.alpha =
                    value / duration
                findViewById<BelsaroTextView>(R.id.connectingSubtitle)?.alpha =
                    value / duration
                findViewById<BelsaroTextView>(R.id.connectingTitle)?.alpha =
                    value / duration

                // The last frame delivers exactly the end value 400f, and that is where the
                // animator cancels itself.
                if (value == 400f) {
                    cancel()
                }
            }
            start()
        }
    }

    /**
     * Splits the total time into three ring segments and fills progressBar1, 2 and 3 in turn, then
     * starts the pulse.
     */
    fun startMainAnimation() {
        try {
            // The first ring's length comes from config and defaults to 2 s.
            val firstCircleSeconds = Belsaro.instance.config.firstCircleLoadingSeconds ?: 2
            val firstCircleTimeMillis = firstCircleSeconds * 1000

            // The second ring gets phase1Seconds times the config coefficient, truncated to whole
            // seconds; with defaults, 30 * 0.5 = 15 s.
            val secondCircleTimeMillis =
                (((animationModel?.phase1Seconds ?: 30) *
                        (Belsaro.instance.config.secondCircleLoadingCoefficient ?: 0.5f))
                    .toInt()) * 1000

            // The third ring takes what remains of phase2Seconds; with defaults, 90000 - 15000 -
            // 2000 = 73000 ms. The three segments therefore always sum to phase2Seconds * 1000.
            val thirdCircleTimeMillis =
                ((animationModel?.phase2Seconds ?: 90) * 1000) -
                        secondCircleTimeMillis -
                        firstCircleTimeMillis

            val globalTimeMillis =
                firstCircleTimeMillis + secondCircleTimeMillis + thirdCircleTimeMillis

            firstCircleDuration = firstCircleTimeMillis

            mainAnimator = ValueAnimator.ofInt(0, globalTimeMillis).apply {
                duration = globalTimeMillis.toLong()
                // Linear timing keeps each ring's fill proportional to elapsed time, which matches
                // the proportional start point computed by getThreeCirclesFinishing.
                interpolator = LinearInterpolator()
                addUpdateListener { animator ->
                    when {
                        !finishRequested -> {
                            val value = animator.animatedValue as Int
                            var currentPhase = 1
                            var currentProgress = 0
                            var firstProgress = 0
                            var secondProgress = 0
                            var thirdProgress = 0

                            // Each segment maps its elapsed time onto 0 to 1000; with defaults,
                            // ring 1 is value / 2, ring 2 is (value - 2000) / 15 and ring 3 is
                            // (value - 17000) / 73.
                            when {
                                value <= firstCircleTimeMillis -> {
                                    firstProgress = value / (firstCircleTimeMillis / 1000)
                                    currentProgress = firstProgress
                                }
                            }

                            when {
                                // The ranges share their end points, so at a boundary the later
                                // block wins: value 2000 reports phase 2 with ring 2 at 0.
                                value in firstCircleTimeMillis..(firstCircleTimeMillis + secondCircleTimeMillis) -> {
                                    currentPhase = 2
                                    firstProgress = 1000
                                    secondProgress =
                                        (value - firstCircleTimeMillis) / (secondCircleTimeMillis / 1000)
                                    currentProgress = secondProgress
                                }
                            }

                            when {
                                value in (firstCircleTimeMillis + secondCircleTimeMillis)..(firstCircleTimeMillis + secondCircleTimeMillis + thirdCircleTimeMillis) -> {
                                    currentPhase = 3
                                    firstProgress = 1000
                                    secondProgress = 1000
                                    thirdProgress =
                                        (value - (firstCircleTimeMillis + secondCircleTimeMillis)) / (thirdCircleTimeMillis / 1000)
                                    currentProgress = thirdProgress
                                }
                            }

                            // Every frame holds completed rings at 1000 and later rings at 0.
                            phase = currentPhase
                            findViewById<ProgressBar>(R.id.progressBar1).progress = firstProgress
                            findViewById<ProgressBar>(R.id.progressBar2).progress = secondProgress
                            findViewById<ProgressBar>(R.id.progressBar3).progress = thirdProgress
                            phaseProgress = currentProgress

                            // The phase is dispatched on every frame, not only when it changes.
                            dispatchPhase()
                        }

                        else -> {
                            // Cancelling here stops this listener, so the finishing fill starts
                            // only once.
                            mainAnimator?.cancel()
                            startThreeCirclesFinish()
                        }
                    }
                }
                start()
            }

            startPulseAnimation()
        } catch (e: Exception) {
            exceptionHandler.captureException(exception = e)
            throw e
        }
    }

    /**
     * Pulses the three rings from 74% of the system display width. The outer ring shrinks by up to
     * 10 dp, the middle by 50 dp plus up to 15 dp, and the inner by 100 dp plus up to 30 dp. At
     * 1080 px and density 3 that gives about 799, 649 and 499 px at rest.
     */
    fun startPulseAnimation() {
        val animationSize = Resources.getSystem().displayMetrics.widthPixels * 0.74f
        pulseAnimator = ValueAnimator.ofInt(0, 30).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 1000L
            addUpdateListener { animator ->
                val dpValue = (animator.animatedValue as Int)

                findViewById<ProgressBar>(R.id.progressBar0).layoutParams =
                    ConstraintLayout.LayoutParams(1, 1)

                findViewById<ProgressBar>(R.id.progressBar3).layoutParams.height =
                    (animationSize - dpToPx(dpValue / 3)).toInt()
                findViewById<ProgressBar>(R.id.progressBar3).layoutParams.width =
                    (animationSize - dpToPx(dpValue / 3)).toInt()
                findViewById<ProgressBar>(R.id.progressBar2).layoutParams.height =
                    (animationSize - dpToPx(50) - dpToPx(dpValue / 2)).toInt()
                findViewById<ProgressBar>(R.id.progressBar2).layoutParams.width =
                    (animationSize - dpToPx(50) - dpToPx(dpValue / 2)).toInt()
                findViewById<ProgressBar>(R.id.progressBar1).layoutParams.height =
                    (animationSize - dpToPx(100) - dpToPx(dpValue)).toInt()
                findViewById<ProgressBar>(R.id.progressBar1).layoutParams.width =
                    (animationSize - dpToPx(100) - dpToPx(dpValue)).toInt()
            }

            start()
        }
    }

    /**
     * Replays the three-ring fill on a shortened timeline, starting from the point
     * getThreeCirclesFinishing returns, so the rings continue near where the main fill stopped and
     * end full.
     */
    fun startThreeCirclesFinish() {
        val durations = getThreeCirclesFinishing()
        val firstCircleFinishingTimeMillis = durations.firstDuration
        val secondCircleFinishingTimeMillis = durations.secondDuration
        val thirdCircleFinishingTimeMillis = durations.offset

        // Outside PD mode this length equals getAnimationFinishingDuration's result, since both
        // compute endTime() minus startTime.
        mainAnimator = ValueAnimator.ofInt(durations.startTime, durations.endTime()).apply {
            duration = (durations.endTime() - durations.startTime).toLong()
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int

                // Uses the same mapping as the main fill: each segment's elapsed time is divided
                // by its length in thousands to give 0 to 1000.
                if (value <= firstCircleFinishingTimeMillis)
                    findViewById<ProgressBar>(R.id.progressBar1).progress =
                        (value / (firstCircleFinishingTimeMillis / 1000))

                if (value in firstCircleFinishingTimeMillis..(firstCircleFinishingTimeMillis + secondCircleFinishingTimeMillis)) {
                    phase = 2
                    findViewById<ProgressBar>(R.id.progressBar1).progress = 1000
                    findViewById<ProgressBar>(R.id.progressBar2).progress =
                        (value - firstCircleFinishingTimeMillis) / (secondCircleFinishingTimeMillis / 1000)
                }

                if (value in (firstCircleFinishingTimeMillis + secondCircleFinishingTimeMillis)..durations.endTime()) {
                    phase = 3
                    findViewById<ProgressBar>(R.id.progressBar2).progress = 1000
                    findViewById<ProgressBar>(R.id.progressBar3).progress =
                        (value - (firstCircleFinishingTimeMillis + secondCircleFinishingTimeMillis)) / (thirdCircleFinishingTimeMillis / 1000)
                }

                // Once the last value is reached the dots stop; the pulse stops either here or
                // when showLoader's fade ends.
                if (value >= durations.endTime()) {
                    // Fade the loader back in once, unless the model asks to skip it
                    if (fadeEnabled && fadeAnimator == null && animationModel?.skipFadeIn != true) {
                        showLoader()
                    } else {
                        pulseAnimator?.cancel()
                    }
                    dotAnimator?.cancel()
                }

                dispatchPhase()
            }
            start()
        }
    }

    /**
     * Converts with the system display density rather than this view's context resources.
     */
    fun dpToPx(dp: Int): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    // Start point and remaining durations for a fast finish from the current phase and progress
    private fun getThreeCirclesFinishing(): PhaseDurations {
        var startTime = 0
        val firstCircleFinishingTimeMillis = firstCircleDuration
        val secondCircleFinishingTimeMillis = 1000
        var thirdCircleFinishingTimeMillis = 1000

        // Turns the current ring's fill into a 0 to 1 fraction, so phaseProgress 500 gives 0.5.
        val progress = phaseProgress / 1000f

        // Completed rings add their full length and the current ring adds its fraction: phase 2 at
        // 0.5 with a 2000 ms first ring starts at 2000 + 500 = 2500 ms.
        when {
            phase == 1 -> startTime += (firstCircleFinishingTimeMillis * progress).toInt()
            phase > 1 -> startTime += firstCircleFinishingTimeMillis
        }

        when {
            phase == 2 -> startTime += (secondCircleFinishingTimeMillis * progress).toInt()
            phase > 2 -> startTime += secondCircleFinishingTimeMillis
        }

        // Only phase 3 keeps a 1000 ms third ring and advances into it, so progress 0.25 adds 250
        // ms; every other phase gives the third ring 2000 ms.
        thirdCircleFinishingTimeMillis = when {
            phase == 3 -> {
                startTime += (thirdCircleFinishingTimeMillis * progress).toInt()
                thirdCircleFinishingTimeMillis
            }

            else -> {
                2000
            }
        }

        return PhaseDurations(
            firstCircleFinishingTimeMillis,
            thirdCircleFinishingTimeMillis,
            startTime
        )
    }

    /**
     * Cancels any earlier ticker, then keeps sending values from 1 up to 4 to dotCall, one cycle
     * per second, until cancelled.
     */
    fun startDotAnimation() {
        dotAnimator?.cancel()
        dotAnimator = ValueAnimator.ofInt(1, 4).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                dotCall(value)
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // The infinite dot and pulse animators end with the view, so their callbacks stop.
        dotAnimator?.cancel()
        pulseAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Maps phase to a LoadingPhase and passes it to phaseCall; a number outside 1 to 6 returns
     * without calling it.
     */
    fun dispatchPhase() {
        phaseCall(
            when (phase) {
                1 -> LoadingPhase.Phase1
                2 -> LoadingPhase.Phase2
                3 -> LoadingPhase.Phase3
                4 -> LoadingPhase.Phase4
                5 -> LoadingPhase.Phase5
                6 -> LoadingPhase.Phase6
                else -> null
            } ?: return
        )
    }

    /**
     * Tells callers how long finishing will take: a fixed 1100 ms in PD mode, otherwise the span
     * of the timeline startThreeCirclesFinish would play from the current phase and progress.
     */
    fun getAnimationFinishingDuration(): Long {
        return try {
            if (animationModel?.isPdMode == true) {
                return 1100L
            }
            val durations = getThreeCirclesFinishing()
            (durations.endTime() - durations.startTime).toLong()
        } catch (e: Exception) {
            exceptionHandler.captureException(exception = e)
            throw e
        }
    }

    /**
     * Resets the rings, texts and ETA to alpha 1 and fades them to 0 over 400 ms; when the fade
     * ends it stops the pulse and clears finishRequested.
     */
    fun showLoader() {
        findViewById<ProgressBar>(R.id.progressBarSolo)?.alpha = 1f
        findViewById<ProgressBar>(R.id.progressBar3)?.alpha = 1f
        findViewById<ProgressBar>(R.id.progressBar2)?.alpha = 1f
        findViewById<ProgressBar>(R.id.progressBar1)?.alpha = 1f
        findViewById<BelsaroTextView>(R.id.connectingSubtitle)?.alpha = 1f
        findViewById<BelsaroTextView>(R.id.connectingTitle)?.alpha = 1f
        findViewById<BelsaroTextView>(R.id.arg_eta)?.alpha = 1f
        ValueAnimator.ofFloat(1f, 400f).apply {
            duration = 400L
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float

                // (400 - value) / 400 runs from nearly 1 on the first frame down to 0 at value
                // 400.
                findViewById<ProgressBar>(R.id.progressBarSolo)?.alpha =
                    (duration - value) / duration
                findViewById<ProgressBar>(R.id.progressBar3)?.alpha =
                    (duration - value) / duration
                findViewById<ProgressBar>(R.id.progressBar2)?.alpha =
                    (duration - value) / duration
                findViewById<ProgressBar>(R.id.progressBar1)?.alpha =
                    (duration - value) / duration
                findViewById<BelsaroTextView>(R.id.connectingSubtitle)?.alpha =
                    (duration - value) / duration
                findViewById<BelsaroTextView>(R.id.connectingTitle)?.alpha =
                    (duration - value) / duration
                findViewById<BelsaroTextView>(R.id.arg_eta)?.alpha =
                    (duration - value) / duration

                if (value == 400f) {
                    pulseAnimator?.cancel()
                    finishRequested = false
                    cancel()
                }
            }
            start()
            // Stored so that the end of a later finish sees the fade already ran and does not call
            // showLoader again.
            fadeAnimator = this
        }
    }
}
