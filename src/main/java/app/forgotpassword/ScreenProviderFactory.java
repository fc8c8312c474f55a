/*
 * Shared Dagger factory that builds one of two screen view models from six providers, chosen by
 * index. The field names fit the forgot password case. The default branch reads the same six slots
 * as different types, so a caller must pass providers in the order the chosen branch casts them.
 * Each get() pulls fresh values from every provider and constructs a new view model.
 */
package app.forgotpassword;

import android.content.res.Resources;

import app.auth.di.RegisterNavigator;

import bgc.analytics.AppSettings;

import com.welvolin.authentication.analytics.AuthAnalytics;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;

import bgc.frontlicense.FrontLicenseViewModel;

import dagger.internal.Factory;

import navigation.RemoteConfigSource;

import javax.inject.Provider;

import app.ui.widget.ToastNotifier;

import validation.InputValidator;

/** Shared factory for screen view models; the index selects which one is built. */
public final class ScreenProviderFactory implements Factory {
  public final int index;

  public final Provider navigatorProvider;

  public final Provider forgotPasswordUseCaseProvider;

  public final Provider emailValidatorProvider;

  public final Provider analyticsProvider;

  public final Provider remoteConfigProvider;

  public final Provider hcToastProvider;

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        // The slot order for index 0 matches the ForgotPasswordViewModel constructor, as wired by
        // ForgotPasswordComponent.
        RegisterNavigator navigator = (RegisterNavigator) navigatorProvider.get();
        ForgotPasswordUseCase forgotPasswordUseCase = (ForgotPasswordUseCase) forgotPasswordUseCaseProvider.get();
        InputValidator emailValidator = (InputValidator) emailValidatorProvider.get();
        AuthAnalytics authAnalytics = (AuthAnalytics) analyticsProvider.get();
        RemoteConfigSource remoteConfig = (RemoteConfigSource) remoteConfigProvider.get();
        ToastNotifier hcToast = (ToastNotifier) hcToastProvider.get();
        return new ForgotPasswordViewModel(navigator, forgotPasswordUseCase, emailValidator, authAnalytics, remoteConfig, hcToast);
      }
      default: {
        // For any other index the slots hold, in order, the BgcNavigator, AppSettings,
        // BitmapStorage, BgcRepository, RemoteConfigSource and Resources for
        // FrontLicenseViewModel. A mismatch throws ClassCastException here.
        BgcNavigator bgcNavigator = (BgcNavigator) navigatorProvider.get();
        AppSettings analytics = (AppSettings) forgotPasswordUseCaseProvider.get();
        BitmapStorage bitmapStorage = (BitmapStorage) emailValidatorProvider.get();
        BgcRepository repository = (BgcRepository) analyticsProvider.get();
        RemoteConfigSource remoteConfig = (RemoteConfigSource) remoteConfigProvider.get();
        Resources resources = (Resources) hcToastProvider.get();
        return new FrontLicenseViewModel(bgcNavigator, analytics, bitmapStorage, repository, remoteConfig, resources);
      }
    }
  }

  /**
   * The index stays fixed for the factory's lifetime. Providers are stored but not called, so no
   * dependency is resolved until get().
   */
  public ScreenProviderFactory(Provider navigatorProvider,
      Provider forgotPasswordUseCaseProvider,
      Provider emailValidatorProvider,
      Provider analyticsProvider,
      Provider remoteConfigProvider,
      Provider hcToastProvider,
      int index) {
    this.index = index;
    this.navigatorProvider = navigatorProvider;
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.hcToastProvider = hcToastProvider;
  }
}
