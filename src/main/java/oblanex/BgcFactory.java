/*
 * Serves two unrelated products from the same four constructor values. get() treats them as
 * InstanceProviders and builds a PreviewViewModel. provide() treats them as InstanceFactories and
 * builds an AssetPackCoordinator. Which method works depends on what was passed in.
 * AssetPackComponent passes a context provider, the pack store, the pack installer and a
 * validator, which suits the provide path.
 */
package oblanex;

import android.content.Context;

import analytics.BgcAnalytics;
import app.concurrent.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;
import factories.DependencyProvider;
import dagger.internal.InstanceFactory;
import preview.PreviewViewModel;
import providers.InstanceProvider;

public final class BgcFactory implements InstanceFactory, DependencyProvider {
    public final Object navigatorProvider;
    public final Object storageProvider;
    public final Object repositoryProvider;
    public final Object analyticsProvider;

    /**
     * Fields are typed Object so either role fits; calling the method that does not match the
     * stored values fails with a ClassCastException.
     */
    public BgcFactory(Object first, Object second, Object third, Object fourth) {
        this.navigatorProvider = first;
        this.storageProvider = second;
        this.repositoryProvider = third;
        this.analyticsProvider = fourth;
    }

    @Override
    public final Object get() {
        BgcNavigator bgcNavigator = (BgcNavigator) ((InstanceProvider) this.navigatorProvider).get();
        BitmapStorage bitmapStorage = (BitmapStorage) ((InstanceProvider) this.storageProvider).get();
        BgcRepository bgcRepository = (BgcRepository) ((InstanceProvider) this.repositoryProvider).get();
        BgcAnalytics bgcAnalytics = (BgcAnalytics) ((InstanceProvider) this.analyticsProvider).get();
        // Kotlin's checkNotNull throws NullPointerException with the given name, so a null
        // dependency fails here instead of inside the view model.
        Intrinsics.checkNotNull(bgcNavigator, "bgcNavigator");
        Intrinsics.checkNotNull(bitmapStorage, "bitmapStorage");
        Intrinsics.checkNotNull(bgcRepository, "repository");
        Intrinsics.checkNotNull(bgcAnalytics, "bgcAnalytics");
        // Each call creates a new view model and a new DispatcherProvider; nothing is cached here.
        return new PreviewViewModel(bgcNavigator, new DispatcherProvider(), bitmapStorage, bgcRepository, bgcAnalytics);
    }

    @Override
    public final Object provide() {
        // The context is read directly from the AppContextProvider rather than through provide(),
        // so the first value must be that exact type.
        Context context = ((AppContextProvider) ((InstanceFactory) this.navigatorProvider)).getContext();
        Object store = ((InstanceFactory) this.storageProvider).provide();
        AssetPackStore assetPackStore = (AssetPackStore) store;
        Object stateManager = ((InstanceFactory) this.repositoryProvider).provide();
        AssetPackStateManager assetPackStateManager = (AssetPackStateManager) stateManager;
        Object validator = ((InstanceFactory) this.analyticsProvider).provide();
        PackValidator packValidator = (PackValidator) validator;
        // A new coordinator is built per call; AssetPackComponent makes it a singleton by wrapping
        // this factory in Singletons.of.
        return new AssetPackCoordinator(context, assetPackStore, assetPackStateManager, packValidator);
    }
}
