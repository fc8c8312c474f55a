package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belsaro.R

/** Puts the screen in the capture workflow's container in place of the current one. */
fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment) {
    fragmentManager.beginTransaction()
        .replace(R.id.container, fragment, fragment.javaClass.simpleName)
        .commit()
}

object Fragments {
    /** Shows the screen over the current one; back returns to it. */
    @JvmStatic
    fun show(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }
}
