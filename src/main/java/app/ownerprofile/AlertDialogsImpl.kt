/*
 * Turns the owner profile navigator's requests into work on one hosting activity: a fragment
 * transaction for the detail, a call to the app navigator for show, and a framework alert dialog.
 * Nothing is kept between calls besides the activity and navigator given at construction.
 */
package app.ownerprofile

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.hyrecarandroid.R
import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment
import navigation.NavSource

/**
 * Owner profile navigation inside the hosting activity: the owner's detail goes into its
 * container (arguments "OwnerId" and "key_nav"), the chat is opened through the app navigator.
 */
class AlertDialogsImpl(private val activity: FragmentActivity, private val appNavigator: AppNavigator) : AlertDialogs {

    override fun openOwnerDetail(ownerId: String, source: NavSource) {
        val fragment = OwnerProfileDetailFragment()
        fragment.arguments = android.os.Bundle().apply {
            putString("OwnerId", ownerId)
            putSerializable("key_nav", source)
        }
        // Replacing puts the detail over whatever fills the container, and the back stack entry
        // lets Back bring that screen back.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, OwnerProfileDetailFragment::class.java.simpleName)
            .addToBackStack(null)
            .commit()
    }

    override fun show(ownerId: String) {
        appNavigator.openImageViewer(activity, ownerId)
    }

    /**
     * The button has no listener, so it only closes the dialog.
     */
    override fun showDialog(title: String, button: String, message: String) {
        AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, null)
            .show()
    }
}
