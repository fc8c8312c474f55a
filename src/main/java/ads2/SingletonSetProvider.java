/*
 * Provider with two modes chosen by kind. Kind 0 puts the injected listener from source, paired
 * with the shared executor, into a one-element set. Any other kind pairs an AdViewListener around
 * the module's view with an executor taken from source.
 */
package ads2;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SingletonSetProvider implements Provider {

  public final int kind;
  public final Object module;
  public final LazyProvider3 source;

  @Override
  public final Object get() {

    switch (kind) {
      case 0: {
        InjectedListener listener = (InjectedListener) source.get();
        // An immutable set holding exactly one pair.
        Set set = Collections.singleton(new ListenerPair<>(listener, ExecutorHolder.sharedExecutor));
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
      }

      default: {
        AdViewModule viewModule = (AdViewModule) module;
        Executor executor = (Executor) source.get();
        // The module's view must be a DestroyableAd, or this cast fails.
        DestroyableAd adView = (DestroyableAd) viewModule.view;
        return new ListenerPair<>(new AdViewListener(adView), executor);
      }
    }
  }

  public SingletonSetProvider(Object module, LazyProvider3 source, int kind) {
    this.kind = kind;
    this.module = module;
    this.source = source;
  }

  /**
   * Always uses kind 1, so module is read as the AdViewModule.
   */
  public static SingletonSetProvider create(AdViewModule module, LazyProvider3 source) {
    return new SingletonSetProvider(module, source, 1);
  }
}
