/*
 * Holds the state of a location search screen: LiveData for predictions, the chosen address and
 * its parts, and the loading, ready and no-results flags. It also keeps the Places session token
 * and the last resolved location. The constructor reads the explore_location_update remote
 * setting, with a default fallback. Handlers such as PredictionsHandler and
 * AddressSelectionHandler write into these fields. refreshLocation and emitLocation hand the last
 * location back through the ResultPoster.
 */
package locationsearch;

import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.subjects.PublishSubject;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.gson.Gson;
import com.welvolin.utils.android.HcCache;
import com.welvolin.utils.android.ResultPoster;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ExploreLocationUpdateRemote;
import com.lanletor.location.HcLocationProvider;
import com.lanletor.location.LocationResult;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import location.pulse.PlacePrediction;
import com.welvolin.utils.android.PermissionChecker;

import navigation.RemoteConfigSource;

public final class LocationSearchViewModel {
    public final MutableLiveData<LocationResult> address;
    public final MutableLiveData<String> city;
    public final MutableLiveData<String> country;
    public final CompositeDisposable disposable;
    public final HcCache hcCache;
    public final HcLocationProvider locationProvider;
    public MutableLiveData<Boolean> loading;
    public final MutableLiveData<List<PlacePrediction>> nearbyPredictions;
    public final MutableLiveData<Boolean> noResults;
    public final MutableLiveData<String> placeName;
    public final PlacesSource placesSource;
    public final MutableLiveData<List<PlacePrediction>> predictions;
    public final MutableLiveData<String> postalCode;
    public final ResultPoster preferences;
    public final MutableLiveData<Boolean> ready;
    public final MutableLiveData<String> region;
    public final RemoteConfigSource remoteConfig;
    public ExploreLocationUpdateRemote remoteParams;
    public final Resources resources;
    /**
     * SearchTextWatcher pushes each non-empty query typed into the search field here.
     */
    public final PublishSubject<String> searchHistory;
    public final PermissionChecker locationAccess;
    /**
     * Null between sessions: it is cleared after an address is picked or the field is emptied, and
     * recreated on the next non-empty edit.
     */
    public AutocompleteSessionToken sessionToken;
    /**
     * Stays null until a device location or a picked address is stored; emitLocation sends it back
     * only when it is set.
     */
    public LocationResult lastLocation = null;
    public final LifecycleOwner lifecycleOwner;

    public LocationSearchViewModel(PlacesSource placesSource, HcLocationProvider hcLocationProvider, PermissionChecker locationAccess, ResultPoster resultPoster, LifecycleOwner lifecycleOwner, Resources resources, RemoteConfigSource remoteConfigSource, HcCache hcCache) {
        this.placesSource = placesSource;
        this.locationProvider = hcLocationProvider;
        this.locationAccess = locationAccess;
        this.preferences = resultPoster;
        this.lifecycleOwner = lifecycleOwner;
        this.resources = resources;
        this.remoteConfig = remoteConfigSource;
        this.hcCache = hcCache;
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.disposable = compositeDisposable;
        this.searchHistory = PublishSubject.create();
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        ExploreLocationUpdateRemote remote;
        try {
            CachedRCParams params = remoteConfigSource.getCachedParams("explore_location_update");
            // Any exception while reading the cached value, parsing it, or flagging the parsed
            // object lands in the catch below, including a null parse result.
            Object parsed = new Gson().fromJson(params.getValue(), ExploreLocationUpdateRemote.class);
            ((ExploreLocationUpdateRemote) parsed).set_isDefault(false);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n    val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"explore_location_update\")\n    Gson().fromJson(cachedParams.value,ExploreLocationUpdateRemote::class.java ).apply { _isDefault=false }\n  }");
            remote = (ExploreLocationUpdateRemote) parsed;
        } catch (Exception e) {
            // Fall back to the default settings when the remote value can't be read
            remote = new ExploreLocationUpdateRemote();
        }
        this.remoteParams = remote;
        MutableLiveData<Boolean> readyData = new MutableLiveData<>();
        // postValue delivers TRUE later on the main thread, so ready reads null until that
        // happens.
        readyData.postValue(Boolean.TRUE);
        this.ready = readyData;
        this.predictions = new MutableLiveData<>();
        this.nearbyPredictions = new MutableLiveData<>();
        this.noResults = new MutableLiveData<>(Boolean.FALSE);
        this.address = new MutableLiveData<>();
        this.city = new MutableLiveData<>();
        this.region = new MutableLiveData<>();
        this.country = new MutableLiveData<>();
        this.postalCode = new MutableLiveData<>();
        this.placeName = new MutableLiveData<>();
        // A token exists from the start, so the first search joins a session before
        // SearchTextWatcher has run.
        this.sessionToken = AutocompleteSessionToken.newInstance();
    }

    public final void refreshLocation(boolean visible) {
        // While loading is TRUE, emission goes through a VisibilityObserver on loading that is
        // tied to lifecycleOwner, so it runs only while that owner is active.
        if (Intrinsics.areEqual(this.loading.getValue(), Boolean.TRUE)) {
            this.loading.observe(this.lifecycleOwner, new VisibilityObserver(this, visible));
        } else {
            emitLocation(visible);
        }
    }

    public final void emitLocation(boolean visible) {
        LocationResult locationResult = this.lastLocation;
        // Only a known location on a visible request is sent back; any other case finishes with an
        // empty string and false.
        if (locationResult != null && visible) {
            this.preferences.sendResult(locationResult);
        } else {
            this.preferences.finishWithResult("", false);
        }
    }
}
