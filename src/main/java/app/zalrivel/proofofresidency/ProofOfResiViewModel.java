/*
 * Holds the proof-of-residency screen's dependencies and state: the router that the link spans use
 * for navigation, and screenData, the LiveData that the success and error handlers post to and the
 * fragment observer renders.
 */
package app.zalrivel.proofofresidency;

import androidx.lifecycle.MutableLiveData;

import analytics.upload.Analytics;

import app.navigation3.AppRouter;

import app.ui.widget.ToastNotifier;

import com.welvolin.zalrivel.model.ProofOfResiInsRemote;
import com.lanletor.coremodule.core.HcRes;

import io.reactivex.disposables.CompositeDisposable;

import zalrivel.upload.MissingDocsSource;

import navigation.RemoteConfigSource;

public final class ProofOfResiViewModel {
    public final HcRes res;
    public final AppRouter router;
    public final MissingDocsSource missingDocsSource;
    public final ToastNotifier toastNotifier;
    public final Analytics analytics;
    public final RemoteConfigSource remoteConfigSource;
    /**
     * Starts with no value; the error path posts a default object rather than leaving it unset.
     */
    public final MutableLiveData<ProofOfResiInsRemote> screenData;
    /**
     * Gathers Rx subscriptions so they can be disposed together.
     */
    public final CompositeDisposable disposables;

    public ProofOfResiViewModel(HcRes hcRes, AppRouter appRouter, MissingDocsSource missingDocsSource, ToastNotifier toastNotifier, Analytics analytics, RemoteConfigSource remoteConfigSource) {
        this.res = hcRes;
        this.router = appRouter;
        this.missingDocsSource = missingDocsSource;
        this.toastNotifier = toastNotifier;
        this.analytics = analytics;
        this.remoteConfigSource = remoteConfigSource;
        this.screenData = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
    }
}
