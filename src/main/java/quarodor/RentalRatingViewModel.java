/*
 * Holds the state of a rental rating screen. Remote config entries are parsed once in the
 * constructor, and loadRental fills rentalLiveData. The carYear, carMake and rentalName values are
 * derived from rentalLiveData by mappers that read back through this view model. The error and
 * submit callbacks in this package post to isLoading. loadRental sets the same value around its
 * request.
 */
package quarodor;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.welvolin.rentals.analytics.RentalAnalytics;
import com.welvolin.rentals.detail.RatingCategories;
import com.welvolin.rentals.model.Rental;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.RentalRatingCateRemote;
import com.lanletor.coremodule.db.RentalRatingCompletionRemote;
import com.lanletor.coremodule.db.RentalRatingIntroRemote;

import config.ConcatHelper;

import io.reactivex.disposables.CompositeDisposable;

import mappers.RentalMapper;

import navigation.RemoteConfigSource;

import app.rentals.RentalRepository;

import app.ui.widget.ToastNotifier;

public final
class RentalRatingViewModel {
    /**
     * Gets one new subscription for each loadRental call.
     */
    public final CompositeDisposable disposables;
    public final RentalRepository repository;
    public final RentalNavigationListener navigator;
    public final RentalAnalytics analytics;
    public final ToastNotifier logger;
    public final RemoteConfigSource remoteConfig;
    public final HcRes hcRes;
    public RentalRatingCateRemote categoriesRemote;
    public RentalRatingIntroRemote introRemote;
    public RentalRatingCompletionRemote completionRemote;
    public ImageConfigRemote imageConfig;
    /**
     * Starts with no value, so the three mapped LiveData stay unset until loadRental delivers a
     * rental.
     */
    public final MutableLiveData<Rental> rentalLiveData;
    /**
     * Written with postValue by the callbacks, which can run on any thread, and with setValue by
     * loadRental on the main thread.
     */
    public MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isSubmitting;
    public final MediatorLiveData carYear;
    public final MediatorLiveData carMake;
    public final MediatorLiveData rentalName;
    public final RatingCategories ratingCategories;

    public RentalRatingViewModel(RentalRepository repository, RentalNavigationListener navigator, RentalAnalytics analytics, ToastNotifier logger, RemoteConfigSource remoteConfig, HcRes hcRes) {
        this.repository = repository;
        this.navigator = navigator;
        this.analytics = analytics;
        this.logger = logger;
        this.remoteConfig = remoteConfig;
        this.hcRes = hcRes;
        this.disposables = new CompositeDisposable();

        // Each cached remote config entry falls back to its defaults when it can't be read or parsed.
        RentalRatingCateRemote cateRemote;
        // Any exception falls back to the default instance: a missing entry, a parse error, or a
        // null from fromJson, which fails at set_isDefault.
        try {
            CachedRCParams params = remoteConfig.getCachedParams("rental_ratings_categories");
            cateRemote = new Gson().fromJson(params.getValue(), RentalRatingCateRemote.class);
            // Only a parsed entry is marked non-default. A fallback instance keeps whatever its
            // constructor sets.
            cateRemote.set_isDefault(false);
        } catch (Exception e) {
            cateRemote = new RentalRatingCateRemote();
        }

        this.categoriesRemote = cateRemote;
        RentalRatingIntroRemote intro;
        try {
            CachedRCParams params = remoteConfig.getCachedParams("rental_ratings_intro");
            intro = new Gson().fromJson(params.getValue(), RentalRatingIntroRemote.class);
            intro.set_isDefault(false);
        } catch (Exception e) {
            intro = new RentalRatingIntroRemote();
        }

        this.introRemote = intro;
        RentalRatingCompletionRemote completion;
        try {
            CachedRCParams params = remoteConfig.getCachedParams("rental_ratings_completion");
            completion = new Gson().fromJson(params.getValue(), RentalRatingCompletionRemote.class);
            completion.set_isDefault(false);
        } catch (Exception e) {
            completion = new RentalRatingCompletionRemote();
        }

        this.completionRemote = completion;
        this.imageConfig = ConcatHelper.getImageConfig(remoteConfig);
        this.rentalLiveData = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.isSubmitting = new MutableLiveData<>(Boolean.FALSE);
        // The cast works because map returns a MediatorLiveData in the lifecycle library. Each
        // mapper runs again whenever rentalLiveData changes.
        this.carYear = (MediatorLiveData) Transformations.map(this.rentalLiveData, new CarYearMapper(this));
        this.carMake = (MediatorLiveData) Transformations.map(this.rentalLiveData, new CarMakeMapper(this));
        // Shared mapper class; the index selects which mapping runs.
        this.rentalName = (MediatorLiveData) Transformations.map(this.rentalLiveData, new RentalMapper(this, 1));
        RatingCategories categories;
        try {
            // Reads the categories key a second time, through getValue and into RatingCategories.
            // On failure it logs the error and leaves ratingCategories null, so readers must
            // handle null.
            String value = remoteConfig.getValue("rental_ratings_categories");
            categories = new Gson().fromJson(value, RatingCategories.class);
        } catch (Exception e) {
            Log.e("RatingCat", e.toString());
            categories = null;
        }

        this.ratingCategories = categories;
    }

    /** Loads the rental of the detail screen into rentalLiveData; a failure shows its message. */
    public final void loadRental(String rentalId) {
        // setValue must run on the main thread, so loadRental must be called from it.
        isLoading.setValue(Boolean.TRUE);
        // The fetch runs on the io scheduler and results come back on the main thread, where
        // setValue is allowed. doFinally resets isLoading after success and after error alike.
        // Each call adds its own subscription, so calls can overlap, and whichever finishes last
        // sets the rental.
        disposables.add(repository.getRental(rentalId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> isLoading.setValue(Boolean.FALSE))
                .subscribe(rentalLiveData::setValue, error -> logger.showError(error.getMessage())));
    }
}
