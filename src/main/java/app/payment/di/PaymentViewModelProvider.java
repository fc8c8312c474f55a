/*
 * Factory that builds a CardListViewModel from eight providers. get() reads every provider, checks
 * each value with Kotlin's Intrinsics, and passes them to the constructor in that constructor's
 * own order. It caches nothing itself; PaymentDaggerComponent wraps it in DoubleCheck so only one
 * view model is shared.
 */
package app.payment.di;

import android.content.res.Resources;

import app.analytics.AnalyticsTracker;
import app.driver.SessionStore;
import app.navigation.NavigationHost;
import app.payments.PaymentRepository;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.utils.android.ResultPoster;

import dagger.internal.Factory;

import cardlist.CardListViewModel;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields hold providers rather than values, so no dependency is resolved until get() runs.
 */
public final class PaymentViewModelProvider implements Factory {
  public final Provider<PaymentRepository> paymentRepositoryProvider;

  public final Provider<ToastNotifier> hcToastProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<NavigationHost> paymentNavigatorProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public final Provider<RentalRepository> rentalRepositoryProvider;

  public final Provider<SessionStore> userManagerProvider;

  public final Provider<ResultPoster> resultPosterProvider;

  public PaymentViewModelProvider(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ToastNotifier> hcToastProvider,
      Provider<Resources> resourcesProvider,
      Provider<NavigationHost> paymentNavigatorProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RentalRepository> rentalRepositoryProvider,
      Provider<SessionStore> userManagerProvider,
      Provider<ResultPoster> resultPosterProvider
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
    // All eight reads run before any check, so a provider that throws stops the build before the
    // later providers are touched.
    PaymentRepository paymentRepository = paymentRepositoryProvider.get();
    ToastNotifier hcToast = hcToastProvider.get();
    Resources resources = resourcesProvider.get();
    NavigationHost paymentNavigator = paymentNavigatorProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    RentalRepository rentalRepository = rentalRepositoryProvider.get();
    SessionStore userManager = userManagerProvider.get();
    ResultPoster resultPoster = resultPosterProvider.get();
    // checkNotNullParameter throws NullPointerException naming the value given as its second
    // argument, for example "paymentRepository".
    Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
    Intrinsics.checkNotNullParameter(hcToast, "hcToast");
    Intrinsics.checkNotNullParameter(resources, "resources");
    Intrinsics.checkNotNullParameter(paymentNavigator, "paymentNavigator");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    Intrinsics.checkNotNullParameter(rentalRepository, "rentalRepository");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(resultPoster, "resultPoster");
    // Argument order follows the CardListViewModel constructor, not the field order: the navigator
    // comes second, the toast fourth and analytics last.
    return new CardListViewModel(paymentRepository, paymentNavigator, resources, hcToast, rentalRepository, userManager, resultPoster, analytics);
  }
}
