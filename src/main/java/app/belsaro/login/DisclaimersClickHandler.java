/*
 * Opens the disclaimers URL from a Consent object in a viewing activity and then records a
 * DISCLAIMERS_CLICK analytics event carrying the fragment's link item id.
 */
package app.belsaro.login;

import android.content.Intent;
import android.net.Uri;

import app.analytics3.AnalyticsTracker;
import app.ixlatec.LinkItemSearchResponse;
import app.consent.Consent;
import app.link.login.LoginAnalytics;
import kotlin.collections.MapsKt;

import com.belsaro.Belsaro;
import com.belsaro.analytics.TrackEvents;
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class DisclaimersClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final LinkItemLoginFragment fragment;
    public final Consent disclaimers;

    public DisclaimersClickHandler(LinkItemLoginFragment linkItemLoginFragment, Consent disclaimers) {
        super(0);
        this.fragment = linkItemLoginFragment;
        this.disclaimers = disclaimers;
    }

    @Override
    public final Unit invoke() {
        // The activity is started before tracking, so if startActivity throws because no app can
        // handle the intent, no event is recorded.
        this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.disclaimers.disclaimersUrl)));
        LoginAnalytics navigationHelper = this.fragment.getNavigationHelper();
        LinkItemSearchResponse.LinkItem linkItem = this.fragment.linkItem;
        // A missing link item puts a null value under the "linkItem" key instead of dropping the
        // key.
        String id = linkItem == null ? null : linkItem.getId();
        Objects.requireNonNull(navigationHelper);
        // When the app-wide tracker is null, the event is skipped without error and the method
        // still returns normally.
        AnalyticsTracker segment = Belsaro.Companion.getInstance().getSegment$app_release();
        if (segment != null) {
            AnalyticsTracker.trackEventWithDefaults(segment, TrackEvents.DISCLAIMERS_CLICK, MapsKt.mapOf(new Pair<>("linkItem", id)), 4);
        }
        return Unit.INSTANCE;
    }
}
