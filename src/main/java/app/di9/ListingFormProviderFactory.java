/*
 * Builds a DamageReportViewModel from eight providers. get() reads each provider in turn,
 * null-checks every result and passes all eight to the constructor. ActivityComponent wraps this
 * factory in DoubleCheck, so it runs once per component and all the view-model getters share its
 * result.
 */
package app.di9;

import app.analytics.claim.RentalActions;
import app.claim.DamageFlow;
import app.claim.DamageReportViewModel;
import app.renrivik.ImageAdapter;
import app.ui.widget.ToastNotifier;
import com.welvolin.utils.android.ResultSource;
import com.lanletor.location.HcLocationProvider;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.claim.store.AccidentReportStore;
import app.claim.store.DamageReasonStore;

public final class ListingFormProviderFactory implements Factory {
    public final Provider<AccidentReportStore> repositoryProvider;
    public final Provider<DamageFlow> navigatorProvider;
    public final Provider<DamageReasonStore> imageRepositoryProvider;
    public final Provider<ResultSource> activityResultProvider;
    public final Provider<ImageAdapter> uploadImagesAdapterProvider;
    public final Provider<ToastNotifier> toastProvider;
    public final Provider<RentalActions> analyticsProvider;
    public final Provider<HcLocationProvider> locationProvider;

    /**
     * ActivityComponent passes resultSourceProvider and locationFactory as raw types, so the
     * compiler cannot catch a mix-up between them. If locationFactory landed in the activityResult
     * slot, get() would cast an HcLocationProvider to ResultSource and throw ClassCastException.
     */
    public ListingFormProviderFactory(
            Provider<AccidentReportStore> repository,
            Provider<DamageFlow> navigator,
            Provider<DamageReasonStore> imageRepository,
            Provider<ResultSource> activityResult,
            Provider<ImageAdapter> uploadImagesAdapter,
            Provider<ToastNotifier> toast,
            Provider<RentalActions> analytics,
            Provider<HcLocationProvider> location
    ) {
        this.repositoryProvider = repository;
        this.navigatorProvider = navigator;
        this.imageRepositoryProvider = imageRepository;
        this.activityResultProvider = activityResult;
        this.uploadImagesAdapterProvider = uploadImagesAdapter;
        this.toastProvider = toast;
        this.analyticsProvider = analytics;
        this.locationProvider = location;
    }

    @Override
    public final Object get() {
        AccidentReportStore repository = repositoryProvider.get();
        DamageFlow navigator = navigatorProvider.get();
        DamageReasonStore imageRepository = imageRepositoryProvider.get();
        ResultSource activityResult = activityResultProvider.get();
        ImageAdapter uploadImagesAdapter = uploadImagesAdapterProvider.get();
        ToastNotifier toast = toastProvider.get();
        RentalActions analytics = analyticsProvider.get();
        HcLocationProvider location = locationProvider.get();
        // The messages use the view model's parameter names, not these locals. For example, toast
        // is reported as hcToast and location as hcLocationProvider.
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
        Intrinsics.checkNotNullParameter(activityResult, "activityResultProvider");
        Intrinsics.checkNotNullParameter(uploadImagesAdapter, "uploadImagesAdapter");
        Intrinsics.checkNotNullParameter(toast, "hcToast");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(location, "hcLocationProvider");
        // The constructor takes imageRepository second and navigator third, the reverse of the
        // order in which they are fetched above.
        return new DamageReportViewModel(repository, imageRepository, navigator, activityResult, uploadImagesAdapter, toast, analytics, location);
    }
}
