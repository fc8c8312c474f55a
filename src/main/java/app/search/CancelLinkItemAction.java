package app.search;

import com.belsaro.Belsaro;
import com.belsaro.analytics.TrackEvents;

import app.analytics3.AnalyticsTracker;

import collections.MapUtils;

import core.Pair2;
import core.Unit;

import functions.Function0;

import lambdas.LambdaBase;

/**
 * Logs that the user canceled a scannerless link item action; nothing is sent when no analytics
 * tracker is available.
 */
public final class CancelLinkItemAction extends LambdaBase implements Function0<Unit> {
    public final SearchResultsAdapter.SearchItem $item;

    public CancelLinkItemAction(SearchResultsAdapter.SearchItem searchItem) {
        super(0);
        this.$item = searchItem;
    }

    @Override // functions.Function0
    public final Unit invoke() {
        AnalyticsTracker segment = Belsaro.Companion.getInstance().getSegment$app_release();
        if (segment != null) {
            String id = this.$item.dataPartner.getId();
            AnalyticsTracker.track(segment, TrackEvents.SCANNERLESS_LINK_ITEM_ACTION_SET, MapUtils.mapOf(new Pair2[]{new Pair2<>("linkItem", id), new Pair2<>("action", "cancel")}), 4);
        }
        return Unit.INSTANCE;
    }
}
