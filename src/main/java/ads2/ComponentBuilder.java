/*
 * Collects modules and builds an AdComponentImpl from them plus freshly made fixed modules. The
 * three with-methods set optional modules and return the builder for chaining. build delegates to
 * buildComponent, which checks the four modules no with-method sets before constructing the
 * component.
 */
package ads2;

public final class ComponentBuilder implements RequestBuilder {
    public SharedContextModule sharedContextModule;
    public ClientObjectsModule clientObjectsModule;
    public ClientAdRequestModule clientAdRequestModule;
    public EventModule eventModule;

    public ValueHolder valueHolder;
    public RendererModule rendererModule;
    public RequestModule requestModule;

    public final ParentComponent parent;

    public ComponentBuilder(ParentComponent parent) {
        this.parent = parent;
    }

    @Override
    public final RequestBuilder withOptions(SharedContextModule sharedContextModule) {
        this.sharedContextModule = sharedContextModule;
        return this;
    }

    @Override
    public final RequestBuilder withSignals(ClientObjectsModule clientObjectsModule) {
        this.clientObjectsModule = clientObjectsModule;
        return this;
    }

    @Override
    public final RequestBuilder withListener(ClientAdRequestModule clientAdRequestModule) {
        this.clientAdRequestModule = clientAdRequestModule;
        return this;
    }

    @Override
    public final Object build() {
        return buildComponent();
    }

    public final AdComponent buildComponent() {
        // eventModule, valueHolder, rendererModule and requestModule are only set by assigning the
        // public fields, so they must be assigned before build.
        common.Logger.checkBuilderRequirement(eventModule, EventModule.class);
        common.Logger.checkBuilderRequirement(valueHolder, ValueHolder.class);
        common.Logger.checkBuilderRequirement(rendererModule, RendererModule.class);
        common.Logger.checkBuilderRequirement(requestModule, RequestModule.class);
        // New AppModule, OptionsModule, ProfileModule, BaseModule and ConfigModule instances are
        // made per call; the three with-method modules are passed as set, even if still null.
        return new AdComponentImpl(this.parent, requestModule, rendererModule, new module.AppModule(), new options.OptionsModule(), new com.welvolin.profile.ProfileModule(), new BaseModule(), eventModule, valueHolder, new config.ConfigModule(), sharedContextModule, clientAdRequestModule, clientObjectsModule);
    }
}
