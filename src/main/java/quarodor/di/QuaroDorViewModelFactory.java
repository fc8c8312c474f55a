/*
 * Builds a DocumentViewModel from seven providers, resolving each of them on every get(). The
 * component passes the providers in constructor order and wraps this factory in DoubleCheck, so
 * within one component it runs once. get() first pulls every dependency, then checks each for
 * null, then wraps the HcTracker in a new RentalTracker before constructing the view model.
 */
package quarodor.di;

import app.contract.RentalTracker;
import app.rentals.RentalRepository;
import app.support2.FileDownloader;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.HcRes;

import app.belvorix.CacheDirProvider;
import app.belvorix.DocumentViewModel;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import quarodor.RentalNavigationListener;

public final class QuaroDorViewModelFactory implements Factory {
  public final Provider<RentalRepository> rentalRepositoryProvider;

  public final Provider<RentalNavigationListener> navigatorProvider;

  public final Provider<FileDownloader> fileDownloaderProvider;

  public final Provider<com.lanletor.coremodule.core.HcRes> hcResProvider;

  /**
   * Supplied by the component as a scoped provider over the Activity.
   */
  public final Provider<CacheDirProvider> cacheDirProvider;

  public final Provider<HcTracker> trackerProvider;

  /**
   * Receives the component's trackerProvider, which forwards getRemoteConfig().
   */
  public final Provider<RemoteConfigSource> remoteConfigProvider;

  public QuaroDorViewModelFactory(Provider<RentalRepository> rentalRepositoryProvider,
      Provider<RentalNavigationListener> navigatorProvider,
      Provider<FileDownloader> fileDownloaderProvider, Provider<CacheDirProvider> cacheDirProvider,
      Provider<HcTracker> trackerProvider, Provider<RemoteConfigSource> remoteConfigProvider,
      Provider<com.lanletor.coremodule.core.HcRes> hcResProvider) {

    this.rentalRepositoryProvider = rentalRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.trackerProvider = trackerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.hcResProvider = hcResProvider;
  }

  /**
   * Returns a new instance on each call; any reuse comes from the caller's DoubleCheck wrapper.
   */
  @Override
  public DocumentViewModel get() {
    RentalRepository rentalRepository = rentalRepositoryProvider.get();
    RentalNavigationListener navigator = navigatorProvider.get();
    FileDownloader fileDownloader = fileDownloaderProvider.get();
    CacheDirProvider cacheDir = cacheDirProvider.get();
    HcTracker hcTracker = trackerProvider.get();
    RemoteConfigSource remoteConfig = remoteConfigProvider.get();
    HcRes hcRes = hcResProvider.get();
    // The checks run only after all seven providers were queried, so a null from one still lets
    // the later ones resolve. The thrown error names the label given here, for example
    // "quaroDorNavigator" for navigator and "cacheDirProvider" for cacheDir.
    Intrinsics.checkNotNullParameter(rentalRepository, "rentalRepository");
    Intrinsics.checkNotNullParameter(navigator, "quaroDorNavigator");
    Intrinsics.checkNotNullParameter(fileDownloader, "fileDownloader");
    Intrinsics.checkNotNullParameter(cacheDir, "cacheDirProvider");
    Intrinsics.checkNotNullParameter(hcTracker, "hcTracker");
    Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
    Intrinsics.checkNotNullParameter(hcRes, "hcRes");
    // The tracker is not passed on directly; each view model built gets a fresh RentalTracker
    // wrapping it.
    DocumentViewModel documentViewModel = new DocumentViewModel(rentalRepository, navigator, fileDownloader, cacheDir, new RentalTracker(hcTracker), remoteConfig, hcRes);
    return documentViewModel;
  }
}
