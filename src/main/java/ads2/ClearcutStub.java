/*
 * Binder stub base whose asInterface turns an IBinder into a Clearcut: a null binder gives null, a
 * same-process object is returned directly, and any other binder is wrapped in a ClearcutProxy.
 */
package ads2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ClearcutStub extends BinderStub implements Clearcut {
    public static Clearcut asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
        if (queryLocalInterface instanceof Clearcut) {
            return (Clearcut) queryLocalInterface;
        }
        return new ClearcutProxy(iBinder);
    }

    protected ClearcutStub() {
        super((String) null);
    }
}
