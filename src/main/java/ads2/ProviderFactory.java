/*
 * Provider whose mode picks the object that get builds from its two sources. Mode 0 pairs an
 * AdStateListener with an Executor in a ListenerPair, and mode 1 builds an AppInfoSource from a
 * Context and a String. Any other mode returns the AdComponentImpl from contextProvider and
 * rejects null. Each call asks the sources again, so modes 0 and 1 yield a new object every time.
 */
package ads2;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ProviderFactory implements Provider {

    public final ValueSource contextProvider;

    public final Object valueProvider;

    public final int mode;

    public ProviderFactory(ValueSource contextProvider, ValueSource resourcesProvider, int selector) {
        mode = selector;
        this.contextProvider = contextProvider;
        this.valueProvider = resourcesProvider;
    }

    /**
     * In mode 2, get reads only contextProvider, which here holds the ValueSource argument; the
     * AdModule is kept in valueProvider.
     */
    public ProviderFactory(AdModule contextProvider, ValueSource resourcesProvider) {
   mode = 2;
        this.valueProvider = contextProvider;
        this.contextProvider = resourcesProvider;
    }

    public static ProviderFactory createWithExecutor(ValueSource listener) {
        // Mode 0 always takes the shared background executor provider as its second source.
        ExecutorProvider executor = ExecutorModule.Providers.backgroundExecutor;
        ProviderFactory provider = new ProviderFactory(listener, executor, 0);
        return provider;
    }

    public static ProviderFactory createWithContext(ValueSource listener, ValueSource resources) {
        ProviderFactory provider = new ProviderFactory(listener, resources, 1);
        return provider;
    }

    @Override
    public final Object get() {

     switch (mode) {
      case 0:
        AdStateListener listener = (AdStateListener) contextProvider.get();
        Executor executor2 = (Executor) ((ValueSource) valueProvider).get();
        ListenerPair pair = new ListenerPair<>(listener, executor2);

        return pair;
     }
      if(mode == 1) {
        Context context = (Context) contextProvider.get();
        String str = (String) ((ValueSource) valueProvider).get();
        AppInfoSource source = new AppInfoSource(context, str);
        return source;
      }

        AdComponentImpl impl = (AdComponentImpl) contextProvider.get();
        Objects.requireNonNull(impl, "Cannot return null from a non-@Nullable @Provides method");
        return impl;


    }
}
