/*
 * Serves a mute-this-ad reason both locally and over Binder. The getters return the two stored
 * strings, and onTransact answers code 1 with the description field and code 2 with the reason
 * field. asInterface turns an IBinder into a MuteThisAdReason, preferring an in-process object and
 * falling back to MuteThisAdReasonProxy.
 */
package ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class MuteThisAdReasonStub extends BinderStub implements MuteThisAdReason {
    public final String reason;

    public final String description;

    public MuteThisAdReasonStub(String name, String description) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.description = name;
        this.reason = description;
    }

    public static MuteThisAdReason asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the local object attached for this descriptor when the
        // binder lives in this process, which avoids a parcel round trip; otherwise it gives null
        // and the caller gets a proxy.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        if (iInterfaceQueryLocalInterface instanceof MuteThisAdReason) {
            return (MuteThisAdReason) iInterfaceQueryLocalInterface;
        }
        return new MuteThisAdReasonProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        String str;
        switch (i) {
            case 1:
                str = this.description;
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            case 2:
                String str2 = this.reason;
                parcel2.writeNoException();
                parcel2.writeString(str2);
                return true;
            // Unknown codes return false without writing anything to the reply.
            default:
                return false;
        }
    }

    @Override
    public final String getReason() throws RemoteException {
        return this.reason;
    }

    @Override
    public final String getDescription() throws RemoteException {
        return this.description;
    }
}
