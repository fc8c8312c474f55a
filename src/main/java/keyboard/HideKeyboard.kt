package keyboard

import android.view.View
import extensions.hideKeyboard

/** The pay split edit screen's name for View.hideKeyboard. */
object HideKeyboard {
    @JvmStatic
    fun hide(view: View) = view.hideKeyboard()
}
