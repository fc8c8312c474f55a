/*
 * Provider whose mode, set by the constructor used, decides the listener set that get returns.
 * Both modes pair a listener from contextProvider with the shared background executor. Mode 0
 * yields a one-element set, or an empty set when its JSON source gives null. Mode 1 delegates to
 * ListenerModule.listenerSet.
 */
package ads2;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ProviderSetFactory implements Provider {

    public final Object sourceProvider;

    public final int mode;

    public ProviderSetFactory(ValueSource listener, ValueSource json) {
        mode = 0;
        this.contextProvider = listener;
        this.sourceProvider = json;
    }

    public ProviderSetFactory(ListenerModule diMap, ValueSource listener) {
  mode = 1;
   this.sourceProvider = diMap;
   this.contextProvider = listener;
 }

    public final ValueSource contextProvider;

    public final ValueSource executorProvider;

    {
        // The instance initializer runs before either constructor body, so both modes have the
        // executor source.
        executorProvider = ExecutorModule.Providers.backgroundExecutor;
    }

    @Override
    public final Object get() {

 switch(mode) {
  case 0:
        AppEventListener listener = (AppEventListener) contextProvider.get();
        Executor executor = (Executor) executorProvider.get();

        JSONObject json = (JSONObject) ((ValueSource) sourceProvider).get();
        Set set;
        // A null JSON yields an empty set even though the listener and executor have already been
        // fetched.
        if (json == null) {
            set = Collections.emptySet();
        } else {
            set = Collections.singleton(new ListenerPair<>(listener, executor));
        }
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;

  }
        OnContentChangedListener set1 = (OnContentChangedListener) contextProvider.get();
        Executor executor1 = (Executor) executorProvider.get();
        Set set2 = ListenerModule.listenerSet(set1, executor1);
        Objects.requireNonNull(set2, "Cannot return null from a non-@Nullable @Provides method");

        Set set = set2;
        return set;
    }
}
