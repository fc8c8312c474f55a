/*
 * get builds one of three things, chosen by kind. Kind 0 gives an AsyncRepository over a browser
 * repository and an executor. Kind 1 gives a ConfigParser over the background executor and a time
 * provider. Any other kind gives a Context taken through a ValueHolder. The static factories fix
 * the shared executor provider as one of the two inputs.
 */
package ads2;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ProviderFactory2 implements Provider {

    public final int kind;
    public final InstanceProvider provider;
    /**
     * An InstanceProvider for kinds 0 and 1; for other kinds, the ValueHolder itself.
     */
    public final Object dependency;

    public ProviderFactory2(InstanceProvider provider, InstanceProvider dependency, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.dependency = dependency;
    }

    public ProviderFactory2(ValueHolder holder, InstanceProvider contextProvider) {
        this.kind = 2;
        this.dependency = holder;
        this.provider = contextProvider;
    }

    public static ProviderFactory2 forExecutor(InstanceProvider browserRepoProvider) {
        return new ProviderFactory2(browserRepoProvider, ExecutorModule.Holder.provider, 0);
    }

    @Override
    public final Object get() {
        switch(kind) {
            case 0: {
                BrowserRepository browserRepo = (BrowserRepository) this.provider.get();
                Executor executor = (Executor) ((InstanceProvider) this.dependency).get();
                AsyncRepository bb = new AsyncRepository<>(browserRepo, executor);
                return bb;
            }
            case 1: {
                BackgroundExecutor backgroundExecutor = (BackgroundExecutor) this.provider.get();
                TimeProvider timeProvider = (TimeProvider) ((InstanceProvider) this.dependency).get();
                ConfigParser configParser = new ConfigParser(backgroundExecutor, timeProvider);
                return configParser;
            }
            default: {
                ValueHolder holder = (ValueHolder) this.dependency;
                Context context = (Context) provider.get();

                // The provided context is kept only while the holder has a delegate; without one,
                // the holder's applicationContext replaces it, although provider.get has already
                // run.
                if (holder.delegate == null)
                    context = holder.applicationContext;
                // A null context ends in a NullPointerException with this message.
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                return context;
            }
        }
    }

    public static ProviderFactory2 forConfig(InstanceProvider timeProvider) {
        return new ProviderFactory2(ExecutorModule.Holder.provider, timeProvider, 1);
    }
}
