/*
 * Provider that builds a new ServiceImpl on every get call from six lazily supplied dependencies.
 * Each dependency provider is queried at get time, not at construction. The arguments are passed
 * in the order context, rules, name, store, options and callback forwarder, which must match the
 * ServiceImpl constructor.
 */
package ads2;

import android.content.Context;

public final class ServiceFactory2 implements Provider {

  public final LazyProvider3<Context> contextProvider;

  public final LazyProvider3<RentalRules> configProvider;

  public final LazyProvider3<String> nameProvider;

  public final LazyProvider3<Store> storeProvider;

  public final LazyProvider3<Options> optionsProvider;

  public final LazyProvider3<AdCallbackForwarder> settingsProvider;

  public ServiceFactory2(LazyProvider3<Context> contextProvider,
      LazyProvider3<RentalRules> configProvider, LazyProvider3<String> nameProvider,
      LazyProvider3<Store> storeProvider,
      LazyProvider3<Options> optionsProvider,
      LazyProvider3<AdCallbackForwarder> settingsProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.nameProvider = nameProvider;
    this.storeProvider = storeProvider;
    this.optionsProvider = optionsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    // Two get calls create two ServiceImpl instances; whether they share dependencies depends on
    // what each provider returns.
    return new ServiceImpl(
        this.contextProvider.get(),
        this.configProvider.get(),
        this.nameProvider.get(),
        this.storeProvider.get(),
        this.optionsProvider.get(),
        this.settingsProvider.get()
    );
  }
}
