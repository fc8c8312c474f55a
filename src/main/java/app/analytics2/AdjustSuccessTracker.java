/*
 * Sends each SuccessEvent to Adjust as the Adjust event token fixed for that constant. A null
 * event sends nothing.
 */
package app.analytics2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import kotlin.NoWhenBranchMatchedException;

public final class AdjustSuccessTracker implements SuccessEventHandler {
    @Override
    public final void onSuccess(SuccessEvent event) {
        AdjustEvent adjustEvent;
        // Null is a no-op, so callers such as CompositeHcTracker.track can pass null when an event
        // has no success outcome.
        if (event != null) {
            switch (event) {
                case REGISTRATION_SUCCESS:
                    adjustEvent = new AdjustEvent("365epf");
                    break;
                case LOGIN_SUCCESS:
                    adjustEvent = new AdjustEvent("ixtf9e");
                    break;
                case MITEK_SUCCESS:
                    adjustEvent = new AdjustEvent("7pdypu");
                    break;
                case BGC_SUCCESS:
                    adjustEvent = new AdjustEvent("nhgfvq");
                    break;
                case REQUEST_CAR_SUCCESS:
                    adjustEvent = new AdjustEvent("zh1tlo");
                    break;
                default:
                    // No current constant reaches this, because all five have a case. A new
                    // SuccessEvent constant without a case here throws instead of being dropped
                    // silently.
                    throw new NoWhenBranchMatchedException();
            }
            Adjust.trackEvent(adjustEvent);
        }
    }
}
