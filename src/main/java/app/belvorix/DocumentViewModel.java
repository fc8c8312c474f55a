/*
 * Backs the rental documents screen. It loads the rental's attachments into LiveData for the two
 * lists, and it opens a clicked document by downloading it into the cache directory and handing
 * the file to the navigation listener. rentalId must be set before fetchMainDocuments, since the
 * load reads it. The load and downloads share the composite disposable and both clear isLoading
 * when they end. Texts from the remote documents config are read once in the constructor.
 */
package app.belvorix;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Ref;

import app.adapters.FragmentCallback;

import com.welvolin.rentals.analytics.RentalAnalytics;
import com.welvolin.rentals.model.ContractDocument;
import com.welvolin.rentals.model.InspectionDocument;
import com.welvolin.rentals.model.InsuranceDocument;
import com.welvolin.rentals.model.PendingContractDocument;
import com.welvolin.rentals.model.RegistrationDocument;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.coremodule.db.RentalDocumentsRemote;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.List;
import java.util.ListIterator;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

import app.rentals.MediaAttachment;
import app.rentals.RentalRepository;
import app.support2.FileDownloader;
import app.contract.ContractType;
import app.contract.ContractDocumentSource;
import app.util3.CommonHelpers;
import app.core.ObservableSubscriber;

import quarodor.RentalNavigationListener;
import navigation.RemoteConfigSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoFinally;
import auth.register.PaymentSourceLabelMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DocumentViewModel {
    /**
     * Contracts other than the newest, newest first, as posted by DocumentListLoadedHandler.
     */
    public final MutableLiveData<List<ContractDocument>> contractDocuments;
    /**
     * Holds the load and download subscriptions so they can be disposed together.
     */
    public final CompositeDisposable compositeDisposable;
    public String currentFileName;
    public final RemoteConfigSource dependencyScope;
    /**
     * Non-contract documents followed by the newest contract, as posted by
     * DocumentListLoadedHandler.
     */
    public final MutableLiveData<List<MediaAttachment>> documents;
    public final RentalRepository documentRepository;
    public final FileDownloader downloader;
    public final RentalAnalytics analytics;
    public final CacheDirProvider cacheDirProvider;
    /**
     * Set to true only when the load returns no attachments; nothing in this class sets it back to
     * false.
     */
    public final MutableLiveData<Boolean> isEmpty;
    /** The rental whose documents the screen shows. */
    public String rentalId = "";
    /** Whether the screen shows the documents of a rental extension. */
    public final MutableLiveData<Boolean> isDocExtension = new MutableLiveData<>(Boolean.FALSE);
    /** Whether the rental is past its return time. */
    public final MutableLiveData<Boolean> isLate = new MutableLiveData<>(Boolean.FALSE);
    /**
     * True while the document load runs. It is cleared by doFinally after the load and by
     * LoadingResetRunnable after a download.
     */
    public final MutableLiveData<Boolean> isLoading;
    public final RentalNavigationListener fileStore;
    public final HcRes resourceProvider;
    /**
     * Remote config texts for the documents screen, fetched from the dependency source at
     * construction.
     */
    public RentalDocumentsRemote remoteDocs;
    /**
     * Copied once from remoteDocs in the constructor, together with the title below.
     */
    public final String zeroStateCurrentDesc;
    public final String zeroStateCurrentTitle;

    public DocumentViewModel(RentalRepository rentalRepository, RentalNavigationListener rentalNavigationListener, FileDownloader fileDownloader, CacheDirProvider cacheDirProvider, RentalAnalytics rentalAnalytics, RemoteConfigSource dependencyProvider, HcRes hcRes) {
        this.documentRepository = rentalRepository;
        this.fileStore = rentalNavigationListener;
        this.downloader = fileDownloader;
        this.cacheDirProvider = cacheDirProvider;
        this.analytics = rentalAnalytics;
        this.dependencyScope = dependencyProvider;
        this.resourceProvider = hcRes;
        this.compositeDisposable = new CompositeDisposable();
        this.remoteDocs = CommonHelpers.getRentalDocumentsRemote(this.dependencyScope);
        this.documents = new MutableLiveData<>();
        this.contractDocuments = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.isEmpty = new MutableLiveData<>(Boolean.FALSE);
        this.currentFileName = "";
        this.zeroStateCurrentTitle = this.remoteDocs.getZero_state_current_title();
        this.zeroStateCurrentDesc = this.remoteDocs.getZero_state_current_desc();
    }

    /**
     * Loads the rental's documents that its state allows: the current ones go to documents, the
     * older contracts to contractDocuments.
     */
    public final void fetchMainDocuments() {
        // setValue runs synchronously and so needs the main thread. The flag is cleared with
        // postValue in doFinally because that runs on the IO thread.
        this.isLoading.setValue(Boolean.TRUE);
        // RentalStateFilter is the rule handed to the repository for which attachments suit the
        // rental's status. With no observeOn, the result handler and LoadDocsErrorLogger both run
        // on the IO thread, which is why they post values.
        this.compositeDisposable.add(this.documentRepository.getAttachments(this.rentalId, RentalStateFilter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .doFinally(() -> this.isLoading.postValue(Boolean.FALSE))
                .subscribe(new DocumentListLoadedHandler(this)::invoke, LoadDocsErrorLogger.INSTANCE::invoke));
    }

    /**
     * Opens a tapped document. Pending contracts go straight to the navigation listener by URL.
     * Every other known kind is downloaded to the cache and opened, with a Google Docs fallback on
     * failure. An attachment with a null or empty URL is ignored and sends no analytics event.
     */
    public final void onDocumentClicked(MediaAttachment rentalDocument) {
        String url = rentalDocument.getUrl();
        if (url == null || url.length() == 0) {
            return;
        }
        // Held in a Ref so the local handler classes below can read the type chosen by the
        // branches that follow.
        Ref.ObjectRef<ContractType> documentType = new Ref.ObjectRef<>();
        documentType.element = ContractType.UNKNOWN;
        boolean isPendingContract = rentalDocument instanceof PendingContractDocument;
        if (isPendingContract) {
            // Pending contracts are not downloaded, and no open-document analytics event is sent
            // for them.
            this.fileStore.onDocumentClicked(url);
            documentType.element = ContractType.PENDING_CONTRACT;
        } else {
            String fileName;
            if (rentalDocument instanceof RegistrationDocument) {
                documentType.element = ContractType.REGISTRATION;
                fileName = ((RegistrationDocument) rentalDocument).getName();
            } else if (rentalDocument instanceof InsuranceDocument) {
                documentType.element = ContractType.INSURANCE;
                fileName = ((InsuranceDocument) rentalDocument).getName();
            } else if (rentalDocument instanceof InspectionDocument) {
                documentType.element = ContractType.INSPECTION;
                fileName = ((InspectionDocument) rentalDocument).getName();
            } else if (rentalDocument instanceof ContractDocument) {
                documentType.element = ContractType.CURRENT_CONTRACT;
                fileName = ((ContractDocument) rentalDocument).getName();
            } else {
                // Inside this branch isPendingContract is always false, so an attachment of any
                // other type throws NoWhenBranchMatchedException.
                if (!isPendingContract) {
                    throw new NoWhenBranchMatchedException();
                }
                fileName = null;
            }
            if (fileName != null) {
                // A name that is a path keeps only its last non-empty segment
                if (StringsKt.contains(fileName, "/", false)) {
                    List parts = StringsKt.split(fileName, new String[]{"/"}, false, 0);
                    // Walks the segments from the end. Example: "docs/lease.pdf/" splits into
                    // ["docs", "lease.pdf", ""]; the empty last segment is skipped and "lease.pdf"
                    // is kept. A name made only of slashes leaves null.
                    ListIterator listIterator = parts.listIterator(parts.size());
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            fileName = null;
                            break;
                        }
                        fileName = (String) listIterator.previous();
                        if (fileName.length() > 0) {
                            break;
                        }
                    }
                }
                // Empty names and names of 30 or more characters fall back to the default name
                if (fileName != null && (fileName.length() == 0 || fileName.length() >= 30)) {
                    fileName = null;
                }
                if (fileName == null) {
                    // Example: a name of exactly 30 characters, or one with no non-empty segment,
                    // is saved as "Rentify".
                    fileName = "Rentify";
                }
            } else {
                // A kind whose getName returns null also gets the default name.
                fileName = "Rentify";
            }
            // The target is <cache dir>/BelvoRix/<name>, so documents with the same resulting
            // name share one path. The download runs on the IO scheduler and the callbacks run on
            // the main thread.
            Single single = this.downloader.downloadFile(url, this.cacheDirProvider.provideCacheDirPath() + "/BelvoRix/" + fileName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // FragmentCallback(this, 0) runs when the download is subscribed.
            FragmentCallback onSubscribe = new FragmentCallback(this, 0);
            Single withSubscribe = RxJavaPlugins.onAssembly(new SingleDoOnSubscribe(single, onSubscribe));
            // Variant 0 casts the target to DocumentViewModel and posts false to isLoading.
            // doFinally runs it after success, error or disposal.
            LoadingResetRunnable onFinally = new LoadingResetRunnable(this, 0);
            Single doFinally = RxJavaPlugins.onAssembly(new SingleDoFinally(withSubscribe, onFinally));

            // On a failed download the error is logged and reported with source NONE, the URL is
            // opened in Google Docs, and a second failure event is reported with source
            // GOOGLE_DOCS. Both events carry the same type and message, and a null content type or
            // message is sent as an empty string.
            final class DownloadErrorHandler extends Lambda implements Function1 {
                DownloadErrorHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    Throwable error = (Throwable) o;
                    PaymentSourceLabelMapper.logError(error, "it", "FileDownload");
                    String contentType = rentalDocument.getContentType();
                    String message = error.getMessage();
                    DocumentViewModel.this.analytics.openDocumentFailed(url, contentType == null ? "" : contentType, documentType.element, message == null ? "" : message, ContractDocumentSource.NONE);
                    // Fall back to opening the document through Google Docs
                    DocumentViewModel.this.fileStore.openInGoogleDocs(url);
                    String fallbackContentType = rentalDocument.getContentType();
                    String fallbackMessage = error.getMessage();
                    DocumentViewModel.this.analytics.openDocumentFailed(url, fallbackContentType == null ? "" : fallbackContentType, documentType.element, fallbackMessage == null ? "" : fallbackMessage, ContractDocumentSource.GOOGLE_DOCS);
                    return Unit.INSTANCE;
                }
            }

            // The success event is sent before openFile. If opening throws, the URL goes to Google
            // Docs and a failure event with source GOOGLE_DOCS follows, so one tap can produce
            // both a success and a failure event.
            final class DownloadSuccessHandler extends Lambda implements Function1 {
                DownloadSuccessHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    File file = (File) o;
                    try {
                        String contentType = rentalDocument.getContentType();
                        DocumentViewModel.this.analytics.openDocumentSuccess(url, contentType == null ? "" : contentType, documentType.element);
                        String path = file.getPath();
                        DocumentViewModel.this.fileStore.openFile(path, rentalDocument.getContentType());
                    } catch (Exception e) {
                        DocumentViewModel.this.fileStore.openInGoogleDocs(url);
                        String contentType = rentalDocument.getContentType();
                        String message = e.getMessage();
                        DocumentViewModel.this.analytics.openDocumentFailed(url, contentType == null ? "" : contentType, documentType.element, message == null ? "" : message, ContractDocumentSource.GOOGLE_DOCS);
                    }
                    return Unit.INSTANCE;
                }
            }

            // The handlers' casts fix their roles: DownloadErrorHandler expects a Throwable and
            // DownloadSuccessHandler a File.
            Disposable subscribeSingle = ObservableSubscriber.subscribeSingle(doFinally, new DownloadErrorHandler(), new DownloadSuccessHandler());
            CompositeDisposable compositeDisposable = this.compositeDisposable;
            // Added to the shared composite so that disposing it also cancels a download in
            // progress, which still runs the doFinally reset.
            compositeDisposable.add(subscribeSingle);
        }
    }
}
