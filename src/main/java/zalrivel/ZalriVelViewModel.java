/*
 * Holds the state and collaborators that the document-capture callbacks share: the loading
 * LiveData they raise and clear, the captured file and caption, and the router, analytics, toast
 * notifier and resources they call.
 */
package zalrivel;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import app.navigation3.AppRouter;

import app.ui.widget.ToastNotifier;

import analytics.upload.Analytics;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import zalrivel.upload.MissingDocsSource;

import navigation.RemoteConfigSource;

public final class ZalriVelViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts as false; it is raised on subscribe and cleared by HideLoadingRunnable.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public String caption = "";
    /**
     * Null until a photo capture succeeds.
     */
    public File capturedFile;
    public AppRouter documentRepository;
    public MissingDocsSource navigator;
    public RemoteConfigSource dispatcher;
    public Analytics loader;
    public ToastNotifier messageDisplayer;
    public Resources resources;

    /**
     * The field names do not follow their types: documentRepository holds the router, navigator
     * the missing-docs source, loader the analytics, and dispatcher the remote config source.
     */
    public ZalriVelViewModel(Resources resources, AppRouter appRouter, MissingDocsSource missingDocsRepository, ToastNotifier toastNotifier, Analytics analytics, RemoteConfigSource remoteConfigSource) {
        this.resources = resources;
        this.documentRepository = appRouter;
        this.navigator = missingDocsRepository;
        this.messageDisplayer = toastNotifier;
        this.loader = analytics;
        this.dispatcher = remoteConfigSource;
    }
}
