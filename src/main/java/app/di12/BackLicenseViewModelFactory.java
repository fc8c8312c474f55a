package app.di12;

import android.app.Activity;

import bgc.analytics.AppSettings;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;

import bgc.frontlicense.FrontLicenseViewModel;

import ads2.t40_2;

import licensemodule.bgc_frontlicense_BackLicenseModule_PresenterFactory;
import licensemodule.bgc_frontlicense_BackLicenseModule_StorageFactory;

import navigation.RemoteConfigSource;

import resourcemodule.bgc_frontlicense_BackLicenseModule_ResourcesFactory;

import java.util.Objects;

/**
 * Builds every provider once in the constructor, from one component and one Activity, and exposes
 * them as public fields.
 */
public final class BackLicenseViewModelFactory {
    public final BackLicenseComponent appComponent;

    public kd0.a_2<BitmapStorage> storageProvider;
    public kd0.a_2<FrontLicenseViewModel> presenterProvider;


    public t40_2 activityHolder;

    public BackLicenseViewModelFactory(BackLicenseComponent backLicenseComponent, Activity activity) {
        this.appComponent = backLicenseComponent;
        // Navigator and settings providers must exist before line 77 reads them; a field read
        // earlier would still be null.
        this.navigatorProvider = new NavigatorProvider(backLicenseComponent);
        this.settingsProvider = new SettingsProvider(backLicenseComponent);
        // The same object is kept as activityHolder; the cast throws ClassCastException if f
        // returns anything but a t40_2.
        jb0.b_2 activityFactory = t40_2.f(activity);
        this.activityHolder = (t40_2) activityFactory;
        // Built before presenterProvider because the presenter factory takes it as an argument.
        this.storageProvider =
                jb0.a_2.a(new bgc_frontlicense_BackLicenseModule_StorageFactory(activityFactory, 1));
        // Assigned here, before presenterProvider, for the same reason: fields read before
        // assignment pass null into the factory.
        repositoryProvider = new RepositoryProvider(appComponent);
        contextProvider = new ContextProvider(appComponent);
        kd0.a_2 resourcesProvider =
                jb0.a_2.a(new bgc_frontlicense_BackLicenseModule_ResourcesFactory(activityHolder, 2));
        // Arguments must stay in the factory's parameter order; swapping two providers of
        // different types fails only when a value is fetched.
        presenterProvider =
                jb0.a_2.a(
                        new bgc_frontlicense_BackLicenseModule_PresenterFactory(

                                navigatorProvider,

                                settingsProvider,
                                storageProvider,

                                repositoryProvider,
                                contextProvider,

                                resourcesProvider,
                                1));
    }

    public NavigatorProvider navigatorProvider;
    public RepositoryProvider repositoryProvider;
    public ContextProvider contextProvider;

    /**
     * Asks the component on every get() and keeps nothing; a null result throws
     * NullPointerException with the given message.
     */
    public static final class NavigatorProvider
            implements kd0.a_2<BgcNavigator> {
        public final BackLicenseComponent appComponent;

        public NavigatorProvider(
                BackLicenseComponent backLicenseComponent) {
            this.appComponent = backLicenseComponent;
        }

        @Override
        public BgcNavigator get() {
            return Objects.requireNonNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as NavigatorProvider, for the repository.
     */
    public static final class RepositoryProvider implements kd0.a_2<BgcRepository> {
        public final BackLicenseComponent appComponent;

        public RepositoryProvider(BackLicenseComponent backLicenseComponent) {
            this.appComponent = backLicenseComponent;
        }

        @Override
        public BgcRepository get() {
            return Objects.requireNonNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public SettingsProvider settingsProvider;

    /**
     * Same pattern as NavigatorProvider, for the settings.
     */
    public static final class SettingsProvider implements kd0.a_2<AppSettings> {
        public final BackLicenseComponent appComponent;

        public SettingsProvider(BackLicenseComponent backLicenseComponent) {
            this.appComponent = backLicenseComponent;
        }

        @Override
        public AppSettings get() {
            return Objects.requireNonNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the RemoteConfigSource returned by getAppScope(), failing on null like the other
     * providers.
     */
    public static final class ContextProvider implements kd0.a_2<RemoteConfigSource> {
        public final BackLicenseComponent appComponent;

        public ContextProvider(BackLicenseComponent backLicenseComponent) {
            this.appComponent = backLicenseComponent;
        }

        @Override
        public RemoteConfigSource get() {
            return Objects.requireNonNull(appComponent.getAppScope(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
