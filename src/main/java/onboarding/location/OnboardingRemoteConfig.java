/*
 * Loads the location onboarding settings when it is constructed. It reads the cached
 * "location_onboarding" remote config entry, parses its JSON with Gson and marks the result as not
 * default. Any exception during the lookup or the parse leaves a freshly constructed
 * LocationOnboardingRemote instead. The four text LiveData fields start empty and are not filled
 * by this class.
 */
package onboarding.location;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.LocationOnboardingRemote;

import kotlin.jvm.internal.Intrinsics;

import navigation.RemoteConfigSource;

public final class OnboardingRemoteConfig {
    public final Resources resources;
    public final RemoteConfigSource remoteConfig;
    public LocationOnboardingRemote remote;
    public final MutableLiveData<String> titleText = new MutableLiveData<>();
    public final MutableLiveData<String> bodyText = new MutableLiveData<>();
    public final MutableLiveData<String> buttonText = new MutableLiveData<>();
    public final MutableLiveData<String> secondaryButtonText = new MutableLiveData<>();

    public OnboardingRemoteConfig(Resources resources2, RemoteConfigSource remoteConfigSource) {
        LocationOnboardingRemote locationOnboardingRemote;

        this.resources = resources2;
        this.remoteConfig = remoteConfigSource;
        try {
            CachedRCParams cachedParams = remoteConfigSource.getCachedParams("location_onboarding");
            Object parsed = new Gson().fromJson(cachedParams.getValue(), LocationOnboardingRemote.class);
            ((LocationOnboardingRemote) parsed).set_isDefault(false);
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n    val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"location_onboarding\")\n    Gson().fromJson(cachedParams.value,LocationOnboardingRemote::class.java ).apply { _isDefault=false }\n  }");
            locationOnboardingRemote = (LocationOnboardingRemote) parsed;
        } catch (Exception unused) {
            // Fall back to the default onboarding texts
            locationOnboardingRemote = new LocationOnboardingRemote();
        }
        this.remote = locationOnboardingRemote;
    }
}
