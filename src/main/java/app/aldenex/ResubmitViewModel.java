/*
 * Holds the collaborators of the resubmit driving-history screen and the state its helpers share.
 * remoteData carries each response from RemoteDataHandler or ScreenErrorHandler to observers, and
 * ViewModelLinkSpan calls drivingHisUseCase when the help link is tapped. Every dependency comes
 * from the constructor, and nothing here loads data itself.
 */
package app.aldenex;

import androidx.lifecycle.MutableLiveData;

import app.navigation3.AppRouter;

import app.ui.widget.ToastNotifier;

import analytics.upload.Analytics;

import com.welvolin.zalrivel.model.DrivingHisInsRemote;
import com.lanletor.coremodule.core.HcRes;

import io.reactivex.disposables.CompositeDisposable;

import zalrivel.upload.MissingDocsSource;

import navigation.RemoteConfigSource;

public final class ResubmitViewModel {
    public final CompositeDisposable disposables;
    public final RemoteConfigSource navigator;
    public final HcRes resources;
    public final MutableLiveData<DrivingHisInsRemote> remoteData;
    public final AppRouter drivingHisUseCase;
    public final MissingDocsSource drivingHisRepository;
    public final ToastNotifier analytics;
    public final Analytics validator;

    public ResubmitViewModel(
            HcRes resources,
            AppRouter drivingHisUseCase,
            MissingDocsSource drivingHisRepository,
            ToastNotifier analytics,
            Analytics validator,
            RemoteConfigSource navigator
    ) {
        this.resources = resources;
        this.drivingHisUseCase = drivingHisUseCase;
        this.drivingHisRepository = drivingHisRepository;
        this.analytics = analytics;
        this.validator = validator;
        this.navigator = navigator;
        // Starts with no value, so observers receive nothing until a handler posts one.
        remoteData = new MutableLiveData<>();
        // Collects subscriptions so they can be disposed of together.
        disposables = new CompositeDisposable();
    }
}
