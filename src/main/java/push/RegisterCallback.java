package push;

import android.util.Log;

import androidx.camera.core.m0_2;

import com.sendbird.android.exception.SendbirdException;

import m60.v_2;

public final class RegisterCallback implements v_2 {

    /**
     * The callback keeps no state, so one shared instance serves every registration.
     */
    public static final RegisterCallback INSTANCE = new RegisterCallback();

    @Override
    public final void a(b80.b_2 user, SendbirdException sendbirdException) {
        int notificationId = MessageNotifier.NOTIFICATION_ID;
        // A null exception means success. Otherwise only the message text is logged.
        if (sendbirdException != null) {
            Log.e("Sendbird", m0_2.c("").append(sendbirdException.getLocalizedMessage()).toString());
        } else {
            Log.i("Sendbird", "Success register");
        }
    }
}
