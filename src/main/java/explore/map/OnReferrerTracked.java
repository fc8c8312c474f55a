/*
 * After a referrer-tracking response, logs the stored lead key joined with the response message,
 * then clears the lead key both in memory and in preferences.
 */
package explore.map;

import android.util.Log;

import app.driver.SessionStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.welvolin.explore_car.data.models.TrackReferrerResponse;

import kotlin.Unit;

public final class OnReferrerTracked extends Lambda implements Function1 {

    public final ExploreCarsViewModel viewModel;

    public OnReferrerTracked(ExploreCarsViewModel exploreCarsViewModel) {

        super(1);
        this.viewModel = exploreCarsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        TrackReferrerResponse trackReferrerResponse = (TrackReferrerResponse) obj;
        SessionStore sessionStore = this.viewModel.userSession;
        // A null key is logged as an empty prefix in front of the message.
        String str = sessionStore.trackLeadKey;
        if (str == null) {
            str = "";
        }
        Log.e("Sent", Intrinsics.stringPlus(str, trackReferrerResponse.getMessage()));
        // Clear the stored lead once it has been reported
        if (!Intrinsics.areEqual(sessionStore.trackLeadKey, "")) {
            // This is reached for a null key too, because null is not equal to "". An
            // already-empty key skips both the reset and the preference write.
            sessionStore.trackLeadKey = "";
            sessionStore.writePreference("KEY_TRACK_LEAD", "");
        }
        return Unit.INSTANCE;
    }
}
