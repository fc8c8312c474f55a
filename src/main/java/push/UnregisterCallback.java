package push;

import android.util.Log;

import com.sendbird.android.exception.SendbirdException;

import m60.u_2;

public final class UnregisterCallback implements u_2 {
    @Override
    public final void a(SendbirdException sendbirdException) {
        // This expects a non-null exception. Both outcomes log at error level.
        Log.e("PUSH", sendbirdException.toString());
    }

    @Override
    public final void onComplete() {
        Log.e("PUSH", "Unregister");
    }
}
