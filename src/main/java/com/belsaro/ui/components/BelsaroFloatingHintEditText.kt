/*
 * A form field built from an inflated layout with an input, a placeholder, a floating hint label
 * and a password reveal button. Property setters push their values straight into those views:
 * hint, inputType and errorText restyle the hint and background, and inputType and the reveal
 * button switch the password transformation. Focus changes and setText call animateHint. It picks
 * one of three HintAnimation configurations and plays their values as one AnimatorSet. The text
 * watcher uses pendingText to keep text set by code from reaching the value change listener. The
 * layout must be inflated (readAttributes in init) before any setter touches the child views.
 */
package com.belsaro.ui.components

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belsaro.R
import kotlinx.android.synthetic.main.arg_floating_hint_edit_text.view.*

internal class BelsaroFloatingHintEditText @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    // Updates the placeholder and refreshes the floating hint, which shows this text only while
    // errorText is null.
    var hint: String = ""
        set(value) {
            field = value
            inputPlaceholder.text = value
            refreshHintState()
        }

    // Setting this reapplies the input type at once. Only a value exactly equal to
    // TYPE_TEXT_VARIATION_PASSWORD shows the reveal button.
    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            applyInputType()
        }

    // Has no backing field and reads and writes the inner input's description directly.
    var inputContentDescription: CharSequence
        get() = inputText.contentDescription
        set(value) {
            inputText.contentDescription = value
        }

    // Non-null switches the hint to red error text and the background to the error drawable, and
    // null restores both. The hint position only changes on the next animateHint.
    var errorText: String? = null
        set(value) {
            field = value
            refreshHintState()
        }

    private val hintAnimationDuration by lazy {
        resources.getInteger(R.integer.arg_edit_text_hint_animation_duration).toLong()
    }

    // Holds text set through setText so the watcher can skip it. It is cleared by the first edit
    // that differs.
    private var pendingText: String? = null
    private var passwordRevealed = false
    // Both labels load lazily on first use by the reveal button.
    private val revealButtonOnText by lazy {
        resources.getString(R.string.arg_edit_text_reveal_password_on)
    }
    private val revealButtonOffText by lazy {
        resources.getString(R.string.arg_edit_text_reveal_password_off)
    }

    private var blurListener: Function0<Unit>? = null
    private var valueChangeListener: Function1<String, Unit>? = null
    private var passwordDisplayChangeListener: Function1<Boolean, Unit>? = null

    // Inflates the layout and applies XML attributes. The hint and inputType setters called there
    // need the child views to exist.
    init {
        readAttributes(attributeSet)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        background = ResourcesCompat.getDrawable(resources, R.drawable.arg_edit_text_background, null)

        inputText.apply {
            paintFlags = paintFlags or Paint.SUBPIXEL_TEXT_FLAG
            // Focus drives the selected state, the blur callback and the hint animation.
            setOnFocusChangeListener { v, hasFocus -> onInputFocusChanged(v, hasFocus) }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Suppresses the callback for code-set text. After setText("abc"), the watcher
                    // sees "abc" equal to pendingText and returns. Typing "abcd" then clears
                    // pendingText and reports "abcd".
                    if (inputtedText.toString() == pendingText) {
                        return
                    }

                    pendingText = null
                    valueChangeListener?.invoke(s.toString())
                }
            })
        }
    }

    /**
     * Sets enabled status of all sub-views
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        inputPlaceholder.isEnabled = enabled
        inputText.apply {
            isEnabled = enabled
            // Making the input non-focusable when disabled also stops focus changes, and with them
            // the hint animation.
            isFocusable = enabled
        }
    }

    // pendingText must be set before setText so the watcher fires while it already holds the new
    // value. animateHint(false) snaps the hint to its end state with zero durations.
    fun setText(text: String) {
        pendingText = text
        inputText.setText(text)
        animateHint(false)
    }

    // Only changes what is shown when inputType is the password variation. Otherwise the
    // transformation stays null.
    fun setPasswordRevealed(value: Boolean) {
        passwordRevealed = value
        applyInputType()
    }

    fun setOnBlurListener(listener: Function0<Unit>) {
        blurListener = listener
    }

    fun setPasswordDisplayChangeListener(listener: Function1<Boolean, Unit>) {
        passwordDisplayChangeListener = listener
    }

    fun setValueChangeListener(listener: Function1<String, Unit>) {
        valueChangeListener = listener
    }

    private fun refreshHintState() {
        // Chooses between normal and error styling for the floating hint text, color and
        // background.
        when (errorText) {
            null -> {
                floatingInputHint.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.arg_colorGrayTransparent40))
                    text = this@BelsaroFloatingHintEditText.hint
                }
                setBackground(false)
            }
            else -> {
                setBackground(true)
                floatingInputHint.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.arg_colorRed))
                    text = errorText
                }
            }
        }
    }

    private fun applyInputType() {
        inputText.inputType = inputType
        when (inputType) {
            InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                revealPasswordButton.visibility = View.VISIBLE
                // Toggles the flag, reapplies the transformation, tells the listener the new
                // state, then puts the cursor after the last character.
                revealPasswordButton.setOnClickListener {
                    passwordRevealed = !passwordRevealed

                    setPasswordRevealed(passwordRevealed)
                    passwordDisplayChangeListener?.invoke(passwordRevealed)

                    inputText.setSelection(inputtedText.length)
                }
                when {
                    passwordRevealed -> {
                        inputText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        revealPasswordButton.text = revealButtonOffText
                    }
                    else -> {
                        inputText.transformationMethod = PasswordTransformationMethod.getInstance()
                        revealPasswordButton.text = revealButtonOnText
                    }
                }
            }
            else -> {
                // Plain input drops any masking and hides the reveal button.
                inputText.transformationMethod = null
                revealPasswordButton.visibility = View.GONE
            }
        }
    }

    private fun setBackground(forError: Boolean) {
        background = ResourcesCompat.getDrawable(resources, when {
            forError -> R.drawable.arg_red_rounded_background
            else -> R.drawable.arg_edit_text_background
        }, null)
    }

    private fun onInputFocusChanged(v: View, hasFocus: Boolean) {
        isSelected = hasFocus

        if (!hasFocus) {
            blurListener?.invoke()
        }

        animateHint()
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        View.inflate(context, R.layout.arg_floating_hint_edit_text, this)
        // The TypedArray is read and then recycled before the method returns.
        val arr = context.obtainStyledAttributes(attributeSet,
                R.styleable.BelsaroFloatingHintEditText, 0, 0)

        // A missing hint attribute becomes an empty string.
        hint = arr.getString(R.styleable.BelsaroFloatingHintEditText_arg_hint) ?: ""

        if (arr.getBoolean(R.styleable.BelsaroFloatingHintEditText_arg_password_input, false)) {
            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        arr.recycle()
    }

    // Cancelled at the start of each animateHint so a running set cannot fight the new one.
    private var currentAnimator: Animator? = null

    private val inputtedText: CharSequence
        get() {
            return inputText.text ?: ""
        }

    private fun animateHint(isAnimated: Boolean = true) {
        currentAnimator?.cancel()

        // Order matters: focus or any text wins over an error. So a focused, empty field with an
        // error still uses the presentation state. The error state applies only when the field is
        // unfocused and empty with errorText set, and hiding covers the rest.
        val anim = when {
            (isSelected || inputtedText.isNotEmpty()) -> hintPresentationAnim
            errorText != null && inputtedText.isEmpty() -> placeholderWithErrorPresentationAnim
            else -> hintHidingAnim
        }

        // Only the hint translation, the hint alpha and the placeholder alpha get durations when
        // animated. The input and placeholder translations always jump (duration 0).
        val containerTranslationAnimator = ObjectAnimator.ofFloat(floatingInputHint, View.TRANSLATION_Y, anim.hintTranslationY())
        containerTranslationAnimator.duration = when {
            isAnimated -> hintAnimationDuration
            else -> 0
        }

        val inputTranslationAnimator = ObjectAnimator.ofFloat(inputText, View.TRANSLATION_Y, anim.inputTranslationY())
        inputTranslationAnimator.duration = 0

        val hintAlphaAnimator = ObjectAnimator.ofFloat(floatingInputHint, View.ALPHA, anim.hintAlpha())
        hintAlphaAnimator.duration = when {
            isAnimated -> anim.hintDuration()
            else -> 0
        }

        val placeholderTranslationAnimator = ObjectAnimator.ofFloat(inputPlaceholder, View.TRANSLATION_Y, anim.placeholderTranslationY())
        placeholderTranslationAnimator.duration = 0

        val placeholderAlphaAnimator = ObjectAnimator.ofFloat(inputPlaceholder, View.ALPHA, anim.placeholderAlpha())
        placeholderAlphaAnimator.startDelay = when {
            isAnimated -> anim.placeholderStartDelay()
            else -> 0
        }
        placeholderAlphaAnimator.duration = when {
            isAnimated -> anim.placeholderDuration()
            else -> 0
        }

        // Each animator is added with its own play call, so all five start together, apart from
        // the placeholder alpha's start delay.
        val animations = AnimatorSet()
        animations.play(containerTranslationAnimator)
        animations.play(inputTranslationAnimator)
        animations.play(hintAlphaAnimator)
        animations.play(placeholderTranslationAnimator)
        animations.play(placeholderAlphaAnimator)

        animations.start()

        currentAnimator = animations
    }

    // Supplies target positions, alpha values and timings for each hint state. Each method feeds
    // exactly one animator in animateHint.
    interface HintAnimation {
        fun placeholderTranslationY(): Float
        fun inputTranslationY(): Float
        fun hintTranslationY(): Float
        fun hintAlpha(): Float
        fun placeholderDuration(): Long
        fun hintDuration(): Long
        fun placeholderAlpha(): Float
        fun placeholderStartDelay(): Long
    }

    // Each configuration is created lazily on first use and receives this view.
    private val hintPresentationAnim: HintAnimation by lazy { HintPresentationAnim(this) }
    private val placeholderWithErrorPresentationAnim: HintAnimation by lazy { PlaceholderErrorPresentationAnim(this) }
    private val hintHidingAnim: HintAnimation by lazy { HintHidingAnim(this) }

    /**
     * HintAnimation under its R8 name, as the state classes HintHidingState (hint hidden),
     * HintPresentationState (hint shown) and PlaceholderErrorPresentationState (placeholder with
     * error) implement it: a() placeholderTranslationY, b()
     * inputTranslationY, c() hintTranslationY, d() placeholderDuration, e() hintDuration, f()
     * placeholderAlpha, g() hintAlpha, h() placeholderStartDelay.
     */
    interface a_2 {
        fun a(): Float
        fun b(): Float
        fun c(): Float
        fun d(): Long
        fun e(): Long
        fun f(): Float
        fun g(): Float
        fun h(): Long
    }

    companion object {
        /**
         * The hint's animation duration, as HintPresentationState and
         * PlaceholderErrorPresentationState read it.
         */
        @JvmStatic
        fun a(view: BelsaroFloatingHintEditText): Long = view.hintAnimationDuration
    }
}
