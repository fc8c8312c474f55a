/*
 * On each get, reads the current settings and context from their providers and submits a
 * ConfigLoadTask built from them to the shared background executor. It returns the PendingResult
 * for that task, so every call starts a new load.
 */
package ads2;

import android.content.Context;

import java.util.Objects;

public final class ConfigProviderFactory implements Provider {
    public final InstanceProvider<Settings> settings;
    public final InstanceProvider<Context> context;
    public final InstanceProvider<BackgroundExecutor> factory;

    public ConfigProviderFactory(InstanceProvider settings, InstanceProvider context) {
        this.factory = ExecutorModule.Holder.provider;
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final Object get() {
        Settings settingsValue = settings.get();
        Context contextValue = context.get();
        PendingResult result = this.factory.get().submit(new ConfigLoadTask(
            settingsValue,
            contextValue
        ));
        // If submit returns null, this throws NullPointerException with the given message instead
        // of returning null.
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
