/*
 * Holds the address confirmation screen's state as LiveData fields, which the handler classes in
 * this package write from their callbacks. The constructor reads the "bgc_address" remote-config
 * entry with Gson and falls back to a default BgcAddressRemote if anything in that read throws.
 * The location field drives the rest: formattedAddress maps it to a display line, and
 * confirmEnabledLive combines that line with isEnabled through ValidInputPredicate. toAddress
 * turns a geocoded Address into the LocationResult stored in location, and formatAddress renders
 * one back into a single line.
 */
package addressconfirm;

import android.location.Address;

import androidx.camera.core.Utils;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.gson.Gson;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.payment.data.models.States;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.coremodule.db.BgcAddressRemote;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.location.HcLocationProvider;
import com.lanletor.location.LocationResult;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import bgc.analytics.AppSettings;
import com.welvolin.utils.android.PermissionChecker;
import app.bgc.flow.FlowNavigator;
import location.pulse.PlacePrediction;
import locationsearch.PlacesSource;
import navigation.RemoteConfigSource;
import io.reactivex.subjects.PublishSubject;

/**
 * State of the address confirmation screen: the chosen location, its formatted
 * address and the flags that drive the confirm button.
 */
public final class AddressConfirmViewModel {
    public final PermissionChecker locationPermissionChecker;
    public final FlowNavigator router;
    public final BgcRepository bgcRepository;
    public final AppSettings analyticsTracker;
    public final HcLocationProvider locationProvider;
    public final PlacesSource placesSource;
    public final RemoteConfigSource remoteConfig;
    public final HcRes resources;
    /**
     * Set in the constructor, either from remote config or to a default instance.
     */
    public BgcAddressRemote bgcAddress;
    public final CompositeDisposable disposables;
    public final PublishSubject searchSubject;
    public final MutableLiveData<List<PlacePrediction>> predictions;
    public final MutableLiveData<String> addressLive;
    public final MutableLiveData<String> resultLiveData;
    public final MutableLiveData<Boolean> isEditable;
    public final MutableLiveData<Boolean> isEnabled;
    /**
     * EnableFlagConsumer posts true here and ClearFlagRunnable posts false, both with postValue,
     * so either may run off the main thread.
     */
    public MutableLiveData<Boolean> confirmEnabled;
    public final MutableLiveData<LocationResult> location;
    public final MutableLiveData<String> queryText;
    public final MutableLiveData<String> aptNumber;
    public final MutableLiveData<Boolean> progressFlag;
    public final MutableLiveData<String> errorMessage;
    /**
     * The cast in the constructor relies on Transformations.map returning a MediatorLiveData; it
     * recomputes whenever location changes.
     */
    public final MediatorLiveData formattedAddress;
    public final MediatorLiveData confirmEnabledLive;
    /**
     * Places autocomplete session token; AddressResultHandler sets it to null once a geocoded
     * address list arrives.
     */
    public AutocompleteSessionToken sessionToken;

    public AddressConfirmViewModel(AppSettings analyticsTracker, FlowNavigator router, BgcRepository bgcRepository,
            PlacesSource placesSource, HcLocationProvider locationProvider, PermissionChecker locationPermissionChecker,
            RemoteConfigSource remoteConfig, HcRes resources) {
        this.locationPermissionChecker = locationPermissionChecker;
        this.router = router;
        this.bgcRepository = bgcRepository;
        this.analyticsTracker = analyticsTracker;
        this.locationProvider = locationProvider;
        this.placesSource = placesSource;
        this.remoteConfig = remoteConfig;
        this.resources = resources;
        BgcAddressRemote remote;
        try {
            // Any failure here falls through to the default instance: a missing param, malformed
            // JSON, or a null result from Gson that makes set_isDefault throw. Parsed settings are
            // flagged as not default; the fallback keeps whatever its own constructor sets.
            CachedRCParams params = remoteConfig.getCachedRCParamAndUpdate("bgc_address");
            BgcAddressRemote parsed = new Gson().fromJson(params.getValue(), BgcAddressRemote.class);
            parsed.set_isDefault(false);
            remote = parsed;
        } catch (Exception e) {
            // Fall back to the default address settings when the remote config cannot be read
            remote = new BgcAddressRemote();
        }
        bgcAddress = remote;
        disposables = new CompositeDisposable();
        searchSubject = PublishSubject.create();
        predictions = new MutableLiveData<>();
        addressLive = new MutableLiveData<>();
        // the picked place's address, under the name the screen's binding reads
        resultLiveData = addressLive;
        isEditable = new MutableLiveData<>(Boolean.TRUE);
        // isEnabled starts false, so confirmEnabledLive stays false until LocationFormatFunction
        // first runs and posts true.
        isEnabled = new MutableLiveData<>(Boolean.FALSE);
        confirmEnabled = new MutableLiveData<>(Boolean.FALSE);
        location = new MutableLiveData<>();
        queryText = new MutableLiveData<>();
        aptNumber = new MutableLiveData<>();
        progressFlag = new MutableLiveData<>(Boolean.FALSE);
        errorMessage = new MutableLiveData<>();
        // LocationFormatFunction posts isEnabled true each time it maps a location, so the first
        // location change opens that half of the confirm check.
        LiveData formatted = Transformations.map(location, new LocationFormatFunction(this));
        formattedAddress = (MediatorLiveData) formatted;
        // The confirm flag is derived from the formatted line and isEnabled, with
        // ValidInputPredicate as the combining function.
        confirmEnabledLive = Utils.combine(formatted, isEnabled, ValidInputPredicate.instance);
        // Each view model starts with its own autocomplete session token.
        sessionToken = AutocompleteSessionToken.newInstance();
    }

    /**
     * Builds a LocationResult from a geocoded address; a missing address gives empty values.
     */
    public final LocationResult toAddress(Address address) {
        // The preferred street line is feature name, thoroughfare and locality, e.g. "12", "Main
        // St", "Springfield" give "12 Main St, Springfield"; if any of the three is null the first
        // address line is used, then the empty string.
        String street;
        if (address != null && address.getFeatureName() != null && address.getThoroughfare() != null
                && address.getLocality() != null) {
            street = address.getFeatureName() + " " + address.getThoroughfare() + ", " + address.getLocality();
        } else {
            street = null;
        }
        if (street == null) {
            // getMaxAddressLineIndex is -1 when the Address has no lines, so index 0 is read only
            // when at least one exists.
            if (address != null && address.getMaxAddressLineIndex() >= 0) {
                street = address.getAddressLine(0);
                if (street == null) {
                    street = "";
                }
            } else {
                street = "";
            }
        }
        String cityState;
        if (address != null) {
            String adminArea = address.getAdminArea();
            String code;
            if (adminArea != null) {
                // Code of the state whose name matches the admin area
                Iterable states = bgcRepository.getStates();
                ArrayList matching = new ArrayList<>();
                for (Object state : states) {
                    if (StringsKt.equals(((States) state).getState(), adminArea, true)) {
                        matching.add(state);
                    }
                }
                States firstMatch = (States) CollectionsKt.firstOrNull((List) matching);
                code = firstMatch != null ? firstMatch.getCode() : null;
                if (code == null) {
                    code = "";
                }
            } else {
                code = "";
            }
            // A missing locality is left out, giving just the state code.
            cityState = address.getLocality() == null ? code : address.getLocality() + ", " + code;
            if (cityState == null) {
                cityState = "";
            }
        } else {
            cityState = "";
        }
        // Arguments go in this order: latitude, longitude, the city-and-state text, the street
        // line, then admin area, country name and postal code. A null address gives 0.0
        // coordinates, empty text and nulls for the last three.
        return new LocationResult(address == null ? 0.0 : address.getLatitude(),
                address != null ? address.getLongitude() : 0.0, cityState, street,
                address == null ? null : address.getAdminArea(),
                address == null ? null : address.getCountryName(),
                address != null ? address.getPostalCode() : null);
    }

    /**
     * Joins the parts as "street, city, state zip", e.g. "12 Main St", "Springfield", "IL",
     * "62701" give "12 Main St, Springfield, IL 62701"; LocationFormatFunction calls this for the
     * display line.
     */
    public final String formatAddress(LocationResult result) {
        return result.getStreet() + ", " + result.getCity() + ", " + result.getState() + " " + result.getZip();
    }
}
