/*
 * Collects modules and optional settings through fluent setters, then assembles an AppComponent2
 * from them and the parent component. Six modules must be set before build2 runs; the options,
 * listener config and rewarded callback may stay null and are passed on as they are.
 */
package ads2;

public final class AdComponentBuilder implements RequestBuilder {
    public ListenerSetModule listenerSetModule;
    public EventModule eventModule;
    public RenderModule renderModule;
    public AppModule appModule;
    public ContextModule contextModule;
    public ConfigModule configModule;
    public RequestOptions options;
    public ListenerConfig listenerConfig;
    public RewardedAdCallback rewardedAdCallback;
    public final ParentComponent parent;

    public AdComponentBuilder(ParentComponent parentComponent) {
        this.parent = parentComponent;
    }

    public final AdComponent build2() {
        // Each required module is checked before construction, so a missing one is reported by its
        // class instead of surfacing later inside the component.
        common.AdUtil.checkRequirement(this.listenerSetModule, ListenerSetModule.class);
        common.AdUtil.checkRequirement(this.eventModule, EventModule.class);
        common.AdUtil.checkRequirement(this.renderModule, RenderModule.class);
        common.AdUtil.checkRequirement(this.appModule, AppModule.class);
        common.AdUtil.checkRequirement(this.contextModule, ContextModule.class);
        common.AdUtil.checkRequirement(this.configModule, ConfigModule.class);
        // The default, helper, signal, error-logger and field-math pieces are made new on every
        // build, so two builds share no instances of them.
        return new AppComponent2(parent, contextModule, configModule, new modules.DefaultModule(), new app.support.AppHelpers(),
                new com.welvolin.profile.FieldMath(), new SignalModule(), listenerSetModule, eventModule,
                new diagnostics.ErrorLogger(), renderModule, appModule, options, listenerConfig, rewardedAdCallback);
    }

    @Override
    public final Object build() {
        // Lets callers who only hold the RequestBuilder type get the same result as build2.
        return build2();
    }

    @Override
    public final RequestBuilder withListener(ListenerConfig listenerConfig) {
        this.listenerConfig = listenerConfig;
        return this;
    }

    /**
     * Stores the rewarded callback that build2 passes last to the component.
     */
    @Override
    public final RequestBuilder withSignals(RewardedAdCallback rewardedAdCallback) {
        this.rewardedAdCallback = rewardedAdCallback;
        return this;
    }

    @Override
    public final RequestBuilder withOptions(RequestOptions requestOptions) {
        this.options = requestOptions;
        return this;
    }
}
