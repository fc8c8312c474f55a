/*
 * Builds a ProvidedComponent on each get() call. It pulls five dependencies from lazy providers,
 * fills an AdComponentBuilder obtained from the ComponentBase, and reads the component out of the
 * built AppComponent2. The builder receives a freshly built ValueHolder, the request context and
 * the module config, plus new event, lock and render modules; only the lock module takes a real
 * dependency. Nothing is cached, so every call builds a new component graph.
 */
package ads2;

import java.util.Objects;

public final class AdsComponentProvider implements Provider {
    public final LazyProvider3<ComponentBase> componentProvider;
    public final LazyProvider3<ValueHolder.Builder> holderProvider;
    public final LazyProvider3<AdRequestContext> requestContextProvider;
    public final LazyProvider3<AdModuleConfig> moduleConfigProvider;
    public final LazyProvider3<LockOwner> lockOwnerProvider;

    public AdsComponentProvider(LazyProvider3<ComponentBase> componentProvider,
                                LazyProvider3<ValueHolder.Builder> holderProvider,
                                LazyProvider3<AdRequestContext> requestContextProvider,
                                LazyProvider3<AdModuleConfig> moduleConfigProvider,
                                LazyProvider3<LockOwner> lockOwnerProvider) {
        this.componentProvider = componentProvider;
        this.holderProvider = holderProvider;
        this.requestContextProvider = requestContextProvider;
        this.moduleConfigProvider = moduleConfigProvider;
        this.lockOwnerProvider = lockOwnerProvider;
    }

    @Override
    public final Object get() {
        ComponentBase component = componentProvider.get();
        ValueHolder.Builder holder = holderProvider.get();
        AdRequestContext requestContext = requestContextProvider.get();
        AdModuleConfig moduleConfig = moduleConfigProvider.get();
        // All five providers are read before any check, so a failure in any of them aborts before
        // the builder is touched.
        LockOwner lockOwner = lockOwnerProvider.get();

        AdComponentBuilder builder = component.newAdComponentBuilder();
        ValueHolder value = holder.build();
        // Each null check runs before its assignment. A null builder, request context or module
        // config throws NullPointerException instead of leaving a half-filled builder.
        Objects.requireNonNull(builder);
        builder.valueHolder = value;
        Objects.requireNonNull(requestContext);
        builder.requestContext = requestContext;
        Objects.requireNonNull(moduleConfig);
        builder.moduleConfig = moduleConfig;
        builder.eventModule = new EventModule(null);
        builder.lockModule = new LockModule(lockOwner);
        builder.renderModule = new RenderModule(null);

        // The cast assumes build2() returns an AppComponent2; any other type throws
        // ClassCastException.
        AppComponent2 appComponent = (AppComponent2) builder.build2();
        ProvidedComponent result = appComponent.componentProvider.get();
        // A null component is rejected with this message rather than returned.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
