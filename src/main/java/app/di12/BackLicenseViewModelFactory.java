/*
 * Builds the back-license screen's object graph from a BackLicenseComponent and an Activity, then
 * fills a BackLicenseFragment's fields. The constructor wraps each component getter in a small
 * uncached Provider and wraps the activity in an InstanceFactory. It feeds these into DoubleCheck
 * providers for storage, resources and the FrontLicenseViewModel, so those three are built once
 * per factory instance. inject reads fields the constructor sets, so it must run after
 * construction.
 */
package app.di12;

import android.app.Activity;

import bgc.analytics.AppSettings;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.backlicense.views.BackLicenseFragment;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;

import bgc.frontlicense.FrontLicenseViewModel;

import dagger.internal.InstanceFactory;

import licensemodule.bgc_frontlicense_BackLicenseModule_PresenterFactory;
import licensemodule.bgc_frontlicense_BackLicenseModule_StorageFactory;

import navigation.RemoteConfigSource;

import resourcemodule.bgc_frontlicense_BackLicenseModule_ResourcesFactory;

import java.util.Objects;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackLicenseViewModelFactory {
    public final BackLicenseComponent appComponent;

    /**
     * Built on first get from the activity factory, then shared with the view-model factory below.
     */
    public Provider<BitmapStorage> storageProvider;
    public Provider<FrontLicenseViewModel> presenterProvider;


    public InstanceFactory activityHolder;

    public BackLicenseViewModelFactory(BackLicenseComponent backLicenseComponent, Activity activity) {
        this.appComponent = backLicenseComponent;
        // The component-backed providers must exist before the DoubleCheck providers below capture
        // them.
        this.navigatorProvider = new NavigatorProvider(backLicenseComponent);
        this.settingsProvider = new SettingsProvider(backLicenseComponent);
        // The same object is kept as activityHolder; the cast throws ClassCastException if f
        // returns anything but a InstanceFactory.
        Factory activityFactory = InstanceFactory.create(activity);
        this.activityHolder = (InstanceFactory) activityFactory;
        this.storageProvider =
                DoubleCheck.provider(new bgc_frontlicense_BackLicenseModule_StorageFactory(activityFactory, 1));
        // Assigned before presenterProvider is built because the presenter factory captures these
        // fields' current values; assigned any later, it would receive null.
        repositoryProvider = new RepositoryProvider(appComponent);
        contextProvider = new ContextProvider(appComponent);
        // Held only locally; only the presenter factory reaches it.
        Provider resourcesProvider =
                DoubleCheck.provider(new bgc_frontlicense_BackLicenseModule_ResourcesFactory(activityHolder, 2));
        // Every provider passed here must already be assigned, since the field values are read at
        // this point.
        presenterProvider =
                DoubleCheck.provider(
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

    /** Members injection of the back-license screen: its navigator, view model and toast. */
    public void inject(BackLicenseFragment fragment) {
        // The navigator is fetched from the component on every inject, but the view model comes
        // from the cached presenterProvider, so fragments injected through one factory share it.
        fragment.bgcNavigator = navigatorProvider.get();
        fragment.viewModel = presenterProvider.get();
        // A null toast notifier from the component throws NullPointerException with this message.
        fragment.backLicenseDeps = Objects.requireNonNull(appComponent.getChatChannels(), "Cannot return null from a non-@Nullable component method");
    }
    public ContextProvider contextProvider;

    /**
     * Adapts getNavigator to a Provider without caching; each get calls the component again and
     * turns null into NullPointerException.
     */
    public static final class NavigatorProvider
            implements Provider<BgcNavigator> {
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
     * Same uncached, null-rejecting pattern, for the repository.
     */
    public static final class RepositoryProvider implements Provider<BgcRepository> {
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
     * Same uncached, null-rejecting pattern, for settings.
     */
    public static final class SettingsProvider implements Provider<AppSettings> {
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
     * Supplies the component's getAppScope result as a RemoteConfigSource, uncached and rejecting
     * null.
     */
    public static final class ContextProvider implements Provider<RemoteConfigSource> {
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
