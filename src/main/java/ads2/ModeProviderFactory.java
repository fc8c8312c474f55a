/*
 * Provider whose get behaviour depends on the constructor used. Mode 0 returns the single
 * provider's ModuleFunctions, rejecting null. Mode 1 builds a ModeHolder from an event logger and
 * a module map taken from two providers.
 */
package ads2;

import java.util.Map;
import java.util.Objects;

public final class ModeProviderFactory implements Provider {

    public final int mode;
    public final LazyProvider3<?> provider;
    /**
     * In mode 0 this holds the ModeModule and is never read; only mode 1 casts it to
     * LazyProvider3.
     */
    public final Object secondaryProvider;

    public ModeProviderFactory(ModeModule modeModule, LazyProvider3<?> provider) {
        this.mode = 0;
        this.secondaryProvider = modeModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The mode is final and fixed by the constructor, so each instance always takes the same
        // branch.
        switch (this.mode) {
            case 0:
                ModuleFunctions moduleFunction = (ModuleFunctions) this.provider.get();
                Objects.requireNonNull(moduleFunction, "Cannot return null from a non-@Nullable @Provides method");
                return moduleFunction;
            default:
                AdEventLogger eventLogger = (AdEventLogger) this.provider.get();
                Map modules = (Map) ((LazyProvider3) this.secondaryProvider).get();
                return new ModeHolder(
                        eventLogger,
                        modules
                );
        }
    }

    /**
     * Mode 1 constructor: the first provider must yield an AdEventLogger and the second a Map.
     */
    public ModeProviderFactory(LazyProvider3<?> provider, LazyProvider3<?> provider2) {
        this.mode = 1;
        this.provider = provider;
        this.secondaryProvider = provider2;
    }
}
