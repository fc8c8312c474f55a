/*
 * Creates the front-license view model from six providers. Each get resolves every provider,
 * checks each value for null, then constructs a new view model, so no instance is shared between
 * calls.
 */
package licensemodule;

import android.content.res.Resources;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;

import bgc.analytics.AppSettings;
import bgc.frontlicense.FrontLicenseViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import navigation.RemoteConfigSource;

/**
 * Builds the license step's view model from the module's providers on each get. kind is the
 * module's binding index (1: the front-license view model).
 */
public final class bgc_frontlicense_BackLicenseModule_PresenterFactory implements Factory<FrontLicenseViewModel> {
    public final Provider<BgcNavigator> navigatorProvider;
    public final Provider<AppSettings> analyticsProvider;
    public final Provider<BitmapStorage> storageProvider;
    public final Provider<BgcRepository> repositoryProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;
    public final Provider<Resources> resourcesProvider;
    /**
     * Stored with the providers. get builds the same view model whatever its value.
     */
    public final int kind;

    public bgc_frontlicense_BackLicenseModule_PresenterFactory(Provider<BgcNavigator> navigatorProvider,
            Provider<AppSettings> analyticsProvider, Provider<BitmapStorage> storageProvider,
            Provider<BgcRepository> repositoryProvider, Provider<RemoteConfigSource> remoteConfigProvider,
            Provider<Resources> resourcesProvider, int kind) {
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.storageProvider = storageProvider;
        this.repositoryProvider = repositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.resourcesProvider = resourcesProvider;
        this.kind = kind;
    }

    @Override
    public FrontLicenseViewModel get() {
        // All six values are fetched before any check, so a provider that throws stops get before
        // the null checks run.
        BgcNavigator navigator = navigatorProvider.get();
        AppSettings analytics = analyticsProvider.get();
        BitmapStorage storage = storageProvider.get();
        BgcRepository repository = repositoryProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        Resources resources = resourcesProvider.get();
        // Each label is the view model's parameter name, not the provider's, so a null AppSettings
        // is reported as captureUseCase.
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(analytics, "captureUseCase");
        Intrinsics.checkNotNullParameter(storage, "bitmapStorage");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Because of the checks above, a missing binding fails here with a NullPointerException
        // that names the parameter, rather than inside the view model.
        return new FrontLicenseViewModel(navigator, analytics, storage, repository, remoteConfig, resources);
    }
}
