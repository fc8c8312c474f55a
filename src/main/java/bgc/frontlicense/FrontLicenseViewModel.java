/*
 * Holds the collaborators and observable state for a front-license capture screen. The LiveData
 * fields carry loading, error text, the photo Uri and a completion signal to observers. Other
 * classes in this package post into them: the error functions set errorMessage, and
 * ResetFlagRunnable and ResetStateRunnable clear loading. disposables is a CompositeDisposable for
 * grouping Rx subscriptions.
 */
package bgc.frontlicense;

import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import bgc.analytics.AppSettings;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;
import com.lanletor.coremodule.db.SelfieCaptureInstructRemote;

import config.RemoteConfigReader;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;

import navigation.RemoteConfigSource;

public final class FrontLicenseViewModel {
  public final BgcNavigator navigator;
  public final AppSettings captureUseCase;
  public final BitmapStorage bitmapStorage;
  public final BgcRepository repository;
  public final RemoteConfigSource scheduler;
  public final Resources resources;
  public final CompositeDisposable disposables;

  public final MutableLiveData<Boolean> loading;
  public final MutableLiveData<String> errorMessage;
  public final MutableLiveData<Uri> photoUri;
  public final MutableLiveData<Unit> completed;

  public SelfieCaptureInstructRemote instructRemote;

  public FrontLicenseViewModel(BgcNavigator navigator, AppSettings captureUseCase, BitmapStorage bitmapStorage, BgcRepository repository, RemoteConfigSource scheduler, Resources resources) {
    super();
    this.navigator = navigator;
    this.captureUseCase = captureUseCase;
    this.bitmapStorage = bitmapStorage;
    this.repository = repository;
    this.scheduler = scheduler;
    this.resources = resources;

    this.disposables = new CompositeDisposable();
    // loading starts false; the other LiveData start with no value, so their observers receive
    // nothing until something is posted.
    this.loading = new MutableLiveData<Boolean>(false);
    this.errorMessage = new MutableLiveData<String>();
    this.photoUri = new MutableLiveData<Uri>();
    this.completed = new MutableLiveData<Unit>();

    // Read once here from the remote config source; the field is not final, so it can be replaced
    // later.
    this.instructRemote = RemoteConfigReader.readSelfieCaptureInstruct(scheduler);
  }
}
