/*
 * Creates a new ViewDependencies on each get call by resolving five lazy providers in the order
 * config, context, callbacks, view, listener. create is a static factory that takes its arguments
 * in the same order as the constructor.
 */
package ads2;

import android.content.Context;
import android.view.View;

public final class ViewDependencyFactory
implements Provider {
    public final LazyProvider3<ViewConfig> config;
    public final LazyProvider3<Context> context;
    public final LazyProvider3<View> view;
    public final LazyProvider3<ViewCallbacks> callbacks;
    public final LazyProvider3<TouchTracker.Listener> listener;

    /**
     * Callbacks come before view in this parameter list, so the third and fourth providers are
     * easy to swap; create passes them through unchanged.
     */
    public ViewDependencyFactory(final LazyProvider3<ViewConfig> lazyProvider3, final LazyProvider3<Context> lazyProvider4, final LazyProvider3<ViewCallbacks> lazyProvider5, final LazyProvider3<View> lazyProvider6, final LazyProvider3<TouchTracker.Listener> lazyProvider7) {
        this.config = lazyProvider3;
        this.context = lazyProvider4;
        this.callbacks = lazyProvider5;
        this.view = lazyProvider6;
        this.listener = lazyProvider7;
    }

    @Override
    public final Object get() {
        return new ViewDependencies(this.config.get(), this.context.get(), this.callbacks.get(), this.view.get(), this.listener.get());
    }

    public static ViewDependencyFactory create(final LazyProvider3<ViewConfig> lazyProvider3, final LazyProvider3<Context> lazyProvider4, final LazyProvider3<ViewCallbacks> lazyProvider5, final LazyProvider3<View> lazyProvider6, final LazyProvider3<TouchTracker.Listener> lazyProvider7) {
        return new ViewDependencyFactory(lazyProvider3, lazyProvider4, lazyProvider5, lazyProvider6, lazyProvider7);
    }
}
