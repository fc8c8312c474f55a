package camerapermission;

/**
 * Implemented by the activity that hosts the camera permission step.
 */
public interface CameraPermissionParentProvider {
    CameraPermissionComponent cameraPermissionComponent();
}
