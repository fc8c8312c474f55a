/*
 * Dagger factory that assembles a CheckoutViewModel from seven providers. Each get call pulls a
 * value from every provider in a fixed order. It builds the coupon data path inline by wrapping
 * the auth Apollo client in a CouponRepositoryImpl and that in a CouponRemoteSource, so each call
 * creates fresh instances of both. ComponentImpl wraps this factory in DoubleCheck, so in that
 * setup get runs once.
 */
package injection;

import bgc.analytics.AppSettings;
import app.bgc.flow.FlowNavigator;
import app.bgc.checkout.CheckoutViewModel;
import com.welvolin.bgc.data.BgcRepository;
import coupon.CouponRemoteSource;
import app.coupon.CouponRepositoryImpl;
import dagger.internal.Factory;
import com.apollographql.apollo.ApolloClient;
import promocode.PromoCodeProvider;
import javax.inject.Provider;
import navigation.RemoteConfigSource;
import app.driver.SessionStore;

public final class CarDetailViewModelProvider implements Factory {

  public final Provider<BgcRepository> repositoryProvider;

  public final Provider<FlowNavigator> bgcCheckrNavigatorProvider;

  public final Provider<PromoCodeProvider> couponCodeProvider;

  public final Provider<ApolloClient> authApolloClientProvider;

  public final Provider<AppSettings> analyticsProvider;

  public final Provider<SessionStore> userManagerProvider;

  public final Provider<RemoteConfigSource> remoteConfigProvider;

  public CarDetailViewModelProvider(Provider<BgcRepository> repositoryProvider,
      Provider<FlowNavigator> bgcCheckrNavigatorProvider,
      Provider<PromoCodeProvider> couponCodeProvider,
      Provider<ApolloClient> authApolloClientProvider,
      Provider<AppSettings> analyticsProvider,
      Provider<SessionStore> userManagerProvider,
      Provider<RemoteConfigSource> remoteConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bgcCheckrNavigatorProvider = bgcCheckrNavigatorProvider;
    this.couponCodeProvider = couponCodeProvider;
    this.authApolloClientProvider = authApolloClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Factory is used raw here, so the result is typed Object and callers cast it.
   */
  @Override
  public final Object get() {
    BgcRepository repository = repositoryProvider.get();
    FlowNavigator bgcCheckrNavigator = bgcCheckrNavigatorProvider.get();
    // The local shadows the field of the same name, so "this." is needed to reach the provider.
    PromoCodeProvider couponCodeProvider = this.couponCodeProvider.get();
    ApolloClient authApolloClient = authApolloClientProvider.get();
    AppSettings analytics = analyticsProvider.get();
    SessionStore userManager = userManagerProvider.get();
    RemoteConfigSource remoteConfig = remoteConfigProvider.get();
    // The coupon source is built from the auth client fetched above and is not drawn from any
    // provider.
    return new CheckoutViewModel(repository, bgcCheckrNavigator, couponCodeProvider,
        new CouponRemoteSource(new CouponRepositoryImpl(authApolloClient)), analytics, userManager,
        remoteConfig);
  }
}
