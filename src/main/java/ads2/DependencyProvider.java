/*
 * Provider whose get() switches on the id fixed at construction: 0 builds a new ServiceBundle on
 * each call, 1 returns the module's parent component and rejects null, 2 returns the web view from
 * a WebViewSource holder or null when there is no holder, and any other id unwraps a LazyProvider3
 * context holder into a WrappedProvider. Static factories pick the id for each module kind.
 */
package ads2;

import app.signals.ServiceBundle;
import app.util.HelperRegistry;

import java.util.Objects;

public final class DependencyProvider implements Provider {
    public final Object module;
    public final int id;

    @Override
    public Object get() {
        switch (id) {
            // Also reached for id 3 from ofHelper, so the module must then be a LazyProvider3.
            default: {
                ContextHolder contextHolder = ((ContextHolder) ((LazyProvider3)this.module).get());
                return new WrappedProvider(contextHolder);
            }
            case 1: {
                return provideNonNull((ModuleSource)this.module);
            }
            case 0: {
                return new ServiceBundle(new Sentinel(), new ConfigStore(), new StorageHolder(), new NotInFileIdListWriter());
            }
            case 2: {
                WebViewHolder holder = (WebViewHolder) ((WebViewSource)this.module).webViewHolder;
                return holder != null ? holder.getWebView() : null;
            }
        }
    }

    public DependencyProvider(final Object module, final int id) {
        this.id = id;
        this.module = module;
    }

    public static ParentComponent provideNonNull(final ModuleSource module) {
        final ParentComponent concreteGraph = (ParentComponent) module.component;
        // Throws NullPointerException with this message when the module carries no component.
        Objects.requireNonNull(concreteGraph, "Cannot return null from a non-@Nullable @Provides method");
        return concreteGraph;
    }

    public static DependencyProvider ofHelper() {
        return new DependencyProvider(HelperRegistry.helper, 3);
    }

    public static DependencyProvider ofModule(final ModuleSource module) {
        return new DependencyProvider(module, 1);
    }

    public static DependencyProvider ofWebView(final WebViewSource view) {
        return new DependencyProvider(view, 2);
    }

}
