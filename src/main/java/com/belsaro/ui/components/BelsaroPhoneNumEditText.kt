/*
 * Phone number field made from an inflated layout: a locale button with a flag and calling code, a
 * text input, and a floating label that shows either the hint or a validation error. setCountry
 * sets the calling code and swaps in a formatting watcher for that region. setText strips that
 * code before display, and the text listener adds it back when reporting edits, so callers deal in
 * full numbers such as +447911123456 while the input shows only the national part. Focus changes
 * drive the selected state, which hides the placeholder while editing, and report blur. Call
 * setCountry before setText, because the prefix removal uses the current calling code.
 */
package com.belsaro.ui.components

import android.content.Context
import android.graphics.Paint
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belsaro.R
import com.google.android.material.imageview.ShapeableImageView
import app.forms2.ImageUtils
import app.util.FlagUrls

class BelsaroPhoneNumEditText : ConstraintLayout {

    /**
     * Any non-null value, even an empty string, switches the label and background to the error
     * look, and only null restores the hint.
     */
    var validationErrorText: String? = null
        set(value) {
            field = value
            updateHintState()
        }

    var hint: String = ""
        set(value) {
            field = value
            updateHintState()
        }

    private var localeButtonClickListener: LocaleButtonClickListener? = null
    private var valueChangeListener: ((String) -> Unit)? = null
    private var onBlurListener: (() -> Unit)? = null

    /**
     * Last value passed to setText, without the calling code; an edit that leaves the input equal
     * to it is not reported.
     */
    private var text = ""
    /**
     * Empty until setCountry runs, then a plus sign followed by the numeric code.
     */
    private var callingCode: String = ""

    /**
     * Only the region formatting watcher is kept here so setCountry can remove it; the reporting
     * watcher added in onFinishInflate is not stored.
     */
    private var textWatcher: TextWatcher? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Every constructor goes through initFromAttributes, whose body runs after all property
     * initializers, so viewCache is ready when the hint setter needs it.
     */
    constructor(context: Context) : super(context) {
        this.initFromAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        this.initFromAttributes(attrs)
    }

    private fun setBackground(error: Boolean) {
        val backgroundDrawableId = if (error) {
            R.drawable.arg_red_rounded_background
        } else {
            R.drawable.arg_edit_text_background
        }
        background = ResourcesCompat.getDrawable(resources, backgroundDrawableId, null)
    }

    /**
     * Wires the locale button, focus and text listeners once the inflated children exist, then
     * sets the placeholder for the current selection.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        setBackground(false)

        val inputText = getCachedView<EditText>(R.id.inputText)

        inputText.paintFlags = inputText.paintFlags or Paint.SUBPIXEL_TEXT_FLAG

        val localeButton = getCachedView<ConstraintLayout>(R.id.localeButton)
        localeButton.setOnClickListener { view ->
            onLocaleButtonClick(
                this,
                view
            )
        }
        inputText.setOnFocusChangeListener { view, hasFocus ->
            onInputFocusChange(
                this,
                view,
                hasFocus
            )
        }
        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val textFieldValue = inputText.text?.toString() ?: ""

                // Skips the echo of setText: after setText(x) the input holds x, which equals
                // text, so no change is reported.
                if (textFieldValue == text) {
                    return
                }

                // Example: with callingCode +44, input " 7911 123-456 " trims to "7911 123-456",
                // loses the space and dash, and is reported as +447911123456; blank input is
                // reported as an empty string without the code.
                val trimmedValue = textFieldValue.trim()

                // Reports the calling code followed by the entered digits only.
                val onChangeValue: String =
                    if (trimmedValue.isNotEmpty()) {
                        "$callingCode${trimmedValue.replace("[^0-9]".toRegex(), "")}"
                    } else ""

                valueChangeListener?.invoke(onChangeValue)
            }
        })

        updatePlaceholder()
    }

    fun setCountry(countryCode: String) {
        // getCountryCodeForRegion maps a region such as GB to 44, giving +44; libphonenumber
        // returns 0 for an unknown region, giving +0.
        callingCode =
            "+${com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().getCountryCodeForRegion(
            countryCode
        )}"

        getCachedView<BelsaroTextView>(R.id.localePhoneCode).text = callingCode

        val iconUrl = FlagUrls.flagUrlFor(countryCode)

        getCachedView<ShapeableImageView>(R.id.localeIcon).also { imageView ->
            // No ready or failure callback: the flag just shows once loaded.
            ImageUtils.loadUrl(
                iconUrl,
                imageView,
                null,
                null
            )
        }

        // The previous region's formatter is removed first so only one
        // PhoneNumberFormattingTextWatcher rewrites the input on each edit.
        textWatcher?.also {
            getCachedView<EditText>(R.id.inputText).removeTextChangedListener(it)
        }

        val newTextWatcher = PhoneNumberFormattingTextWatcher(countryCode)
        getCachedView<EditText>(R.id.inputText).addTextChangedListener(newTextWatcher)

        textWatcher = newTextWatcher
    }

    /**
     * Forwards the state to the inner input, because a container's enabled flag does not pass down
     * to its children.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        getCachedView<EditText>(R.id.inputText).isEnabled = enabled
    }

    /**
     * Selection follows input focus, so the placeholder is cleared while the input is focused.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updatePlaceholder()
    }

    fun setText(text: String) {
        // Example: with callingCode +44, +447911123456 becomes 7911123456; a value without that
        // prefix is kept whole.
        this.text = text.removePrefix(callingCode)
        getCachedView<EditText>(R.id.inputText).setText(this.text)
    }

    // Child views are looked up once and then served from the cache.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> getCachedView(id: Int): T {
        return (viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }) as T
    }

    private fun initFromAttributes(attrs: AttributeSet?) {
        // Inflation comes before reading the hint, because the hint setter updates the floating
        // label view.
        inflate(context, R.layout.arg_phone_num_edit_text, this)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.BelsaroFloatingHintEditText, 0, 0
        )

        hint = typedArray.getString(
            R.styleable.BelsaroFloatingHintEditText_arg_hint
        ) ?: ""

        typedArray.recycle()
    }

    private fun updateHintState() {
        if (validationErrorText != null) {
            getCachedView<BelsaroTextView>(R.id.floatingInputHint).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.arg_colorRed
                )
            )
            getCachedView<BelsaroTextView>(R.id.floatingInputHint).text = validationErrorText

            setBackground(true)
        } else {
            getCachedView<BelsaroTextView>(R.id.floatingInputHint).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.arg_colorGrayTransparent40
                )
            )
            getCachedView<BelsaroTextView>(R.id.floatingInputHint).text = hint

            setBackground(false)
        }
    }

    var inputContentDescription: CharSequence
        get() = getCachedView<EditText>(R.id.inputText).contentDescription
        set(value) {
            getCachedView<EditText>(R.id.inputText).contentDescription = value
        }

    private fun updatePlaceholder() {
        getCachedView<EditText>(R.id.inputText).hint =
            if (isSelected) "" else context.getString(R.string.arg_phone_input_placeholder)
    }

    fun setLocaleButtonClickListener(listener: LocaleButtonClickListener) {
        localeButtonClickListener = listener
    }

    fun setOnBlurListener(listener: () -> Unit) {
        onBlurListener = listener
    }

    fun setValueChangeListener(listener: (value: String) -> Unit) {
        valueChangeListener = listener
    }

    interface LocaleButtonClickListener {
        fun onClick()
    }

    companion object {
        /**
         * Companion helpers take the instance explicitly, so the listener lambdas pass this.
         */
        private fun onLocaleButtonClick(instance: BelsaroPhoneNumEditText, view: View?) =
            instance.localeButtonClickListener?.onClick()

        private fun onInputFocusChange(
            instance: BelsaroPhoneNumEditText,
            view: View,
            hasFocus: Boolean
        ) {
            // Blur is reported before the selection changes, so the listener runs while isSelected
            // is still true.
            if (!hasFocus) {
                instance.onBlurListener?.invoke()
            }

            instance.isSelected = hasFocus
        }
    }
}
