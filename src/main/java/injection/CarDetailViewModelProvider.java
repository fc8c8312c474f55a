package injection;

import analytics.Analytics;
import app.bgc.flow.FlowNavigator;
import app.bgc.checkout.CheckoutViewModel;
import com.welvolin.bgc.data.BgcRepository;
import coupon.CouponRemoteSource;
import app.coupon.CouponRepositoryImpl;
import factories.DependencyProvider;
import com.apollographql.apollo.ApolloClient;
import promo.CouponCodeSource;
import providers.ValueProvider;
import navigation.RemoteConfigSource;
import app.driver.SessionStore;

/**
 * Builds a CheckoutViewModel from seven injected providers; every get call builds a fresh view
 * model and a fresh coupon source, so any reuse comes from whatever wraps this provider.
 */
public final class CarDetailViewModelProvider implements DependencyProvider {

  public final ValueProvider<BgcRepository> repositoryProvider;

  public final ValueProvider<FlowNavigator> bgcCheckrNavigatorProvider;

  public final ValueProvider<CouponCodeSource> couponCodeProvider;

  public final ValueProvider<ApolloClient> authApolloClientProvider;

  public final ValueProvider<Analytics> analyticsProvider;

  public final ValueProvider<SessionStore> userManagerProvider;

  public final ValueProvider<RemoteConfigSource> remoteConfigProvider;

  public CarDetailViewModelProvider(ValueProvider<BgcRepository> repositoryProvider,
      ValueProvider<FlowNavigator> bgcCheckrNavigatorProvider,
      ValueProvider<CouponCodeSource> couponCodeProvider,
      ValueProvider<ApolloClient> authApolloClientProvider,
      ValueProvider<Analytics> analyticsProvider,
      ValueProvider<SessionStore> userManagerProvider,
      ValueProvider<RemoteConfigSource> remoteConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bgcCheckrNavigatorProvider = bgcCheckrNavigatorProvider;
    this.couponCodeProvider = couponCodeProvider;
    this.authApolloClientProvider = authApolloClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public final Object get() {
    BgcRepository repository = repositoryProvider.get();
    FlowNavigator bgcCheckrNavigator = bgcCheckrNavigatorProvider.get();
    // The local shadows the field of the same name; the field is the provider, the local is the
    // value it produced.
    CouponCodeSource couponCodeProvider = this.couponCodeProvider.get();
    ApolloClient authApolloClient = authApolloClientProvider.get();
    Analytics analytics = analyticsProvider.get();
    SessionStore userManager = userManagerProvider.get();
    RemoteConfigSource remoteConfig = remoteConfigProvider.get();
    return new CheckoutViewModel(repository, bgcCheckrNavigator, couponCodeProvider,
        new CouponRemoteSource(new CouponRepositoryImpl(authApolloClient)), analytics, userManager,
        remoteConfig);
  }
}
