/*
 * Stand-in for an internal ML Kit face-detection class under the R8 name the code uses (see s3_2):
 * the detector factory that the component registrar (app.flexbox.AppUtils.create) makes from s3_2.
 */
package com.google.android.gms.internal.mlkit_vision_face;

public final class t3_2 {
    public final s3_2 shared;

    public t3_2(s3_2 shared) {
        this.shared = shared;
    }
}
