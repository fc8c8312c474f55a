/*
 * Holds the explore screen's providers, all built once in the constructor. The fragment instance
 * and a provider for the parent's navigator feed an ExploreFactory in mode 0. DoubleCheck wraps
 * that factory, so the ExploreNavigator is created on the first get and then reused. The navigator
 * itself is fetched from the parent SearchComponent each time NavigatorProvider runs.
 */
package explore.di;

import com.welvolin.ExploreContainerFragment;
import com.welvolin.explore_car.utils.ExploreNavigator;
import com.lanletor.coremodule.core.AppNavigator;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ExploreComponent {
    public final SearchComponent parent;
    public InstanceFactory fragmentHost;
    public NavigatorProvider navigatorProvider;
    public Provider<ExploreNavigator> exploreNavigator;

    public ExploreComponent(SearchComponent parent, ExploreContainerFragment exploreContainerFragment) {
        this.parent = parent;
        Factory fragmentProvider = InstanceFactory.create(exploreContainerFragment);
        // The cast throws ClassCastException if fromFragment returns any other Factory.
        this.fragmentHost = (InstanceFactory) fragmentProvider;
        this.navigatorProvider = new NavigatorProvider(parent);
        Provider appNavigatorProvider = this.navigatorProvider;
        // Mode 0 makes ExploreFactory.get build an ExploreNavigatorImpl from primary (the
        // fragment) and secondary (the navigator).
        ExploreFactory factory = new ExploreFactory(fragmentProvider, appNavigatorProvider, 0);
        this.exploreNavigator = DoubleCheck.provider(factory);
    }

    public static final class NavigatorProvider implements Provider {
        public final SearchComponent component;

        public NavigatorProvider(SearchComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SearchComponent searchComponent = component;
            AppNavigator appNavigator = searchComponent.getNavigator();
            // Fails at once if the parent returns null, rather than passing null on to the
            // navigator.
            Objects.requireNonNull(appNavigator, "Cannot return null from a non-@Nullable component method");
            return appNavigator;
        }
    }
}
