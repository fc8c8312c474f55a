/*
 * Collects the dependencies of the driver license screen and exposes remoteLiveData.
 * RemoteDataHandler and ScreenErrorHandler post to it, and DriverLicenseObserver renders it.
 * ContactSupportSpan uses the router held in repository.
 */
package app.zalrivel;

import androidx.lifecycle.MutableLiveData;

import com.welvolin.zalrivel.model.DriverLicenseInsRemote;
import com.lanletor.coremodule.core.HcRes;

import analytics.upload.Analytics;

import app.navigation3.AppRouter;

import app.ui.widget.ToastNotifier;

import io.reactivex.disposables.CompositeDisposable;

import zalrivel.upload.MissingDocsSource;

import navigation.RemoteConfigSource;

public final class DriverLicenseViewModel {
  public final HcRes hcRes;
  public final AppRouter repository;
  /**
   * Starts empty, so observers see nothing until a handler posts a value.
   */
  public final MutableLiveData<DriverLicenseInsRemote> remoteLiveData;
  public final MissingDocsSource resubmitRepository;
  /**
   * Gathers RxJava subscriptions so they can be disposed of together.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final ToastNotifier documentService;
  public final Analytics uploadRepository;
  public final RemoteConfigSource welcomeDocumentModel;

  /**
   * Field names differ from their types: repository holds an AppRouter and uploadRepository holds
   * an Analytics.
   */
  public DriverLicenseViewModel(HcRes hcRes, AppRouter appRouter, MissingDocsSource missingDocsSource, ToastNotifier toastNotifier, Analytics analytics, RemoteConfigSource remoteConfigSource) {
    this.hcRes = hcRes;
    this.repository = appRouter;
    this.resubmitRepository = missingDocsSource;
    this.documentService = toastNotifier;
    this.uploadRepository = analytics;
    this.welcomeDocumentModel = remoteConfigSource;
    this.remoteLiveData = new MutableLiveData<>();
  }
}
