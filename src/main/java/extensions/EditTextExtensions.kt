package extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.MutableLiveData

/** Two-way text: the field starts with the live value and writes every edit back to it. */
fun EditText.bindText(value: MutableLiveData<String>) {
    if (text.toString() != (value.value ?: "")) setText(value.value ?: "")
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val typed = s?.toString() ?: ""
            if (value.value != typed) value.value = typed
        }
    })
}
