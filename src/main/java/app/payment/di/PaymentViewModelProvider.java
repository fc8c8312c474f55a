package app.payment.di;

import android.content.res.Resources;

import app.analytics.AnalyticsTracker;
import app.driver.SessionStore;
import app.navigation.NavigationHost;
import app.payments.PaymentRepository;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.utils.android.ResultPoster;

import j3.a0_2;

import payment.CardListViewModel;

/**
 * Builds a CardListViewModel from eight providers, each resolved again on every call to get().
 */
public final class PaymentViewModelProvider implements jb0.b_2 {
  public final kd0.a_2<PaymentRepository> paymentRepositoryProvider;

  public final kd0.a_2<ToastNotifier> hcToastProvider;

  public final kd0.a_2<Resources> resourcesProvider;

  public final kd0.a_2<NavigationHost> paymentNavigatorProvider;

  public final kd0.a_2<AnalyticsTracker> analyticsProvider;

  public final kd0.a_2<RentalRepository> rentalRepositoryProvider;

  public final kd0.a_2<SessionStore> userManagerProvider;

  public final kd0.a_2<ResultPoster> resultPosterProvider;

  /**
   * The parameter order must match the argument order used by PaymentDaggerComponent, because
   * several types are injected positionally as providers.
   */
  public PaymentViewModelProvider(
      kd0.a_2<PaymentRepository> paymentRepositoryProvider,
      kd0.a_2<ToastNotifier> hcToastProvider,
      kd0.a_2<Resources> resourcesProvider,
      kd0.a_2<NavigationHost> paymentNavigatorProvider,
      kd0.a_2<AnalyticsTracker> analyticsProvider,
      kd0.a_2<RentalRepository> rentalRepositoryProvider,
      kd0.a_2<SessionStore> userManagerProvider,
      kd0.a_2<ResultPoster> resultPosterProvider
  ) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.hcToastProvider = hcToastProvider;
    this.resourcesProvider = resourcesProvider;
    this.paymentNavigatorProvider = paymentNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rentalRepositoryProvider = rentalRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.resultPosterProvider = resultPosterProvider;
  }

  @Override
  public Object get() {
    // Every dependency is resolved before any null check, so one provider that fails stops
    // construction before the view model exists.
    PaymentRepository paymentRepository = paymentRepositoryProvider.get();
    ToastNotifier hcToast = hcToastProvider.get();
    Resources resources = resourcesProvider.get();
    NavigationHost paymentNavigator = paymentNavigatorProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    RentalRepository rentalRepository = rentalRepositoryProvider.get();
    SessionStore userManager = userManagerProvider.get();
    ResultPoster resultPoster = resultPosterProvider.get();
    // Each check names the field that was null, which makes a failed binding point to its source.
    a0_2.e(paymentRepository, "paymentRepository");
    a0_2.e(hcToast, "hcToast");
    a0_2.e(resources, "resources");
    a0_2.e(paymentNavigator, "paymentNavigator");
    a0_2.e(analytics, "analytics");
    a0_2.e(rentalRepository, "rentalRepository");
    a0_2.e(userManager, "userManager");
    a0_2.e(resultPoster, "resultPoster");
    // The constructor order differs from the field order (navigator before resources, analytics
    // last), so reordering these arguments changes which value each parameter receives.
    return new CardListViewModel(paymentRepository, paymentNavigator, resources, hcToast, rentalRepository, userManager, resultPoster, analytics);
  }
}
