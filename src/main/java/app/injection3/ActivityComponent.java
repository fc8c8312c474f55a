/*
 * Wires an activity's dependencies into a single provider of the coupon view model. The
 * constructor creates one provider per application-level dependency; each asks the AppComponent
 * for its object on every get and rejects null. It also wraps the activity in a factory that
 * supplies resources. initialize then combines these providers into a ViewModelDependencyProvider
 * with id 0. Because DoubleCheck.provider wraps it, the view model is built on the first get and
 * the same instance is returned afterwards.
 */
package app.injection3;

import android.app.Activity;

import dagger.internal.InstanceFactory;

import app.items2.IndexedValue;
import app.items2.ItemListSource;
import app.ui.widget.ToastNotifier;

import com.welvolin.utils.android.ResultPoster;

import coupon.CouponSource;
import coupon.flow.CouponViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.injection2.ProviderFactory;

import navigation.RemoteConfigSource;

import java.util.Objects;

public final class ActivityComponent {
    public final AppComponent component;
    /**
     * Assigned only in initialize, so this stays null until the constructor reaches its last step.
     */
    public Provider<CouponViewModel> couponViewModelProvider;

    public CouponSourceProvider couponSourceProvider;
    public ToastNotifierProvider toastNotifierProvider;
    public InstanceFactory activityModule;
    public ResultPosterProvider resultPosterProvider;
    public ItemListSourceProvider itemListSourceProvider;
    public IndexedValueProvider indexedValueProvider;
    public RemoteConfigSourceProvider remoteConfigSourceProvider;

    public ActivityComponent(AppComponent component, Activity activity) {
        this.component = component;
        this.couponSourceProvider = new CouponSourceProvider(component);
        this.toastNotifierProvider = new ToastNotifierProvider(component);
        // The cast only holds because InstanceFactory.create returns an InstanceFactory instance
        // typed as Factory.
        Factory activityFactory = InstanceFactory.create(activity);
        this.activityModule = (InstanceFactory) activityFactory;
        // Supplies the Resources dependency of the coupon view model
        Provider resourcesProvider = DoubleCheck.provider(new ProviderFactory(activityFactory, 1));
        this.resultPosterProvider = new ResultPosterProvider(component);
        this.itemListSourceProvider = new ItemListSourceProvider(component);
        this.indexedValueProvider = new IndexedValueProvider(component);
        this.remoteConfigSourceProvider = new RemoteConfigSourceProvider(component);
        // This must run last because initialize reads the provider fields above; called earlier,
        // it would capture null providers.
        initialize(resourcesProvider);
    }

    private void initialize(Provider resourcesProvider) {
        // The argument order must match the casts in ViewModelDependencyProvider.get for id 0:
        // coupon source, toast notifier, resources, result poster, item list source, indexed
        // value, remote config. The trailing 0 selects that branch.
        this.couponViewModelProvider = DoubleCheck.provider(
                new ViewModelDependencyProvider(
                        couponSourceProvider,
                        toastNotifierProvider,
                        resourcesProvider,
                        resultPosterProvider,
                        itemListSourceProvider,
                        indexedValueProvider,
                        remoteConfigSourceProvider,
                        0
                )
        );
    }

    /**
     * Adapts AppComponent.couponSource to a Provider. The component is asked again on every get,
     * not cached here.
     */
    public static final class CouponSourceProvider implements Provider {
        public final AppComponent component;

        public CouponSourceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            // A null from the component throws NullPointerException with this message instead of
            // passing null on to the view model.
            return Objects.requireNonNull(component.couponSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Works like CouponSourceProvider, but for the toast notifier.
     */
    public static final class ToastNotifierProvider implements Provider {
        public final AppComponent component;

        public ToastNotifierProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(component.toastNotifier(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Works like CouponSourceProvider, but for the result poster.
     */
    public static final class ResultPosterProvider implements Provider {
        public final AppComponent component;

        public ResultPosterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(component.resultPoster(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Works like CouponSourceProvider, but for the item list source.
     */
    public static final class ItemListSourceProvider implements Provider {
        public final AppComponent component;

        public ItemListSourceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(component.itemListSource(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Works like CouponSourceProvider, but for the indexed value.
     */
    public static final class IndexedValueProvider implements Provider {
        public final AppComponent component;

        public IndexedValueProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(component.indexedValue(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Works like CouponSourceProvider, but for the remote config source; ActivityComponent passes
     * it as the seventh coupon dependency.
     */
    public static final class RemoteConfigSourceProvider implements Provider {
        public final AppComponent component;

        public RemoteConfigSourceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return Objects.requireNonNull(component.remoteConfigSource(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
