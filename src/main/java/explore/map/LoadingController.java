package explore.map;

import app.analytics5.Analytics;

import com.lanletor.location.GeoLoc;

/**
 * The explore list's answers to the screen's actions (ExploreCarsViewModel.loadingController): a
 * pull to refresh shows the refresh spinner until its search ends, a refresh or a retry searches
 * again at the current (else the previous) location, and each action is logged as an explore
 * event.
 */
public final class LoadingController {

    public final ExploreCarsViewModel viewModel;

    public LoadingController(ExploreCarsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Pull to refresh started a search; fetchCarsNearLocation's finally step clears the flag. */
    public final void call() {
        viewModel.isRefreshing.setValue(Boolean.TRUE);
        Analytics.logEvent("explore_list_refresh");
    }

    /** Searches again where the list last searched; without any location nothing runs. */
    public final void reload() {
        GeoLoc geoLoc = viewModel.currentGeoLoc != null ? viewModel.currentGeoLoc : viewModel.previousGeoLoc;
        if (geoLoc != null) {
            viewModel.fetchCarsNearLocation(geoLoc);
        }
    }

    public final void onRefresh() {
        reload();
    }

    /** The empty state is cleared before the retry searches again. */
    public final void onRetry() {
        viewModel.isNoResults.setValue(Boolean.FALSE);
        Analytics.logEvent("explore_list_retry");
    }

    public final void onFilterApplied() {
        Analytics.logEvent("explore_filter_applied", "sort", viewModel.filterSortState != null ? viewModel.filterSortState.getSortOfferId() : null);
    }

    public final void onFilterSortChanged() {
        Analytics.logEvent("explore_filter_changed");
    }

    public final void onFiltersOpened() {
        Analytics.logEvent("explore_filters_opened");
    }

    public final void onShowList() {
        Analytics.logEvent("explore_filters_closed");
    }

    public final void onCheckout() {
        Analytics.logEvent("explore_filters_reset");
    }

    public final void onMapOpened() {
        Analytics.logEvent("explore_map_opened");
    }

    public final void onTokenMissing() {
        Analytics.logEvent("explore_link_token_missing");
    }

    public final void onBelsaroBannerDismissed() {
        Analytics.logEvent("explore_link_banner_dismissed");
    }
}
