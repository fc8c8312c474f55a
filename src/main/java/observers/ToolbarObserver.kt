package observers

import androidx.lifecycle.Observer
import com.welvolin.uikit.main.HcToolbar

/** Shows each screen name it gets as the toolbar's title. */
class ToolbarObserver(private val toolbar: HcToolbar, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        toolbar.title.text = value
    }
}
