/*
 * Reports login screen events to two optional sinks, an analytics tracker and a UI events
 * dispatcher, both read from the shared singleton instance. Each method fetches each sink again on
 * every call and skips it when it is null, so a missing sink drops only its own part of the
 * report. trackLoginOpened and trackLoginSubmitted report to both sinks. trackMisinformedClicked
 * reports only to the tracker. No state is kept between calls.
 */
package app.link.login;

import com.belsaro.Belsaro;
import com.belsaro.analytics.ScreenEvents;
import com.belsaro.analytics.TrackEvents;

import java.util.Map;

import app.concurrent.ErrorMessages;

import app.analytics3.AnalyticsTracker;

import app.ixlatec.ErrorMapping;
import app.ixlatec.LinkItemSearchResponse;

import app.forms2.UiEventsDispatcher;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class LoginAnalytics {

    public final void trackLoginOpened(LinkItemSearchResponse.LinkItem dataPartner, String partnerUserId,
            String errorCode, ErrorMapping error, boolean hint, String eventSrc) {
        // The message is only formatted with the configured company name and partner when both
        // error and partner are present. With an error but no partner, the error's own message is
        // used. With no error, it is null.
        String errorMessage = error != null && dataPartner != null ? ErrorMessages
                .format(error, Belsaro.Companion.getInstance().getConfig().getCompanyName(), dataPartner) : (error != null
                        ? error.getMessage() : null);
        AnalyticsTracker analyticsTracker$app_release = Belsaro.Companion.getInstance().getSegment$app_release();
        if (analyticsTracker$app_release != null) {
            ScreenEvents event = ScreenEvents.LOGIN_OPEN;
            // Kotlin mapOf keeps null values, so a missing partner gives a linkItem key mapped to
            // null rather than no key. The hint flag is only sent to the tracker.
            Map dataMap = MapsKt.mapOf(new Pair("linkItem", dataPartner != null ? dataPartner.getId() : null), new Pair("accountId", partnerUserId), new Pair("errorCode", errorCode), new Pair("errorMessage", errorMessage), new Pair("hintPresent", hint));
            analyticsTracker$app_release.trackScreen(event, dataMap);
        }
        UiEventsDispatcher publicBi$app_release = Belsaro.Companion.getInstance().getPublicBi$app_release();
        if (publicBi$app_release != null) {
            // The dispatcher's extra map carries only errorCode and errorMessage. The partner id
            // and account id go as separate arguments.
            UiEventsDispatcher.dispatchWithDefaults(publicBi$app_release, "login - opened", dataPartner != null ? dataPartner.getId() : null, partnerUserId, MapsKt.mapOf(new Pair("errorCode", errorCode), new Pair("errorMessage", errorMessage)), eventSrc, 32);
        }
    }

    public final void trackLoginSubmitted(String partnerId, String partnerUserId, String eventSrc) {
        AnalyticsTracker analyticsTracker$app_release = Belsaro.Companion.getInstance().getSegment$app_release();
        if (analyticsTracker$app_release != null) {
            TrackEvents event = TrackEvents.LOGIN_SUBMITTED;
            // The partner id is stored under linkItem and the user id under accountId, the same
            // keys trackLoginOpened uses.
            Map dataMap = MapsKt.mapOf(new Pair("accountId", partnerUserId), new Pair("linkItem", partnerId));

            AnalyticsTracker.trackEventWithDefaults(analyticsTracker$app_release, event, dataMap, 4);
        }
        UiEventsDispatcher publicBi$app_release = Belsaro.Companion.getInstance().getPublicBi$app_release();
        if (publicBi$app_release != null) {
            // The dispatcher gets an empty extra map here because both ids already go as separate
            // arguments.
            UiEventsDispatcher.dispatchWithDefaults(publicBi$app_release, "login - form submitted", partnerId, partnerUserId, MapsKt.emptyMap(), eventSrc, 32);
        }
    }

    public final void trackMisinformedClicked(String partnerId, String partnerUserId, String screen) {
        AnalyticsTracker analyticsTracker$app_release = Belsaro.Companion.getInstance().getSegment$app_release();
        if (analyticsTracker$app_release != null) {
            TrackEvents event = TrackEvents.MISINFORMED_CLICKED;
            // The screen argument is recorded under the key action. No dispatcher event is sent
            // for this click.
            Map dataMap = MapsKt.mapOf(new Pair("linkItem", partnerId), new Pair("accountId", partnerUserId), new Pair("action", screen));

            analyticsTracker$app_release.trackEvent(event, dataMap, null);
        }
    }
}
