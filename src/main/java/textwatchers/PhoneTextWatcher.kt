package textwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Shows a US phone number as it is typed: "(555) 123-4567". Only the digits count (at most ten);
 * the cursor goes to the end after each change.
 */
class PhoneTextWatcher(private val field: EditText) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val formatted = format(s.toString())
        if (formatted == s.toString()) return
        formatting = true
        field.setText(formatted)
        field.setSelection(formatted.length)
        formatting = false
    }

    companion object {
        /** "5551234567" -> "(555) 123-4567"; shorter inputs are formatted as far as they go. */
        fun format(text: String): String {
            val d = text.filter { it in '0'..'9' }.take(10)
            return when {
                d.isEmpty() -> ""
                d.length <= 3 -> "($d"
                d.length <= 6 -> "(${d.substring(0, 3)}) ${d.substring(3)}"
                else -> "(${d.substring(0, 3)}) ${d.substring(3, 6)}-${d.substring(6)}"
            }
        }
    }
}
