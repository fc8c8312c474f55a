// Stand-in (part P6): the cloud-messaging IPC client's request-failed exception under the name the
// tree's copy (app/rpc) uses; that library is not served.
package com.google.android.gms.cloudmessaging;

public final class zzp extends Exception {
    public zzp(String message) {
        super(message);
    }
}
