/*
 * Opens the terms URL from a Consent object in a viewing activity and then records a
 * LEGAL_TERMS_CLICK analytics event with the link item id and the account id from the login view
 * model.
 */
package app.belsaro.login;

import android.content.Intent;
import android.net.Uri;

import app.analytics3.AnalyticsTracker;
import app.ixlatec.Account;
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

public final class LegalTermsClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final LinkItemLoginFragment fragment;
    public final Consent terms;

    public LegalTermsClickHandler(LinkItemLoginFragment linkItemLoginFragment, Consent terms) {
        super(0);
        this.fragment = linkItemLoginFragment;
        this.terms = terms;
    }

    @Override
    public final Unit invoke() {
        // Tracking comes after startActivity, so an activity that cannot be started means no event
        // is recorded.
        this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.terms.termsUrl)));
        LoginAnalytics navigationHelper = this.fragment.getNavigationHelper();
        LinkItemSearchResponse.LinkItem linkItem = this.fragment.linkItem;
        String accountId = null;
        // Either id can be null, with no link item or no account in the view model yet; nulls go
        // into the event map as they are.
        String id = linkItem == null ? null : linkItem.getId();
        Account account = this.fragment.getLoginViewModel().account.getValue();
        if (account != null) {
            accountId = account.getId();
        }
        Objects.requireNonNull(navigationHelper);
        // With no app-wide tracker the event is skipped without error.
        AnalyticsTracker segment = Belsaro.Companion.getInstance().getSegment$app_release();
        if (segment != null) {
            AnalyticsTracker.trackEventWithDefaults(segment, TrackEvents.LEGAL_TERMS_CLICK, MapsKt.mapOf(new Pair<>("linkItem", id), new Pair<>("accountId", accountId)), 4);
        }
        return Unit.INSTANCE;
    }
}
