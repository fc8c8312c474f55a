package widget

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * Search-field clear button of the link SDK's list screens: [clearIcon] shows at the end of the
 * field while it holds text, and a tap on it empties the field. Focus changes go to
 * [onFocusChanged] (the screens move their toolbar with it).
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.attachClearButton(onFocusChanged: (View, Boolean) -> Unit, clearIcon: Drawable) {
    val showIcon = {
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawables[0], drawables[1], if (text.isNullOrEmpty()) null else clearIcon, drawables[3]
        )
    }
    showIcon()
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = showIcon()
    })
    setOnFocusChangeListener { view, hasFocus -> onFocusChanged(view, hasFocus) }
    setOnTouchListener { _, event ->
        val icon = compoundDrawablesRelative[2]
        // The icon sits inside the end padding; a release over it clears the text.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            (if (layoutDirection == View.LAYOUT_DIRECTION_RTL) event.x <= paddingEnd + icon.bounds.width()
            else event.x >= width - paddingEnd - icon.bounds.width())
        ) {
            setText("")
            true
        } else {
            false
        }
    }
}
