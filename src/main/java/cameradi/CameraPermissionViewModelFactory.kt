package cameradi

import camera.CameraPermissionHandler
import camerapermission.CameraPermissionComponent
import com.welvolin.bgc.camera.views.CameraPermissionFragment

/** Builds the camera permission step's handler from the host's component and injects it. */
class CameraPermissionViewModelFactory(val component: CameraPermissionComponent) {
    fun inject(fragment: CameraPermissionFragment) {
        fragment.viewModel = CameraPermissionHandler(component.getNavigator(), fragment)
    }
}
