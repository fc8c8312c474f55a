/*
 * Receives app events through a binder under the IAppEventListener descriptor and passes each pair
 * of strings to the wrapped AppEventHandler. The pair arrives either as a binder transaction or as
 * a direct call.
 */
package ads2;

import android.os.Parcel;

import events.AppEventHandler;

public final class AppEventListenerStub extends BinderStub implements PreferenceSetter {
    public static final int interfaceCode = 0;
    public final AppEventHandler listener;

    public AppEventListenerStub(AppEventHandler listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = listener;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 1 is handled; any other code returns false and nothing is read
        // from the parcel.
        if (i != 1) {
            return false;
        }
        // The two strings are read in the order the sender wrote them, and then an empty reply
        // with no exception is written.
        this.listener.onAppEvent(parcel.readString(), parcel.readString());
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        this.listener.onAppEvent(str, str2);
    }
}
