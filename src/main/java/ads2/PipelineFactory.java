/*
 * Provider that builds a new BatchSender on each get from four lazily supplied dependencies.
 */
package ads2;

public final class PipelineFactory implements Provider {
    /**
     * The generic types, not the field names, say what each provider yields: configProvider gives
     * the Dispatcher, eventProvider the Storage and storageProvider the Settings.
     */
    public final LazyProvider3<EventBus2> bridgeProvider;
    public final LazyProvider3<Dispatcher> configProvider;
    public final LazyProvider3<Storage> eventProvider;
    public final LazyProvider3<Settings> storageProvider;

    public PipelineFactory(LazyProvider3<EventBus2> lazyProvider3, LazyProvider3<Dispatcher> lazyProvider32, LazyProvider3<Storage> lazyProvider33, LazyProvider3<Settings> lazyProvider34) {
        this.bridgeProvider = lazyProvider3;
        this.configProvider = lazyProvider32;
        this.eventProvider = lazyProvider33;
        this.storageProvider = lazyProvider34;
    }

    @Override
    public final Object get() {
        EventBus2 bridge = this.bridgeProvider.get();
        Dispatcher config = this.configProvider.get();
        Storage storage = this.eventProvider.get();
        Settings storageManager = this.storageProvider.get();
        // The arguments are passed in the order bus, dispatcher, storage, settings.
        return new BatchSender(bridge, config, storage, storageManager);
    }
}
