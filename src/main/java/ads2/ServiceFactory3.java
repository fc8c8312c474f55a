/*
 * Provider that builds a new ContextService on each get call. It first pulls the context, the
 * dependency and the settings from their lazy providers, in that order.
 */
package ads2;

import android.content.Context;

public final class ServiceFactory3 implements Provider {
  public final LazyProvider3<Context> contextSource;
  public final LazyProvider3<AdDependency> dependencySource;
  public final LazyProvider3<AdSettings> settingsSource;

  @Override
  public final Object get() {
    Context context = contextSource.get();
    AdDependency dependency = dependencySource.get();
    AdSettings settings = settingsSource.get();
    return new ContextService(context, dependency, settings);
  }

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public ServiceFactory3(LazyProvider3<Context> contextSource, LazyProvider3<AdDependency> dependencySource, LazyProvider3<AdSettings> settingsSource) {
    this.contextSource = contextSource;
    this.dependencySource = dependencySource;
    this.settingsSource = settingsSource;
  }

}
