/*
 * Builds a new ClientInfo on each get call by taking one value from each lazy provider and passing
 * the values to the ClientInfo constructor. The package-name provider is not injected but taken
 * from a shared module instance, which is why the constructor and create take nine providers for
 * ten fields. The advertising-id provider is not called here. Instead it is wrapped with
 * LazyProviders.of and passed on as it is.
 */
package ads2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

import app.elnobex.Preferences;

public final class ClientInfoProvider
implements Provider {
    public final LazyProvider3<SignalSource<Bundle>> extras;
    public final LazyProvider3<Preferences> debugState;
    public final LazyProvider3<AppEnvironment> appContext;
    public final LazyProvider3<AdConfig> config;
    public final LazyProvider3<String> sdkVersion;
    public final LazyProvider3<List<String>> packageNames;
    public final LazyProvider3<PackageInfo> packageInfo;
    public final LazyProvider3<ApplicationInfo> applicationInfo;
    public final LazyProvider3<String> userAgent;
    public final LazyProvider3<StatsResult<String>> advertisingId;

    /**
     * The parameter order differs from the field order: appContext, config, applicationInfo,
     * sdkVersion, packageInfo, advertisingId, debugState, userAgent, extras. create forwards its
     * arguments in this same order, so callers must match it.
     */
    public ClientInfoProvider(LazyProvider3 appContext, LazyProvider3 config, LazyProvider3 applicationInfo, LazyProvider3 sdkVersion, LazyProvider3 packageInfo, LazyProvider3 advertisingId, LazyProvider3 debugState, LazyProvider3 userAgent, LazyProvider3 extras) {
        PackageNamesProvider packageNamesProvider = ClientInfoModules.Instances.packageNames;
        this.config = config;
        this.packageNames = packageNamesProvider;
        this.advertisingId = advertisingId;
        this.debugState = debugState;
        this.userAgent = userAgent;
        this.extras = extras;
        this.appContext = appContext;
        this.applicationInfo = applicationInfo;
        this.sdkVersion = sdkVersion;
        this.packageInfo = packageInfo;
    }

    @Override
    public final Object get() {
        AppEnvironment environment = this.appContext.get();
        AdConfig adConfig = this.config.get();
        ApplicationInfo applicationInfo = this.applicationInfo.get();
        String id = this.sdkVersion.get();
        List<String> names = this.packageNames.get();
        PackageInfo packageInfo = this.packageInfo.get();
        LazyProvider2 id2 = LazyProviders.of(this.advertisingId);
        Preferences debugState2 = this.debugState.get();
        String ua = this.userAgent.get();
        SignalSource<Bundle> bundle = this.extras.get();
        // The constructor arguments follow yet another order, so each local must land in its
        // matching slot when this call is changed.
        return new ClientInfo(environment, adConfig, applicationInfo, id, names, packageInfo, id2, debugState2, ua, bundle);
    }

    public static ClientInfoProvider create(final LazyProvider3 lazyProvider3, final LazyProvider3 lazyProvider4, final LazyProvider3 lazyProvider5, final LazyProvider3 lazyProvider6, final LazyProvider3 lazyProvider7, final LazyProvider3 lazyProvider8, final LazyProvider3 lazyProvider9, final LazyProvider3 lazyProvider10, final LazyProvider3 lazyProvider11) {
        return new ClientInfoProvider(lazyProvider3, lazyProvider4, lazyProvider5, lazyProvider6, lazyProvider7, lazyProvider8, lazyProvider9, lazyProvider10, lazyProvider11);
    }
}
