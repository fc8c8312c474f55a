/*
 * Holds the state of the car-exploration screen and runs its two background requests. The
 * constructor reads remote-config settings, parsing sort options and filters from cached JSON and
 * falling back to defaults on failure. From these it builds the starting filter state and the
 * LiveData fields. fetchCarsNearLocation loads page 0 of cars for a location and pushes each
 * response into carResponseSubject. fetchLocationName turns coordinates into a short place label
 * in locationText. Both requests run on the io scheduler and deliver on the main thread. Both are
 * added to compositeDisposable, so disposing it cancels any that are still running.
 */
package explore.map;

import android.content.res.Resources;
import android.location.Address;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import ads2.StateList;

import app.analytics5.Analytics;

import oblanex.IdListWriter;

import adapters.BindingAdapters;

import search.AlgoliaException;
import com.google.gson.Gson;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.explore_car.data.models.CarsResponse;
import com.welvolin.explore_car.data.models.FacetResponse;
import com.welvolin.explore_car.domain.CarListState;
import com.welvolin.explore_car.domain.ExploreCarsUseCase;
import com.welvolin.explore_car.utils.ExploreNavigator;
import com.welvolin.explore_car.views.FilterSortState;
import com.welvolin.payment.data.models.States;
import com.welvolin.usermanager.User;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ExploreListRemote;
import com.lanletor.coremodule.db.FiltersRemote;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.ProOwnersRemote;
import com.lanletor.coremodule.db.SortOptionsRemote;
import com.lanletor.location.GeoLoc;
import com.lanletor.location.HcLocationProvider;

import config.ConcatHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;


import app.ui.widget.ToastNotifier;

import navigation.RemoteConfigSource;


import app.driver.SessionStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExploreCarsViewModel {

  public final HcLocationProvider rxLocationProvider;
  public final ExploreCarsUseCase useCase;
  public final ToastNotifier messageNotifier;
  public final ExploreNavigator navigator;
  public final Analytics analytics;
  public final SessionStore userSession;
  public final RemoteConfigSource remoteConfig;
  public final Resources resources;
  /**
   * Collects every subscription started by the fetch methods, so clearing or disposing it stops
   * them.
   */
  public final CompositeDisposable compositeDisposable;
  public ExploreListRemote exploreListRemote;
  public SortOptionsRemote sortOptionsRemote;
  public FiltersRemote filtersRemote;
  public ImageConfigRemote imageConfigRemote;
  public ProOwnersRemote proOwnersRemote;
  /**
   * Starts with no value. It is emptied at the start of each fetch, replaced on page 0 and
   * extended on later pages by CarResponseProcessor.
   */
  public final MutableLiveData<List<CarInfo>> carList;
  public final boolean isEliteDriver;
  public final MutableLiveData<Boolean> isLoading;
  public final MutableLiveData<Boolean> isRefreshing;
  public final MutableLiveData<Boolean> isShowLoadingAnimation;
  public final MutableLiveData<Boolean> isNoResults;
  public final MutableLiveData<Boolean> isFirstLoad;
  public final MutableLiveData<String> locationText;
  public GeoLoc currentGeoLoc;
  public GeoLoc previousGeoLoc;
  public FacetResponse facetResponse;
  public FacetResponse previousFacetResponse;
  public FacetResponse nextFacetResponse;
  public MutableLiveData<Boolean> isCarLoadError;
  /**
   * A PublishSubject has no replay, so responses pushed before anyone subscribes are lost.
   */
  public final PublishSubject<CarsResponse> carResponseSubject;
  public final StateList statesList;
  public FilterSortState filterSortState;
  /**
   * Null from the start of each fetch until a response is processed; after that it describes the
   * latest page.
   */
  public CarListState currentStateCar;
  /** The screen's actions (refresh, retry, filters, map, banner) go through it. */
  public final LoadingController loadingController = new LoadingController(this);

  public ExploreCarsViewModel(HcLocationProvider hcLocationProvider, ExploreCarsUseCase exploreCarsUseCase,
      ToastNotifier toastNotifier, ExploreNavigator exploreNavigator,
      Analytics analytics, SessionStore sessionStore, RemoteConfigSource remoteConfigSource, Resources resources) {
    rxLocationProvider = hcLocationProvider;
    useCase = exploreCarsUseCase;
    messageNotifier = toastNotifier;
    navigator = exploreNavigator;
    this.analytics = analytics;
    userSession = sessionStore;
    remoteConfig = remoteConfigSource;
    this.resources = resources;
    compositeDisposable = new CompositeDisposable();
    exploreListRemote = BindingAdapters.getExploreListRemote(remoteConfigSource);
    SortOptionsRemote sortOptionsRemote;
    // Parses the cached "sort_options" JSON with Gson and marks the result as not default. Any
    // exception falls back to a new SortOptionsRemote. This includes Gson returning null for a
    // null value, which makes set_isDefault throw.
    try {
      CachedRCParams params = remoteConfigSource.getCachedRCParamAndUpdate("sort_options");
      SortOptionsRemote orig = new Gson().fromJson(params.getValue(), SortOptionsRemote.class);
      orig.set_isDefault(false);
      Intrinsics.checkNotNullExpressionValue(orig, "{\n        val cachedParams = remoteConfig.getCachedParams(\"sort_options\")\n        Gson().fromJson(cachedParams.value,SortOptionsRemote::class.java ).apply { _isDefault=false }\n    }");
      sortOptionsRemote = orig;
    } catch (Exception e) {
      sortOptionsRemote = new SortOptionsRemote();
    }
    this.sortOptionsRemote = sortOptionsRemote;
    RemoteConfigSource config = this.remoteConfig;
    Intrinsics.checkNotNullParameter(config, "remoteConfig");
    FiltersRemote filtersRemote;
    // Same pattern for "filters". This result also seeds filterSortState below, so a fallback
    // changes the starting filter.
    try {
      CachedRCParams params = config.getCachedRCParamAndUpdate("filters");
      FiltersRemote orig = new Gson().fromJson(params.getValue(), FiltersRemote.class);
      orig.set_isDefault(false);
      Intrinsics.checkNotNullExpressionValue(orig, "{\n        val cachedParams = remoteConfig.getCachedParams(\"filters\")\n        Gson().fromJson(cachedParams.value,FiltersRemote::class.java ).apply { _isDefault=false }\n    }");
      filtersRemote = orig;
    } catch (Exception e) {
      filtersRemote = new FiltersRemote();
    }
    this.filtersRemote = filtersRemote;
    // The list starts with the filter dialog's default state (FilterSortFragmentDialog.createDefaultState):
    // the remote config's cost and distance defaults, any fuel and tier, sorted by prioritized offers.
    Integer maxCost = filtersRemote.getCost_values().getSecondary_value();
    // The upper cost bound is secondary_value when it is set, otherwise max_bound: secondary null
    // with max_bound 500 gives 500, and secondary 300 gives 300. The distance primary_value fills
    // both distance slots, and the three lists start as new empty lists.
    this.filterSortState = new FilterSortState("offers-prioritized", new com.welvolin.explore_car.views.FilterState(
        filtersRemote.getCost_values().getPrimary_value(), maxCost != null ? maxCost : filtersRemote.getCost_values().getMax_bound(),
        filtersRemote.getDistance_values().getPrimary_value(), filtersRemote.getDistance_values().getPrimary_value(),
        app.carlist.FuelFilter.ANY, app.carlist.SelectionMode.ANY, new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
    imageConfigRemote = ConcatHelper.getImageConfig(remoteConfig);
    proOwnersRemote = IdListWriter.getProOwnersRemote(remoteConfig);
    carList = new MutableLiveData<>();
    // Stays false when there is no user or the flag is null. It is fixed here and not re-read if
    // the session changes.
    boolean eliteDriver = false;
    User user = userSession.user;
    if (user != null) {
      Boolean eliteDriverValue = user.isEliteDriver();
      if (eliteDriverValue != null) {
        eliteDriver = eliteDriverValue;
      }
    }
    isEliteDriver = eliteDriver;
    // The flags start false and isFirstLoad starts true. locationText has no initial value, so its
    // observers see nothing until the first address is posted.
    isLoading = new MutableLiveData<>(false);
    isRefreshing = new MutableLiveData<>(false);
    isShowLoadingAnimation = new MutableLiveData<>(false);
    isNoResults = new MutableLiveData<>(false);
    isFirstLoad = new MutableLiveData<>(true);
    locationText = new MutableLiveData<>();
    facetResponse = new FacetResponse();
    previousFacetResponse = new FacetResponse();
    nextFacetResponse = new FacetResponse();
    isCarLoadError = new MutableLiveData<>(false);
    carResponseSubject = PublishSubject.create();
    // The StateList is handed to IdListWriter.loadStates with the remote config and resources
    // before it is stored. fetchLocationName searches its items to turn an admin area into a state
    // code.
    StateList stateList = new StateList(5);
    IdListWriter.loadStates(remoteConfig, stateList, resources);
    statesList = stateList;
  }

  /**
   * Always requests page 0 with the current filterSortState. retry(3) resubscribes after each of
   * up to three failures, so there are at most four attempts before the error handler runs.
   */
  public final void fetchCarsNearLocation(GeoLoc geoLoc) {
    Single<CarsResponse> single =
        useCase.fetchCars(geoLoc, filterSortState, 0).retry(3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    // doOnSubscribe sits below retry, so this reset runs once per call, not once per attempt. It
    // sets the loading flags, clears the list and drops currentStateCar, so the screen shows an
    // empty list while loading.
    Single<CarsResponse> withFinally = single.doOnSubscribe(subscription -> {
      isLoading.postValue(true);
      isShowLoadingAnimation.postValue(true);
      carList.postValue(kotlin.collections.CollectionsKt.emptyList());
      currentStateCar = null;
    }).doFinally(() -> {
      isLoading.postValue(false);
      isRefreshing.postValue(false);
      isShowLoadingAnimation.postValue(false);
    });
    Intrinsics.checkNotNullExpressionValue(withFinally,
        "useCase.fetchCarNearLocation(geoLoc, filterSortState, 0)\n            .retry(3)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe {\n                isLoading.postValue(true)\n                isShowLoadingAnimation.postValue(true)\n                carList.postValue(emptyList())\n                currentStateCar = null\n            }\n            .doFinally {\n                isLoading.postValue(false)\n                isRefreshing.postValue(false)\n                isShowLoadingAnimation.postValue(false)\n            }");

    // Runs only once retries are exhausted. A TimeoutException and an AlgoliaException each get a
    // fixed message; any other error shows its localized message, or "" if it has none. Every
    // error is also reported to analytics and logged.
    final class CarsErrorHandler extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        if (error instanceof TimeoutException) {
          messageNotifier.show("Time out");
        } else if (error instanceof AlgoliaException) {
          messageNotifier.show("Server error, please try again later.");
        } else {
          String localizedMessage = error.getLocalizedMessage();
          messageNotifier.show(localizedMessage == null ? "" : localizedMessage);
        }
        analytics.onCarsLoadError();
        Log.e("ERROR", error.toString());
        return Unit.INSTANCE;
      }

      public CarsErrorHandler() {
        super(1);
      }
    }

    // On success the response only goes to carResponseSubject; carList is not touched here.
    final class CarsResponseConsumer extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object obj) {
        CarsResponse carResponse = (CarsResponse) obj;
        carResponseSubject.onNext(carResponse);
        return Unit.INSTANCE;
      }

      public CarsResponseConsumer() {
        super(1);
      }
    }

    // Adding the disposable lets compositeDisposable cancel the request. An earlier call still in
    // flight is not cancelled by a new one.
    Disposable disposable = SubscribersKt.subscribeBy(withFinally, new CarsErrorHandler(), new CarsResponseConsumer());
    CompositeDisposable disposables = compositeDisposable;
    Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
    disposables.add(disposable);
  }

  /**
   * Reverse-geocodes the coordinates through rxLocationProvider.getAddress, passing 1, and posts a
   * label built from the first address returned.
   */
  public final void fetchLocationName(GeoLoc geoLoc) {

    final class AddressHandler extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object obj) {
        List addresses = (List) obj;
        Intrinsics.checkNotNullExpressionValue(addresses, "it");
        // An empty result posts nothing, so the previous label stays on screen.
        Address address = (Address) kotlin.collections.CollectionsKt.firstOrNull(addresses);
        if (address != null) {
          // Find the state whose name matches the address's admin area
          Iterator iterator = ((ArrayList) statesList.items).iterator();
          Object match;
          do {
            if (!iterator.hasNext()) {
              match = null;
              break;
            }
            match = iterator.next();
          } while (!Intrinsics.areEqual(address.getAdminArea(), ((States) match).getState()));
          States state = (States) match;
          String code = null;
          if (state != null) {
            code = state.getCode();
          }
          String locality = address.getLocality();
          if (locality == null || locality.length() == 0) {
            // A missing state code is left out here and in the branch below.
            locationText.postValue(code == null ? "" : code);
          } else {
            // Locality "Austin" with code "TX" posts "Austin, TX". The same locality with no code
            // posts "Austin". An empty locality with code "TX" posts "TX".
            locationText.postValue(code == null ? locality : address.getLocality() + ", " + code);
          }
        }
        return Unit.INSTANCE;
      }

      public AddressHandler() {
        super(1);
      }
    }

    // Errors go to AddressErrorLogger, and a completion without a result does nothing. The
    // disposable joins compositeDisposable, so disposing that cancels the lookup.
    Disposable disposable = SubscribersKt.subscribeBy(
        rxLocationProvider.getAddress(geoLoc.getLat(), geoLoc.getLng(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
        AddressErrorLogger.instance, () -> Unit.INSTANCE, new AddressHandler());
    CompositeDisposable disposables = compositeDisposable;
    Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
    disposables.add(disposable);
  }
}
