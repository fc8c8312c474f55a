package app.ui

import com.google.android.material.textfield.TextInputLayout

/** Shows the message under the field; a null or empty message clears it. */
fun TextInputLayout.showError(message: String?) {
    error = if (message.isNullOrEmpty()) null else message
    isErrorEnabled = !message.isNullOrEmpty()
}
