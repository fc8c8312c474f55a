// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import camera.CameraView;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the activity the recogniser's media
 * sources (its camera view) live in, which a flow is made for.
 */
public final class MediaSources {

    public static Activity create(CameraView cameraView) {
        Context context = cameraView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
