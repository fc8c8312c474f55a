/*
 * Holds a single URI to the camera click sound in the device's system media folder.
 */
package camera.settings;

import android.net.Uri;

public final class ShutterSounds {
    public static final Uri shutterSound = Uri.parse(
            "file:///system/media/audio/ui/camera_click.ogg");


}
