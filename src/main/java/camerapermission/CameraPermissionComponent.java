package camerapermission;

/**
 * What the camera permission step of the background check is built from; the host's
 * BgcComponentImpl is it.
 */
public interface CameraPermissionComponent {
    /** The navigator of the flow the step belongs to. */
    com.welvolin.bgc.BgcNavigator getNavigator();
}
