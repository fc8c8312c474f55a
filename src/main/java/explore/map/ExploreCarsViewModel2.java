package explore.map;

import androidx.lifecycle.MutableLiveData;

import app.carlist.CarMarkerItem;

import kotlin.jvm.internal.Intrinsics;

import app.ui.widget.ToastNotifier;

import app.explore.nav.CarSelectListener;

import state.StateHolder;

import com.google.gson.Gson;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.explore_car.domain.ExploreCarsUseCase;
import com.welvolin.explore_car.utils.ExploreNavigator;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ExploreMapRemote;
import com.lanletor.location.GeoArea;
import com.lanletor.location.GeoLoc;
import com.lanletor.location.HcLocationProvider;

import app.analytics5.Analytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import navigation.RemoteConfigSource;

/**
 * Map screen state: current area, loading and empty flags, cars and their markers. Selecting a car
 * opens its detail.
 */
public final class ExploreCarsViewModel2 implements CarSelectListener {
    public GeoArea currentArea;
    public final HcLocationProvider locationProvider;
    /**
     * Starts as FALSE so observers see "not loading" before any fetch.
     */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final ToastNotifier cacheStore;
    public final Analytics analytics;
    public final MutableLiveData<List<CarMarkerItem>> mapItemsLiveData;
    public final MutableLiveData<List<CarInfo>> carsLiveData;
    public final CompositeDisposable disposables;
    public final MutableLiveData<GeoLoc> locationLiveData;
    /**
     * Starts as FALSE so no empty message shows before the first result.
     */
    public final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>(Boolean.FALSE);
    public final ExploreNavigator navigator;
    public final ExploreCarsUseCase exploreCarsUseCase;
    public final RemoteConfigSource remoteConfig;
    public final StateHolder<GeoArea> priceCache;
    public final StateHolder<GeoArea> mapStateCache;
    public ExploreMapRemote remoteParams;
    /** The map's visible area after each camera move. */
    public final PublishSubject<GeoArea> visibleArea = PublishSubject.create();
    /** Index of the car card the list is scrolled to. */
    public final BehaviorSubject<Integer> scrollPosition = BehaviorSubject.create();
    /** The cars inside the area last searched. */
    public final Observable<List<CarInfo>> carListSubject;

    public ExploreCarsViewModel2(HcLocationProvider hcLocationProvider, ExploreCarsUseCase exploreCarsUseCase2, ToastNotifier toastNotifier, ExploreNavigator exploreNavigator, Analytics analytics2, RemoteConfigSource remoteConfigSource) {


        this.locationProvider = hcLocationProvider;
        this.exploreCarsUseCase = exploreCarsUseCase2;
        this.cacheStore = toastNotifier;
        this.navigator = exploreNavigator;
        this.analytics = analytics2;
        this.remoteConfig = remoteConfigSource;
        this.disposables = new CompositeDisposable();
        ExploreMapRemote exploreMapRemote;
        try {
            // A missing or unparsable "explore_map" value ends in the catch below. An empty value
            // makes Gson return null, and set_isDefault then throws.
            CachedRCParams cachedParams = remoteConfigSource.getCachedParams("explore_map");
            Object parsed = new Gson().fromJson(cachedParams.getValue(), ExploreMapRemote.class);
            ((ExploreMapRemote) parsed).set_isDefault(false);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n    val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"explore_map\")\n    Gson().fromJson(cachedParams.value,ExploreMapRemote::class.java ).apply { _isDefault=false }\n  }");
            exploreMapRemote = (ExploreMapRemote) parsed;
        } catch (Exception unused) {
            // Fall back to the default map settings
            exploreMapRemote = new ExploreMapRemote();
        }
        // From here on remoteParams is never null: it holds either the parsed settings or the
        // defaults.
        this.remoteParams = exploreMapRemote;
        this.carsLiveData = new MutableLiveData<>();
        this.mapItemsLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        this.locationLiveData = new MutableLiveData<>();
        this.priceCache = new StateHolder<>();
        this.mapStateCache = new StateHolder<>();
        // The map's area after a move is kept until "search this area" hands it to priceCache.
        this.disposables.add(visibleArea.subscribe(area -> currentArea = area));
        // switchMap drops the answer for an area once a newer one is searched. A failed area is
        // reported on the main thread as before, and the next area is still searched.
        this.carListSubject = priceCache.values().doOnNext(area -> {
            mapStateCache.update(area);
            loadingLiveData.postValue(Boolean.TRUE);
        }).switchMapMaybe(area -> exploreCarsUseCase.fetchCarsInArea(area, 0).subscribeOn(Schedulers.io()).toMaybe()
                .doOnError(error -> AndroidSchedulers.mainThread().scheduleDirect(() -> new OnExploreError(this).invoke(error)))
                .onErrorComplete());
    }

    /** An answer without a car list (a failed search) is not shown. */
    public final boolean shouldDisplay(List<CarInfo> cars) {
        return cars != null;
    }

    /** The cars that can stand on the map: those with a place and a daily price. */
    public final List<CarInfo> mapToCarMarkers(List<CarInfo> cars) {
        List<CarInfo> marked = new ArrayList<>();
        for (CarInfo car : cars) {
            if (car.getGeoLoc() != null && car.getDailyPriceInCents() != null) {
                marked.add(car);
            }
        }
        return marked;
    }

    @Override
    public final void onCarSelected(CarInfo carInfo) {
        // Opens the detail screen first, then records the selection by car id.
        this.navigator.openCarDetail(carInfo);
        this.analytics.trackCarSelected(carInfo.getId());
    }
}
