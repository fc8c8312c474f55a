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

/** Removes the overlays shown over the capture screen (the fragments tagged "OVERLAY_..."). */
fun removeOverlays(fragmentManager: FragmentManager) {
    val overlays = fragmentManager.fragments.filter { it.tag?.startsWith("OVERLAY_") == true }
    if (overlays.isEmpty()) return
    val transaction = fragmentManager.beginTransaction()
    overlays.forEach { transaction.remove(it) }
    transaction.commit()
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
