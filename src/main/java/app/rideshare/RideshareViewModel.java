/*
 * Holds ride-share screen state: the Shareservice list in LiveData, loading and enabled flags, and
 * an affiliate-selection config parsed from remote config at construction. onContinueClicked turns
 * the current list into a name-to-selected map for analytics, then hands off to the external auth
 * navigator.
 */
package app.rideshare;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.welvolin.authentication.analytics.AuthAnalytics;
import com.welvolin.authentication.rideservice.Shareservice;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.coremodule.db.AuthAffiliateSelectionRemote;
import com.lanletor.coremodule.db.CachedRCParams;

import app.auth.di.AuthEventDispatcher;
import navigation.RemoteConfigSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RideshareViewModel {

    public final AuthAnalytics analytics;
    public final AuthEventDispatcher externalAuthNavigator;
    public final HcRes hcRes;
    public final RemoteConfigSource remoteConfig;

    public final MutableLiveData<List<Shareservice>> shareservices = new MutableLiveData<>();

    public AuthAffiliateSelectionRemote affiliateSelection;

    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);

    /** Whether a selection enables the continue button. */
    public final MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>(false);

    public RideshareViewModel(AuthAnalytics analytics,
                              AuthEventDispatcher externalAuthNavigator,
                              HcRes hcRes,
                              RemoteConfigSource remoteConfig) {
        this.analytics = analytics;
        this.externalAuthNavigator = externalAuthNavigator;
        this.hcRes = hcRes;
        this.remoteConfig = remoteConfig;
        // Any failure here, such as a missing cached value, bad JSON, or Gson returning null for a
        // null or empty string so that set_isDefault throws, falls back to a default
        // AuthAffiliateSelectionRemote.
        try {
            CachedRCParams cachedParams = remoteConfig.getCachedRCParamAndUpdate("auth_affiliate_selection");
            AuthAffiliateSelectionRemote selection = new Gson().fromJson(cachedParams.getValue(), AuthAffiliateSelectionRemote.class);
            // Marks the parsed value as not default; the fallback keeps whatever its own
            // constructor sets.
            selection.set_isDefault(false);
            affiliateSelection = selection;
        } catch (Exception e) {
            affiliateSelection = new AuthAffiliateSelectionRemote();
        }
    }

    /**
     * Reports which gig services the driver chose, each by name, and leaves the sign-up through
     * the external navigator.
     */
    public final void onContinueClicked() {
        // LinkedHashMap keeps list order; a repeated name keeps its first position but takes the
        // later selected flag.
        Map<String, Boolean> selected = new LinkedHashMap<>();
        List<Shareservice> services = shareservices.getValue();
        // With no list posted yet, an empty map is still reported and navigation still happens.
        if (services != null) {
            for (Shareservice service : services) {
                selected.put(service.getName(), service.isSelected());
            }
        }
        analytics.signupCompleted(selected);
        externalAuthNavigator.finishAndDispatch();
    }
}
