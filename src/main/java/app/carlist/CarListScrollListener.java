/*
 * Loads the next page of cars when the list can no longer scroll down. On every scroll-state
 * change it checks that the view model is not loading, that the current page is below the total
 * and that a location exists. Only then does it fetch page + 1 with the current filter and sort.
 * The request runs on the io scheduler, its results are observed on the main thread and handed to
 * CarsResponseHandler, and errors go to ErrorLogger.
 */
package app.carlist;

import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.explore_car.domain.CarListState;
import com.welvolin.explore_car.views.CarsListFragment;
import com.lanletor.location.GeoLoc;
import explore.map.CarsResponseHandler;
import explore.map.ErrorLogger;
import explore.map.ExploreCarsViewModel;
import explore.map.LoadingStartConsumer;
import explore.map.ResetLoadingAction;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

public final class CarListScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final CarsListFragment fragment;

    public CarListScrollListener(
        RecyclerView recyclerView,
        CarsListFragment fragment
    ) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    /**
     * On scroll state changed.  If it is scrolling 'down' and hit the bottom of the current list,
     * then load next page.
     *
     * @param recyclerView the recycler view
     * @param newState     the new state of scroll
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The stored recyclerView is checked, not the parameter. Direction 1 means down, so this
        // is true only at the bottom of the list, and it is checked on every state change,
        // including idle.
        if (!this.recyclerView.canScrollVertically(1)) {
            ExploreCarsViewModel viewModel = this.fragment.getCarsListViewModel();

            // Only an exact TRUE blocks the fetch; null or FALSE both let it proceed.
            if (!Intrinsics.areEqual(viewModel.isLoading.getValue(), Boolean.TRUE)) {
                CarListState carListState = viewModel.currentStateCar;
                int page = carListState == null ? 0 : carListState.getPage();

                carListState = viewModel.currentStateCar;
                int totalPage = carListState != null ? carListState.getTotalPage() : 0;

                // A null state gives 0 < 0, so no request. Page 2 of 5 requests page 3; page 5 of
                // 5 stops.
                if (page < totalPage) {
                    carListState = viewModel.currentStateCar;

                    GeoLoc geoLoc;
                    if (carListState == null) {
                        geoLoc = null;
                    } else {
                        geoLoc = carListState.getLoc();
                    }

                    // Without a stored location there is nothing to query, so the bottom of the
                    // list is ignored.
                    if (geoLoc != null) {
                        carListState = viewModel.currentStateCar;

                        Integer currentPage = null;
                        if (carListState != null) {
                            currentPage = carListState.getPage();
                        }

                        if (currentPage != null) {
                            int pageValue = currentPage;
                            // The subscription is added to the view model's composite disposable
                            // so it is disposed with the others when that composite is cleared.
                            DisposableKt.addTo(SubscribersKt.subscribeBy(viewModel.useCase.fetchCars(geoLoc, viewModel.filterSortState, pageValue + 1)
                                    .doOnSubscribe(new LoadingStartConsumer(viewModel)).doFinally(new ResetLoadingAction(viewModel)).subscribeOn(Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                                    ErrorLogger.instance, new CarsResponseHandler(viewModel)), viewModel.compositeDisposable);
                        }
                    }
                }
            }
        }
    }
}
