package bgc.frontlicense;

import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.e0_2;

import capture.CaptureUseCase;

import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.frontlicense.BitmapStorage;
import com.lanletor.coremodule.db.SelfieCaptureInstructRemote;

import config.RemoteConfigReader;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;

import navigation.RemoteConfigSource;

/**
 * Holds the front-license step's observable state and the disposables of its running work.
 */
public final class FrontLicenseViewModel {
  public final BgcNavigator navigator;
  public final CaptureUseCase captureUseCase;
  public final BitmapStorage bitmapStorage;
  public final BgcRepository repository;
  public final RemoteConfigSource scheduler;
  public final Resources resources;
  public final CompositeDisposable disposables;

  public final e0_2<Boolean> loading;
  public final e0_2<String> errorMessage;
  public final e0_2<Uri> photoUri;
  public final e0_2<Unit> completed;

  public SelfieCaptureInstructRemote instructRemote;

  public FrontLicenseViewModel(BgcNavigator navigator, CaptureUseCase captureUseCase, BitmapStorage bitmapStorage, BgcRepository repository, RemoteConfigSource scheduler, Resources resources) {
    super();
    this.navigator = navigator;
    this.captureUseCase = captureUseCase;
    this.bitmapStorage = bitmapStorage;
    this.repository = repository;
    this.scheduler = scheduler;
    this.resources = resources;

    this.disposables = new CompositeDisposable();
    // loading starts false; the other observables start without a value.
    this.loading = new e0_2<Boolean>(false);
    this.errorMessage = new e0_2<String>();
    this.photoUri = new e0_2<Uri>();
    this.completed = new e0_2<Unit>();

    // Read once at construction from the injected source, so later remote config changes are not
    // picked up by this instance.
    this.instructRemote = RemoteConfigReader.readSelfieCaptureInstruct(scheduler);
  }
}
