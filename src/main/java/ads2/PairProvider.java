/*
 * Provider whose mode is fixed by the constructor. Kind 0 pairs the listener from source with the
 * shared executor. Kind 1 builds a LoaderBinding from source's factory and module's settings.
 */
package ads2;

import modules.ListenerModule;

public final class PairProvider implements Provider {
  public final int kind;
  public final LazyProvider3 source;
  public final Object module;

  @Override
  public final Object get() {
    switch (kind) {
      case 0: {
        ModuleListener listener = (ModuleListener) source.get();
        return new ListenerPair<>(listener, ExecutorHolder.sharedExecutor);
      }
      default: {
        AdLoaderFactory factory = (AdLoaderFactory) source.get();
        // Only the constructor that sets kind 1 stores a LazyProvider3 in module, so this cast
        // holds on this branch.
        LoaderSettings settings = (LoaderSettings) ((LazyProvider3) module).get();
        return new LoaderBinding(factory, settings);
      }
    }
  }

  public PairProvider(LazyProvider3 source, LazyProvider3 module) {
    this.kind = 1;
    this.source = source;
    this.module = module;
  }

  public PairProvider(ListenerModule module, LazyProvider3 source) {
    this.kind = 0;
    this.module = module;
    this.source = source;
  }
}
