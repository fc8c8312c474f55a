/*
 * Error callback that holds an owner, a camera id, a config and a size. On error it calls
 * owner.z(). If owner.i(id) holds, it stores owner.B(id, config, size) in owner.z, passes that
 * object's g() to owner.y and then calls owner.l().
 */
package androidx.camera.core;

import android.util.Size;

public final class q0_2 implements androidx.camera.core.impl.q.c_2 {
    public final w0 a;
    public final String b;
    public final androidx.camera.core.impl.i_2 c;
    public final Size d;

    public q0_2(w0 owner, String id, androidx.camera.core.impl.i_2 config, Size size) {
        this.a = owner;
        this.b = id;
        this.c = config;
        this.d = size;
    }

    @Override
    public final void onError() {
        w0 owner = this.a;
        String id = this.b;
        androidx.camera.core.impl.i_2 config = this.c;
        Size size = this.d;
        owner.z();
        // Rebuilds the pipeline only if the camera id is still current.
        if (owner.i(id)) {
            // The assignment happens inside the argument, so owner.z already holds the new object
            // before y receives its g() result.
            owner.y((owner.z = owner.B(id, config, size)).g());
            owner.l();
        }
    }
}
