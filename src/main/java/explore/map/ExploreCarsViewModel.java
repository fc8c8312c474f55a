package explore.map;

import android.content.res.Resources;
import android.location.Address;
import android.util.Log;

import androidx.lifecycle.e0_2;

import ads2.StateList;

import analytics.Analytics;

import oblanex.IdListWriter;

import bindings.BindingAdapters;

import com.algolia.search.saas.AlgoliaException;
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

import imageconfig.ImageConfigReader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import j3.a0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import auth.register.LoadingFinishAction;

import app.ui.widget.ToastNotifier;

import navigation.RemoteConfigSource;

import scheduling.SchedulerHelpers;

import app.driver.SessionStore;

import app.listeners4.ViewLiveDataConsumer;

/**
 * Holds the explore-cars screen state: car list, loading flags, location text and remote-config
 * driven options.
 */
public final class ExploreCarsViewModel {

  public final HcLocationProvider rxLocationProvider;
  public final ExploreCarsUseCase useCase;
  public final ToastNotifier messageNotifier;
  public final ExploreNavigator navigator;
  public final Analytics analytics;
  public final SessionStore userSession;
  public final RemoteConfigSource remoteConfig;
  public final Resources resources;
  public final CompositeDisposable compositeDisposable;
  public ExploreListRemote exploreListRemote;
  public SortOptionsRemote sortOptionsRemote;
  public FiltersRemote filtersRemote;
  public ImageConfigRemote imageConfigRemote;
  public ProOwnersRemote proOwnersRemote;
  public final e0_2<List<CarInfo>> carList;
  public final boolean isEliteDriver;
  public final e0_2<Boolean> isLoading;
  public final e0_2<Boolean> isRefreshing;
  public final e0_2<Boolean> isShowLoadingAnimation;
  public final e0_2<Boolean> isNoResults;
  public final e0_2<Boolean> isFirstLoad;
  public final e0_2<String> locationText;
  public GeoLoc currentGeoLoc;
  public GeoLoc previousGeoLoc;
  public FacetResponse facetResponse;
  public FacetResponse previousFacetResponse;
  public FacetResponse nextFacetResponse;
  public e0_2<Boolean> isCarLoadError;
  public final cd0.b_2<CarsResponse> carResponseSubject;
  public final StateList statesList;
  public FilterSortState filterSortState;
  public CarListState currentStateCar;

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
    // Each remote-config section is parsed here once; later config changes are not picked up by
    // this instance.
    exploreListRemote = BindingAdapters.getExploreListRemote(remoteConfigSource);
    SortOptionsRemote sortOptionsRemote;
    // Malformed or missing "sort_options" JSON falls back to a default object instead of failing
    // construction.
    try {
      CachedRCParams params = remoteConfigSource.getCachedRCParamAndUpdate("sort_options");
      SortOptionsRemote orig = new Gson().fromJson(params.getValue(), SortOptionsRemote.class);
      // Marks the parsed options as coming from remote config, unlike the fallback built in the
      // catch block.
      orig.set_isDefault(false);
      a0_2.d(orig, "{\n        val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"sort_options\")\n        Gson().fromJson(cachedParams.value,SortOptionsRemote::class.java ).apply { _isDefault=false }\n    }");
      sortOptionsRemote = orig;
    } catch (Exception e) {
      sortOptionsRemote = new SortOptionsRemote(null, null, false, 7, null);
    }
    this.sortOptionsRemote = sortOptionsRemote;
    RemoteConfigSource config = this.remoteConfig;
    a0_2.e(config, "remoteConfig");
    FiltersRemote filtersRemote;
    // Same pattern as sort options: any parse failure for "filters" yields an all-default
    // FiltersRemote.
    try {
      CachedRCParams params = config.getCachedRCParamAndUpdate("filters");
      FiltersRemote orig = new Gson().fromJson(params.getValue(), FiltersRemote.class);
      orig.set_isDefault(false);
      a0_2.d(orig, "{\n        val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"filters\")\n        Gson().fromJson(cachedParams.value,FiltersRemote::class.java ).apply { _isDefault=false }\n    }");
      filtersRemote = orig;
    } catch (Exception e) {
      filtersRemote = new FiltersRemote(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 16777215, null);
    }
    this.filtersRemote = filtersRemote;
    imageConfigRemote = ImageConfigReader.getImageConfigRemote(remoteConfig);
    proOwnersRemote = IdListWriter.getProOwnersRemote(remoteConfig);
    carList = new e0_2<>();
    // Users without a session user or with a null elite flag are treated as not elite.
    boolean eliteDriver = false;
    User user = userSession.user;
    if (user != null) {
      Boolean eliteDriverValue = user.isEliteDriver();
      if (eliteDriverValue != null) {
        eliteDriver = eliteDriverValue;
      }
    }
    isEliteDriver = eliteDriver;
    isLoading = new e0_2<>(false);
    isRefreshing = new e0_2<>(false);
    isShowLoadingAnimation = new e0_2<>(false);
    isNoResults = new e0_2<>(false);
    // Only this flag starts true; every other state flag starts false.
    isFirstLoad = new e0_2<>(true);
    locationText = new e0_2<>();
    facetResponse = new FacetResponse();
    previousFacetResponse = new FacetResponse();
    nextFacetResponse = new FacetResponse();
    isCarLoadError = new e0_2<>(false);
    carResponseSubject = new cd0.b_2<>();
    // States are loaded up front because fetchLocationName matches address admin areas against
    // this list.
    StateList stateList = new StateList(5);
    IdListWriter.loadStates(remoteConfig, stateList, resources);
    statesList = stateList;
  }

  /**
   * Always requests page 0 for the given location using the current filter and sort state.
   */
  public final void fetchCarsNearLocation(GeoLoc geoLoc) {
    ec0.u_2 single =
        useCase.fetchCarNearLocation(geoLoc, filterSortState, 0).q().t(bd0.a_2.c()).o(fc0.a_2.a());
    // The subscribe hook resets loading state before the request runs, and the finally action
    // clears it on success, error or disposal.
    ViewLiveDataConsumer onSubscribe = new ViewLiveDataConsumer(this, 1);
    Objects.requireNonNull(single);
    ec0.u_2 withSubscribe = RxJavaPlugins.onAssembly(new sc0.d_2(single, onSubscribe));
    LoadingFinishAction onFinally = new LoadingFinishAction(this, 1);
    Objects.requireNonNull(withSubscribe);
    // The finally wrapper sits outside the subscribe wrapper, so it runs after the subscribe
    // hook's work has begun.
    ec0.u_2 withFinally = RxJavaPlugins.onAssembly(new sc0.c_2(withSubscribe, onFinally));
    a0_2.d(withFinally,
        "useCase.fetchCarNearLocation(geoLoc, filterSortState, 0)\n            .retry(3)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe {\n                isLoading.postValue(true)\n                isShowLoadingAnimation.postValue(true)\n                carList.postValue(emptyList())\n                currentStateCar = null\n            }\n            .doFinally {\n                isLoading.postValue(false)\n                isRefreshing.postValue(false)\n                isShowLoadingAnimation.postValue(false)\n            }");

    // Timeouts and search-service failures get fixed messages; any other error shows its localized
    // message, or an empty string when that is null.
    final class CarsErrorHandler extends be0.l_2 implements ae0.l_2 {
      @Override
      public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        a0_2.e(error, "it");
        if (error instanceof TimeoutException) {
          messageNotifier.show("Time out");
        } else if (error instanceof AlgoliaException) {
          messageNotifier.show("Server error, please try again later.");
        } else {
          String localizedMessage = error.getLocalizedMessage();
          messageNotifier.show(localizedMessage == null ? "" : localizedMessage);
        }
        // Analytics records every load failure, whichever message was shown.
        analytics.onCarsLoadError();
        Log.e("ERROR", error.toString());
        return nd0.n_2.a;
      }

      public CarsErrorHandler() {
        super(1);
      }
    }

    // Successful results are pushed to the subject rather than handled inline, so page 0 and later
    // pages share one processing path.
    final class CarsResponseConsumer extends be0.l_2 implements ae0.l_2 {
      @Override
      public final Object invoke(Object obj) {
        CarsResponse carResponse = (CarsResponse) obj;
        carResponseSubject.b(carResponse);
        return nd0.n_2.a;
      }

      public CarsResponseConsumer() {
        super(1);
      }
    }

    gc0.b_2 disposable = ad0.c_2.b(withFinally, new CarsErrorHandler(), new CarsResponseConsumer());
    CompositeDisposable disposables = compositeDisposable;
    a0_2.f(disposables, "compositeDisposable");
    // Registering the subscription lets disposing the composite cancel an in-flight request.
    disposables.add(disposable);
  }

  /**
   * Looks up one address for the point and sets the location text to "locality, state code", or
   * just the code when there is no locality.
   */
  public final void fetchLocationName(GeoLoc geoLoc) {

    final class AddressHandler extends be0.l_2 implements ae0.l_2 {
      @Override
      public final Object invoke(Object obj) {
        List addresses = (List) obj;
        a0_2.d(addresses, "it");
        // Only the first address is used; an empty result leaves the location text unchanged.
        Address address = (Address) od0.q.B0(addresses);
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
          } while (!a0_2.a(address.getAdminArea(), ((States) match).getState()));
          States state = (States) match;
          String code = null;
          if (state != null) {
            code = state.getCode();
          }
          String locality = address.getLocality();
          if (locality == null || locality.length() == 0) {
            // A missing state code is rendered as the text "null" here and in the branch below.
            locationText.k(String.valueOf(code));
          } else {
            locationText.k(address.getLocality() + ", " + code);
          }
        }
        return nd0.n_2.a;
      }

      public AddressHandler() {
        super(1);
      }
    }

    // The geocoding call runs on the io scheduler and results are observed on the main thread.
    gc0.b_2 disposable = ad0.c_2.c(SchedulerHelpers.observeOnMainThread(
        rxLocationProvider.getAddress(geoLoc.getLat(), geoLoc.getLng(), 1).F(bd0.a_2.c()),
        "rxLocationProvider.getAddress(geoLoc.lat, geoLoc.lng, 1)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())"),
        AddressErrorLogger.instance, new AddressHandler());
    CompositeDisposable disposables = compositeDisposable;
    a0_2.f(disposables, "compositeDisposable");
    disposables.add(disposable);
  }
}
