/*
 * Logs the outcome of a push token registration. On failure it logs the exception's localized
 * message at error level, and on success it logs a fixed message at info level.
 */
package push;

import android.util.Log;

import androidx.camera.core.StringBuilderFactory;

import com.sendbird.android.exception.SendbirdException;

import app.handler.GcmTokenHandler;
import app.push.PushTokenRegistrationStatus;

public final class RegisterCallback implements GcmTokenHandler {

    /**
     * Shared instance; the class has no fields, so one instance serves every caller.
     */
    public static final RegisterCallback INSTANCE = new RegisterCallback();

    @Override
    public final void onRegistered(PushTokenRegistrationStatus user, SendbirdException sendbirdException) {
        int notificationId = MessageNotifier.NOTIFICATION_ID;
        if (sendbirdException != null) {
            // The builder starts empty, so the logged text is only the localized message.
            Log.e("Sendbird", StringBuilderFactory.create("").append(sendbirdException.getLocalizedMessage()).toString());
        } else {
            Log.i("Sendbird", "Success register");
        }
    }
}
