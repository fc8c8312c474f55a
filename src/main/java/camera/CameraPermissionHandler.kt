package camera

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import actions.ActionHandler
import com.welvolin.bgc.BgcNavigator

/**
 * What the background check's camera permission step (CameraPermissionFragment) is bound to: the
 * allow button goes on to the license instructions once the camera may be used (asking for it
 * when it may not: allowed, the next tap goes on), the close icon and "not now" leave the flow.
 */
class CameraPermissionHandler(navigator: BgcNavigator, fragment: Fragment) :
    ActionHandler(Taps(navigator, fragment)) {

    class Taps(val navigator: BgcNavigator, val fragment: Fragment) : ActionHandler.Target {
        override fun onIconClick() = navigator.close()

        override fun onActionClick() {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                navigator.showLicenseInstructions()
            } else {
                fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }

        override fun onSecondaryClick() = navigator.close()
    }

    companion object {
        const val REQUEST_CAMERA = 12
    }
}
