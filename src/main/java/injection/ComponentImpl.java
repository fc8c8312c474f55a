/*
 * Builds the checkout view model from an AppDependencies host. The constructor wraps each needed
 * host getter in a small Provider and passes the seven to CarDetailViewModelProvider. It then
 * wraps that factory in DoubleCheck, so viewModelProvider.get() builds the CheckoutViewModel on
 * the first call and returns that same instance afterwards. The nested providers ask the host
 * again on every get and keep nothing, but the memoised view model means only its first build
 * calls them.
 */
package injection;

import app.bgc.checkout.CheckoutViewModel;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Objects;

public final class ComponentImpl {
  /**
   * The host behind every nested provider; its getters run only when a provider's get runs, not
   * during construction.
   */
  public final AppDependencies dependencies;

  public ComponentImpl.BgcRepositoryProvider bgcRepositoryProvider;

  public ComponentImpl.BgcCheckrNavigatorProvider bgcCheckrNavigatorComponentProvider;

  public ComponentImpl.CouponCodeProvider couponCodeComponentProvider;

  public ComponentImpl.AuthApolloClientProvider authApolloClientComponentProvider;

  public ComponentImpl.AnalyticsProvider analyticsComponentProvider;

  public ComponentImpl.UserManagerProvider userManagerComponentProvider;

  public ComponentImpl.RemoteConfigProvider remoteConfigComponentProvider;

  /**
   * The seven providers are created before the factory that captures them; assigning
   * viewModelProvider first would hand the factory null providers.
   */
  public ComponentImpl(AppDependencies dependencies) {
    this.dependencies = dependencies;
    this.bgcRepositoryProvider = new BgcRepositoryProvider(this.dependencies);
    this.bgcCheckrNavigatorComponentProvider = new BgcCheckrNavigatorProvider(this.dependencies);
    this.couponCodeComponentProvider = new CouponCodeProvider(this.dependencies);
    this.authApolloClientComponentProvider = new AuthApolloClientProvider(this.dependencies);
    this.analyticsComponentProvider = new AnalyticsProvider(this.dependencies);
    this.userManagerComponentProvider = new UserManagerProvider(this.dependencies);
    this.remoteConfigComponentProvider = new RemoteConfigProvider(this.dependencies);
    // DoubleCheck memoises with double-checked locking, so concurrent first calls still produce a
    // single view model.
    this.viewModelProvider = DoubleCheck.provider(new CarDetailViewModelProvider(bgcRepositoryProvider, bgcCheckrNavigatorComponentProvider, couponCodeComponentProvider, authApolloClientComponentProvider, analyticsComponentProvider, userManagerComponentProvider, remoteConfigComponentProvider));
  }

  /**
   * Has no initialiser and is assigned in the constructor, so placing it after the constructor
   * changes nothing.
   */
  public Provider<CheckoutViewModel> viewModelProvider;

  /**
   * Each nested provider follows this pattern and differs only in which host getter it calls.
   */
  public static final class BgcRepositoryProvider implements Provider {
    public final AppDependencies dependencies;

    public BgcRepositoryProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      // A null from the host becomes a NullPointerException with this message when the view model
      // is first built, not when the component is constructed.
      return Objects.requireNonNull(this.dependencies.getBgcRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class BgcCheckrNavigatorProvider implements Provider {
    public final AppDependencies dependencies;

    public BgcCheckrNavigatorProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      return Objects.requireNonNull(this.dependencies.getBgcCheckrNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class CouponCodeProvider implements Provider {
    public final AppDependencies dependencies;

    public CouponCodeProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      return Objects.requireNonNull(this.dependencies.getCouponCodeProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class AuthApolloClientProvider implements Provider {
    public final AppDependencies dependencies;

    public AuthApolloClientProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      return Objects.requireNonNull(this.dependencies.getAuthApolloClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class AnalyticsProvider implements Provider {
    public final AppDependencies dependencies;

    public AnalyticsProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      return Objects.requireNonNull(this.dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class UserManagerProvider implements Provider {
    public final AppDependencies dependencies;

    public UserManagerProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      return Objects.requireNonNull(this.dependencies.getUserManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class RemoteConfigProvider implements Provider {
    public final AppDependencies dependencies;

    public RemoteConfigProvider(AppDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
      return Objects.requireNonNull(this.dependencies.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
