/*
 * Records that the user cancelled the action on a search result item. It sends the same event type
 * as the continue path, with action set to cancel.
 */
package app.search;

import com.belsaro.Belsaro;
import com.belsaro.analytics.TrackEvents;

import app.analytics3.AnalyticsTracker;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CancelLinkItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchResultsAdapter.SearchItem $item;

    public CancelLinkItemAction(SearchResultsAdapter.SearchItem searchItem) {
        super(0);
        this.$item = searchItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        AnalyticsTracker segment = Belsaro.Companion.getInstance().getSegment$app_release();
        // Without an analytics tracker this only returns Unit and has no other effect.
        if (segment != null) {
            String id = this.$item.dataPartner.getId();
            AnalyticsTracker.trackEventWithDefaults(segment, TrackEvents.SCANNERLESS_LINK_ITEM_ACTION_SET, MapsKt.mapOf(new Pair[]{new Pair<>("linkItem", id), new Pair<>("action", "cancel")}), 4);
        }
        return Unit.INSTANCE;
    }
}
