/*
 * Implements ExploreComponent by forwarding each accessor to an ExploreDependencies object and
 * rejecting null results. The constructor also wires an activity instance factory and a navigator
 * provider into a cached AlertDialogs provider, all kept in public fields.
 */
package app.explore.di;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import app.ownerprofile.AlertDialogs;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import navigation.RemoteConfigSource;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExploreComponentImpl implements ExploreComponent {
    /**
     * Source for every accessor; set once in the constructor.
     */
    public final ExploreDependencies dependencies;
    public NavigatorProvider navigatorProvider;
    /**
     * Cached by DoubleCheck: the first get builds the AlertDialogsImpl and every later get returns
     * that same instance.
     */
    public Provider<AlertDialogs> repositoryProvider;

    /**
     * Each accessor asks the dependencies anew on every call and throws NullPointerException with
     * the shown message on null, so callers never receive null.
     */
    @Override
    public final RemoteConfigSource remoteConfig() {
        RemoteConfigSource exploreDependencies = this.dependencies.remoteConfig();
        Objects.requireNonNull(exploreDependencies, "Cannot return null from a non-@Nullable component method");
        return exploreDependencies;
    }

    @Override
    public final HcTracker tracker() {
        HcTracker exploreDependencies = this.dependencies.tracker();
        Objects.requireNonNull(exploreDependencies, "Cannot return null from a non-@Nullable component method");
        return exploreDependencies;
    }

    @Override
    public final AppNavigator navigator() {
        AppNavigator exploreDependencies = this.dependencies.navigator();
        Objects.requireNonNull(exploreDependencies, "Cannot return null from a non-@Nullable component method");
        return exploreDependencies;
    }

    @Override
    public final Resources resources() {
        Resources exploreDependencies = this.dependencies.resources();
        Objects.requireNonNull(exploreDependencies, "Cannot return null from a non-@Nullable component method");
        return exploreDependencies;
    }

    /**
     * Wraps the activity passed to the constructor; get returns that same activity every time.
     */
    public InstanceFactory activityScope;

    public ExploreComponentImpl(ExploreDependencies exploreDependencies,
                                FragmentActivity fragmentActivity) {
        this.dependencies = exploreDependencies;
        Factory appActivityModule =
                InstanceFactory.create(fragmentActivity);
        this.activityScope = (InstanceFactory) appActivityModule;
        // Must exist before the repository factory below, which captures it as its second
        // provider.
        this.navigatorProvider = new NavigatorProvider(exploreDependencies);

        // The wrapper from DoubleCheck.provider is applied to the factory, and index 0 chooses the
        // AlertDialogsImpl branch. Its dependencies are the activity and the navigator.
        this.repositoryProvider = DoubleCheck.provider(
                new ExploreRepositoryFactory(appActivityModule,
                        this.navigatorProvider, 0
                ));

        return;
    }

    public static final class NavigatorProvider
            implements Provider<AppNavigator> {
        public final ExploreDependencies dependencies;

        public NavigatorProvider(ExploreDependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * Not cached: each get asks the dependencies again and fails on null the same way as the
         * component's accessors.
         */
        @Override
        public final AppNavigator get() {
            AppNavigator exploreDependencies =
                    this.dependencies.navigator();
            Objects.requireNonNull(exploreDependencies, "Cannot return null from a non-@Nullable component method");
            return exploreDependencies;
        }

    }
}
