/*
 * Singleton callback that logs the result of a Sendbird push token registration: the exception's
 * localized message at error level, or a success line at info level.
 */
package ra0;

import android.util.Log;

import com.sendbird.android.exception.SendbirdException;

import app.handler.GcmTokenHandler;

import kotlin.jvm.internal.Intrinsics;

import app.push.PushTokenRegistrationStatus;

public final class PushRegistrationListener implements GcmTokenHandler
{
    public static final PushRegistrationListener instance;
    
    @Override
    public final void onRegistered(final PushTokenRegistrationStatus pushToken, final SendbirdException e) {
        if (e != null) {
            // stringPlus with an empty prefix turns a null message into the text "null" instead of
            // throwing.
            Log.e("Sendbird", Intrinsics.stringPlus("", e.getLocalizedMessage()));
        }
        else {
            Log.i("Sendbird", "Success register");
        }
    }
    
    static {
        instance = new PushRegistrationListener();
    }
}
