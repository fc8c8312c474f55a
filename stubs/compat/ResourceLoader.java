// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Stand-in piece of the selfie recogniser SDK (not served): loads a drawable resource. */
public final class ResourceLoader {

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
