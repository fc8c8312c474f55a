/*
 * Builds a small dependency graph from an AppDependencies instance. Two adapter providers read the
 * alert source and the remote config from it, and a ProviderSwitch in case 0 combines them into a
 * ChatParentHolder. The constructor wires everything eagerly but creates no holder. The holder is
 * only built on the first chatParentProvider.get(), and DoubleCheck then returns that same
 * instance on every later call.
 */
package di;

import app.chat.InAppAlertSource;
import app.chat2.ChatParentHolder;
import navigation.RemoteConfigSource;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.Objects;

public final class CoreComponent {

  public final AppDependencies dependencies;
  public Provider<ChatParentHolder> chatParentProvider;

  public AlertsRepositoryProvider providerSwitch;

  public RemoteConfigProvider remoteConfigProvider;

  public CoreComponent(AppDependencies dependencies) {
    this.dependencies = dependencies;
    AlertsRepositoryProvider providerSwitch = this.providerSwitch = new AlertsRepositoryProvider(dependencies);
    RemoteConfigProvider remoteConfigProvider = this.remoteConfigProvider = new RemoteConfigProvider(dependencies);
    // Case 0 of ProviderSwitch reads alerts from the first provider and remote config from the
    // second, so this argument order must be kept.
    chatParentProvider = DoubleCheck.provider(new ProviderSwitch(providerSwitch, remoteConfigProvider, 0));

  }

  public static final class AlertsRepositoryProvider implements Provider<InAppAlertSource> {
    public final AppDependencies dependencies;

    public AlertsRepositoryProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public InAppAlertSource get() {
      // Each get() asks dependencies again, so nothing is cached here; a null result throws
      // NullPointerException with this message.
      return Objects.requireNonNull(dependencies.getAlertsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as AlertsRepositoryProvider, applied to the remote config.
   */
  public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {
    public final AppDependencies dependencies;

    public RemoteConfigProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RemoteConfigSource get() {
      return Objects.requireNonNull(dependencies.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
