/*
 * Builds the renter rules screen state once, in the constructor. It reads the renter_rules value
 * from the remote config source and parses it with Gson into a RenterRulesScreen, keeping
 * navigator, analytics and resources for later use.
 */
package rentals.rules;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.welvolin.rentals.analytics.RentalAnalytics;
import com.welvolin.rentals.rules.RenterRulesScreen;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import navigation.RemoteConfigSource;

public final class RenterRulesViewModel {
    public final AppNavigator navigator;
    public final HcRes resources;
    public final RenterRulesScreen screen;

    public final RemoteConfigSource storage;

    public final RentalAnalytics analytics;

    public final MutableLiveData<Boolean> loading;

    public RenterRulesViewModel(RemoteConfigSource remoteConfigSource, AppNavigator appNavigator,
                                RentalAnalytics rentalAnalytics, HcRes hCResources) {
        this.storage = remoteConfigSource;
        this.navigator = appNavigator;
        this.analytics = rentalAnalytics;
        this.resources = hCResources;
        // Starts at FALSE because RulesScrollListener switches it to TRUE only from that exact
        // value.
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        RenterRulesScreen renterRulesScreen = null;
        try {
            String cachedParams = remoteConfigSource.getValue("renter_rules");
            Gson gson = new Gson();
            renterRulesScreen = gson.fromJson(cachedParams, RenterRulesScreen.class);
        } catch (Exception e) {
            Log.e("RenterRulesScreen", e.toString());
        }
        this.screen = renterRulesScreen;
    }
}
