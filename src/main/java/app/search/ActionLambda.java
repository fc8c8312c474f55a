/*
 * Runs one of two click actions as a no-argument Kotlin function, chosen by caseId, on two untyped
 * captured objects. In case 0, this$0 is a search result item and $tmp0 is the SearchFragment.
 * That case records a continue action for the item and then navigates to the select screen with a
 * config holding the item id and the view model's templateId. Every other caseId treats this$0 as
 * a LinkItemLoginFragment and $tmp0 as a TermsAndPrivacyPolicy, opening the privacy policy URL and
 * then recording the click.
 */
package app.search;

import android.content.Intent;
import android.net.Uri;

import com.belsaro.Belsaro;
import com.belsaro.R;
import com.belsaro.analytics.TrackEvents;
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.belsaro.ui.features.search.SearchFragment;

import app.analytics3.AnalyticsTracker;
import app.ixlatec.LinkItemSearchResponse;
import app.consent.TermsAndPrivacyPolicy;
import app.link.login.LoginAnalytics;
import app.link.login.LoginNavigator;
import talrania.SelectCalleRenConfig;

import bindings.BindingAdapters;

import bundles.HashCombiner;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;

import fragmentnav.FragmentNavigation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import navigation.NavigationController;

public final class ActionLambda extends Lambda implements Function0<Unit> {
    /**
     * Picks the branch in invoke; only 0 has its own case, and any other value runs the privacy
     * policy branch.
     */
    public final int caseId;
    /**
     * Both captured objects are cast inside invoke according to caseId, so objects of the wrong
     * types for a case end in a ClassCastException.
     */
    public final Object this$0;
    public final Object $tmp0;

    public ActionLambda(Object obj, Object obj2, int caseId) {
        super(0);
        this.caseId = caseId;
        this.this$0 = obj;
        this.$tmp0 = obj2;
    }

    @Override // functions.Function0
    public final Unit invoke() {
        switch (this.caseId) {
            case 0: {
                // The tracker may be absent; analytics is then skipped, but the navigation below
                // still runs.
                AnalyticsTracker segment = Belsaro.Companion.getInstance().getSegment$app_release();
                if (segment != null) {
                    TrackEvents events = TrackEvents.SCANNERLESS_LINK_ITEM_ACTION_SET;
                    Pair[] pairs = new Pair[2];
                    String linkItemId = ((SearchResultsAdapter.SearchItem) this.this$0).dataPartner.getId();
                    pairs[0] = new Pair<>("linkItem", linkItemId);
                    pairs[1] = new Pair<>("action", "continue");
                    AnalyticsTracker.track(segment, events, MapsKt.mapOf(pairs), 4);
                }
                SearchFragment searchFragment = (SearchFragment) this.$tmp0;
                String employerId = ((SearchResultsAdapter.SearchItem) this.this$0).dataPartner.getId();
                int flags = SearchFragment.flags;
                NavigationController navigationController = FragmentNavigation.findNavigation(searchFragment);
                int action = R.id.action_searchFragment_to_selectCalleRenFragment;
                Pair[] arguments = new Pair[1];
                String templateId = searchFragment.getLinkItemsViewModel().templateId;
                // The item id goes in as the employerId argument; the flow name and both boolean
                // flags are fixed for this entry point.
                SelectCalleRenConfig config = new SelectCalleRenConfig("scannerless_flow", false, templateId, employerId, true);
                arguments[0] = new Pair<>("SelectCalleRenConfig", config);
                LoginNavigator.navigate(navigationController, action, HashCombiner.bundleOf(arguments));
                return Unit.INSTANCE;
            }
            default: {
                ((LinkItemLoginFragment) this.this$0).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((TermsAndPrivacyPolicy) this.$tmp0).privacyPolicyUrl)));
                LoginAnalytics loginAnalytics = ((LinkItemLoginFragment) this.this$0).getNavigationHelper();
                LinkItemSearchResponse.LinkItem linkItem = ((LinkItemLoginFragment) this.this$0).linkItem;
                // A missing linkItem still sends the event, with null as the linkItem property.
                String linkItemId = linkItem != null ? linkItem.getId() : null;
                AnalyticsTracker segment = Belsaro.Companion.getInstance().getSegment$app_release();
                if (segment != null) {
                    AnalyticsTracker.track(segment, TrackEvents.PRIVACY_POLICY_CLICK, BindingAdapters.mapOfPair(new Pair<>("linkItem", linkItemId)), 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
