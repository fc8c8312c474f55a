/*
 * Turns each SearchQuery into an offers request from exploreCarsRepository. With a FilterSortState
 * it sends a filtered, location-based OffersQuery; without one it asks for prioritized offers near
 * the last known location. Each chain flags loading when it is subscribed and runs a reset action
 * when it finishes, and that action clears loading only if the query text still matches
 * lastSearchQuery, which SearchQueryConsumer records.
 */
package com.welvolin.search;

import com.welvolin.explore_car.data.models.OfferQueryType;
import com.welvolin.explore_car.data.models.OffersQuery;
import com.welvolin.explore_car.views.FilterSortState;
import com.welvolin.usermanager.User;

import zalrivel.DelegatingCallback;
import functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class OffersFetchFunction implements Function {
    public final FilterSortState filterState;
    public final SearchViewModel viewModel;

    public OffersFetchFunction(FilterSortState filterSortState, SearchViewModel searchViewModel) {
        this.filterState = filterSortState;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        SearchQuery searchQuery = (SearchQuery) obj;
        FilterSortState filterSortState = this.filterState;
        SearchViewModel searchViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        // The presence of a filter state alone chooses the branch; a null filter state falls
        // through to the prioritized request.
        if (filterSortState != null) {
            // Unknown elite status counts as not elite
            User user = searchViewModel.appConfig.user;
            // An absent user or a null elite flag both give false.
            Boolean eliteDriver = user == null ? null : user.isEliteDriver();
            boolean isEliteDriver = eliteDriver != null && eliteDriver;
            // The filter costs are multiplied by 100 before sending, so a minimum of 25 becomes
            // 2500; the page size comes from exploreListRemote and the page and text come from the
            // query.
            return searchViewModel.exploreCarsRepository.getOffers(new OffersQuery(OfferQueryType.LOCATION_BASE_WITH_FILTER, filterSortState.getSortOfferId(), searchQuery.getPage(), searchViewModel.lastLocation, null, searchQuery.getQuery(), Integer.valueOf(filterSortState.getFilterState().getMinCost() * 100), Integer.valueOf(filterSortState.getFilterState().getMaxCost() * 100), null, Integer.valueOf(filterSortState.getFilterState().getDailyMiles()), filterSortState.getFilterState().getFuelType(), null, filterSortState.getFilterState().getYear(), filterSortState.getFilterState().getMake(), filterSortState.getFilterState().getModel(), Integer.valueOf(searchViewModel.exploreListRemote.getIndex_page_size()), null, null, isEliteDriver, 198928, null)).doOnSubscribe(new LoadingStartConsumer(searchViewModel)).doFinally(new QueryUnchangedFlagReset(searchQuery, searchViewModel));
        }
        // Latitude and longitude are both null when no location is known; this branch uses
        // QueryUnchangedFlagResetAlt as its finishing action.
        return searchViewModel.exploreCarsRepository.getOfferPrioritized(searchViewModel.lastLocation == null ? null : Double.valueOf(searchViewModel.lastLocation.getLat()), searchViewModel.lastLocation == null ? null : Double.valueOf(searchViewModel.lastLocation.getLng()), searchQuery.getPage(), searchQuery.getQuery()).doOnSubscribe(new DelegatingCallback(searchViewModel, 1)).doFinally(new QueryUnchangedFlagResetAlt(searchQuery, searchViewModel));
    }
}
