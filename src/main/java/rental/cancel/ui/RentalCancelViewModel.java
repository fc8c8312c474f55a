/*
 * Holds the state shared by the cancel-rental callbacks: CancelAnalyticsAction reads rental and
 * screenName, the two remote handlers fill cancelResult, CancelErrorMessageHandler uses notifier
 * and resources, and CancelPolicySpan uses navigator. Image configuration is read once from the
 * remote config source at construction. rental is not set by the constructor, so it must be
 * assigned before the analytics action runs, or the event is skipped with a printed stack trace.
 */
package rental.cancel.ui;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import config.ConcatHelper;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;
import navigation.RemoteConfigSource;

import com.welvolin.rentals.analytics.RentalAnalytics;
import com.welvolin.rentals.cancel.model.CancelRentalRemote;
import com.welvolin.rentals.model.Rental;
import com.lanletor.coremodule.db.ImageConfigRemote;

import io.reactivex.disposables.CompositeDisposable;

public final class RentalCancelViewModel {
    public final RentalAnalytics analytics;
    public final CancelRentalNavigation navigator;
    public final ToastNotifier notifier;
    public Rental rental;
    public final RentalRepository rentals;
    public final Resources resources;
    public final MutableLiveData<CancelRentalRemote> cancelResult;
    public final CompositeDisposable disposables;
    public final RemoteConfigSource dispatcher;
    public ImageConfigRemote imageConfig;
    public final MutableLiveData<Boolean> loading;
    public String screenName;
    public final MutableLiveData<Boolean> submitEnabled;

    public RentalCancelViewModel(Resources resources, CancelRentalNavigation navigator, RentalRepository rentals, ToastNotifier notifier, RentalAnalytics analytics, RemoteConfigSource dispatcher) {
        this.resources = resources;
        this.navigator = navigator;
        this.rentals = rentals;
        this.notifier = notifier;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.imageConfig = ConcatHelper.getImageConfig(dispatcher);
        this.cancelResult = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        // Starts empty, so an event tracked before it is set carries an empty screen name.
        this.screenName = "";
        // Both flags start at false, so observers get false on first observation.
        this.loading = new MutableLiveData<>(false);
        this.submitEnabled = new MutableLiveData<>(false);
    }
}
