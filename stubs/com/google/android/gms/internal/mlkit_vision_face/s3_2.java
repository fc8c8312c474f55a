/*
 * Stand-in for an internal ML Kit face-detection class under the R8 name the code uses (ML Kit is
 * only served from Google's own repository; see stubs/com/google/mlkit): the shared component made
 * from the app's Context (app.util4.ErrorLogger) that the detector factory t3_2 is built on.
 */
package com.google.android.gms.internal.mlkit_vision_face;

import android.content.Context;

public final class s3_2 {
    public final Context context;

    public s3_2(Context context) {
        this.context = context;
    }
}
