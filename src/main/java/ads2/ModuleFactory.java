/*
 * Builds a new ModuleInstance on each get() from a name, a VideoMediaView and a KeyConfig, each
 * read from its own provider.
 */
package ads2;

public final class ModuleFactory implements Provider {
    public final LazyProvider3<String> nameProvider;
    public final LazyProvider3<VideoMediaView> configProvider;
    public final LazyProvider3<KeyConfig> keyProvider;

    public ModuleFactory(LazyProvider3<String> nameProvider, LazyProvider3<VideoMediaView> configProvider, LazyProvider3<KeyConfig> keyProvider) {
        this.nameProvider = nameProvider;
        this.configProvider = configProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in the order name, config, key, and their values go straight to the
        // ModuleInstance constructor with no null checks.
        LazyProvider3<String> provider = this.nameProvider;
        String name = provider.get();
        LazyProvider3<VideoMediaView> provider2 = this.configProvider;
        VideoMediaView videoMediaView = provider2.get();
        LazyProvider3<KeyConfig> provider3 = this.keyProvider;
        KeyConfig keyConfig = provider3.get();
        ModuleInstance moduleInstance = new ModuleInstance(name, videoMediaView, keyConfig);
        return moduleInstance;
    }
}
