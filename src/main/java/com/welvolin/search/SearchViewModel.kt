/*
 * Runs a car search screen as an Rx pipeline. search() subscribes to a subject of SearchQuery
 * values, debounces them for one second, fetches offers from the repository, and posts hits into
 * carList. A new text replaces the list, and a new page of the same text is appended.
 * onSearchTextChanged and loadNextPage only push into that subject, so they have no effect until
 * search has been called. lastSearchQuery and lastResponse are shared state: together they drop
 * stale responses, gate pagination and decide when isLoading is cleared. The init block reads the
 * remote config values used for the placeholder, the screen name and the page size.
 */
package com.welvolin.search

import app.analytics5.Analytics
import androidx.lifecycle.MutableLiveData as e0_2
import config.ConcatHelper
import com.google.gson.Gson
import com.welvolin.explore_car.data.ExploreCarsRepository
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.explore_car.data.models.CarsResponse
import com.welvolin.explore_car.data.models.OfferQueryType
import com.welvolin.explore_car.data.models.OffersQuery
import com.welvolin.explore_car.utils.ExploreNavigator
import com.welvolin.explore_car.views.FilterSortState
import com.welvolin.utils.android.PermissionChecker
import com.lanletor.coremodule.db.ExploreListRemote
import com.lanletor.coremodule.db.ImageConfigRemote
import com.lanletor.coremodule.db.SearchExploreRemote
import com.lanletor.location.GeoLoc
import com.lanletor.location.HcLocationProvider
import explorelist.getExploreListRemote
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.explore.nav.CarSelectListener
import extensions.valueOr
import auth.register.PaymentSourceLabelMapper
import navigation.RemoteConfigSource
import app.driver.SessionStore

class SearchViewModel(
    private val exploreCarsRepository: ExploreCarsRepository,
    private val rxLocationProvider: HcLocationProvider,
    private val permissionChecker: PermissionChecker,
    private val exploreNavigator: ExploreNavigator,
    private val eventTracker: Analytics,
    private val remoteConfig: RemoteConfigSource,
    private val userManager: SessionStore
) : CarSelectListener {

    /**
     * Navigates to the car's detail screen first, then records the selection.
     */
    override fun onCarSelected(car: CarInfo) {
        exploreNavigator.openCarDetail(car)
        eventTracker.trackCarSelected(car.id)
    }

    val compositeDisposable = CompositeDisposable()

    private var searchExploreRemote: SearchExploreRemote
    private var exploreListRemote: ExploreListRemote
    var imageConfigRemote: ImageConfigRemote

    init {
        // If the config value fails to parse, or Gson returns null so the _isDefault write throws,
        // the default-constructed SearchExploreRemote is used.
        searchExploreRemote = try {
            val value = remoteConfig.getCachedRCParamAndUpdate("search_explore")
            val defaultValue: SearchExploreRemote =
                Gson().fromJson(value.value, SearchExploreRemote::class.java)
            defaultValue._isDefault = false
            defaultValue
        } catch (e: Exception) {
            SearchExploreRemote()
        }
        exploreListRemote = remoteConfig.getExploreListRemote()
        imageConfigRemote = ConcatHelper.getImageConfig(remoteConfig)
    }

    /**
     * Add the next search text input in the stream,
     * filter and then logic to load more data
     */
    private val searchQueryStream = PublishSubject.create<SearchQuery>()

    /**
     * Search car query result, Push the result when ever new result arrives.
     * 1. If new set of query arrives it will replace it
     * 2. Append if next page
     */
    val carList = e0_2<List<CarInfo>>()

    /**
     * Last search response, Works as cache to check, page position for pagination
     */
    private var lastResponse: CarsResponse? = null

    /**
     * Set true when a request is subscribed and false when the latest query's request ends.
     */
    val isLoading = e0_2(false)

    /**
     * Updated before the debounce, so it always holds the newest query pushed, even one still
     * waiting.
     */
    @JvmField internal var lastSearchQuery: SearchQuery? = null

    private var lastLocation: GeoLoc? = null

    val locationLiveData = e0_2<GeoLoc>()

    val placeholder = e0_2<String>("")

    val screenName = e0_2<String>("")

    /**
     * Each call subscribes a new pipeline to the shared subject and adds it to
     * compositeDisposable. The initial searchText, at page 0, is emitted at once through
     * startWith, so results load without any text change.
     */
    fun search(geoLoc: GeoLoc?, searchText: String, filterSortState: FilterSortState?) {
        lastLocation = geoLoc
        val sub = searchQueryStream.hide()
            .startWith(SearchQuery(searchText, 0))
            .doOnNext {
                // Example: if "a" then "ab" arrive within a second, this becomes "ab" and only
                // "ab" passes the debounce.
                lastSearchQuery = it
            }
            .debounce(1, TimeUnit.SECONDS)
            .distinctUntilChanged()
            .switchMapMaybe { searchQuery ->
                (if (filterSortState != null) {
                    // switchMapMaybe disposes the previous request when a newer query passes the
                    // debounce, so only the latest request is in flight.
                    exploreCarsRepository.getOffers(
                        OffersQuery(
                            type = OfferQueryType.LOCATION_BASE_WITH_FILTER,
                            clientId = filterSortState.sortOfferId,
                            page = searchQuery.page,
                            nearLoc = geoLoc,
                            minCostInCent = filterSortState.filterState.minCost * 100,
                            maxCostInCent = filterSortState.filterState.maxCost * 100,
                            hitPerPage = exploreListRemote.index_page_size,
                            textSearch = searchQuery.query,
                            maxDailyMiles = filterSortState.filterState.dailyMiles,
                            year = filterSortState.filterState.year,
                            make = filterSortState.filterState.make,
                            model = filterSortState.filterState.model,
                            fuelType = filterSortState.filterState.fuelType,
                            isEliteDriver = userManager.user?.isEliteDriver ?: false
                        )
                    )
                        .doOnSubscribe {
                            // Posted rather than set, because the request runs off the main
                            // thread.
                            isLoading.postValue(true)
                        }
                        .doFinally {
                            // doFinally also runs when switchMapMaybe disposes an older request.
                            // Clearing only for the latest text keeps the spinner on while a newer
                            // request is still pending.
                            if (searchQuery.query == lastSearchQuery?.query) isLoading.postValue(false)
                        }
                } else {
                    // Without filter state, offers are ordered by location; lat and lng are null
                    // when no location was given.
                    exploreCarsRepository.getOfferPrioritized(
                        geoLoc?.lat,
                        geoLoc?.lng,
                        searchQuery.page,
                        searchQuery.query
                    )
                        .doOnSubscribe {
                            isLoading.postValue(true)
                        }
                        .doFinally {
                            if (searchQuery.query == lastSearchQuery?.query) isLoading.postValue(false)
                        }
                }).doOnError {
                    // Errors are logged and turned into an empty completion, so one failed request
                    // yields no result but keeps the pipeline alive for later queries.
                    PaymentSourceLabelMapper.logError(it, "it", "SEARCH ERR")
                }.toMaybe().onErrorComplete()
            }
            .filter {
                // Drops a response whose text no longer matches the newest query, for example a
                // "bm" result that arrives after "bmw" was typed.
                it.query == lastSearchQuery?.query
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    PaymentSourceLabelMapper.logError(it, "it", "SEARCH ERR")
                },
                onNext = {
                    if (lastResponse?.query != it.query) {
                        // A different query text, such as "audi" after "bmw", replaces the whole
                        // list.
                        carList.postValue(it.hits)
                    } else if (lastResponse?.page != it.page) {
                        // Same text but a new page appends to the current list, or to an empty
                        // list if none is set. The same text and page posts nothing, though
                        // lastResponse is still updated.
                        val oldList: List<CarInfo> = carList.valueOr(emptyList())
                        carList.postValue(oldList.plus(it.hits))
                    }
                    lastResponse = it
                }
            )
        // Disposed together with the location subscription through compositeDisposable.
        compositeDisposable.add(sub)

        // The location update stream is subscribed only when a location was passed in and the
        // location permission is granted.
        if (geoLoc != null && permissionChecker.isLocationGranted()) {
            // Got gps
            val sub2 =
                rxLocationProvider.getLocation()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onError = { throwable ->
                        PaymentSourceLabelMapper.logError(throwable, "throwable", "ERROR")
                    }, onNext = {
                        lastLocation = it
                        locationLiveData.postValue(it)
                    })
            // Location updates are posted from the io thread and also overwrite lastLocation.
            compositeDisposable.add(sub2)
        }
        // Both labels come from the remote config read in init, so they are posted again on every
        // search call.
        placeholder.postValue(searchExploreRemote.text_placeholder)
        screenName.postValue(searchExploreRemote.screen_name)
    }

    /**
     * Pushes the next page only when the last response matches the newest query text and pages
     * remain. Example: with totalPages 3, page 0 pushes 1 and page 1 pushes 2, but page 2 stops
     * because 2 < 2 fails. The pushed query becomes lastSearchQuery at once and still waits
     * through the one-second debounce.
     */
    fun loadNextPage() {
        if (lastSearchQuery?.query == lastResponse?.query &&
            lastSearchQuery?.page ?:0 < (lastResponse?.totalPages ?:0) -1
        ) {
            lastSearchQuery?.let { query ->
                searchQueryStream.onNext(query.copy(page = query.page + 1))
            }
        }
    }

    /**
     * Trims the text and restarts at page 0. For example, " bmw " after "bmw" page 0 is equal and
     * is dropped by distinctUntilChanged.
     */
    fun onSearchTextChanged(text: CharSequence) {
        searchQueryStream.onNext(SearchQuery(text.toString().trim(), 0))
    }
}
