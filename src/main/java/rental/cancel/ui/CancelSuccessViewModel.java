/*
 * Holds the injected dependencies for the cancel-success screen, plus a CompositeDisposable and
 * the successResult LiveData that each instance creates for itself. successResult is filled by
 * CancelSuccessHandler or CancelSuccessErrorHandler and rendered by CancelSuccessObserver.
 */
package rental.cancel.ui;

import androidx.lifecycle.MutableLiveData;

import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;
import navigation.RemoteConfigSource;

import com.welvolin.rentals.analytics.RentalAnalytics;
import com.welvolin.rentals.cancel.model.CancelRentalSuccess;
import com.lanletor.coremodule.core.HcRes;

import io.reactivex.disposables.CompositeDisposable;

public final class CancelSuccessViewModel {
    public final RentalAnalytics analytics;
    public final CancelRentalNavigation navigator;
    public final ToastNotifier notifier;
    public final RemoteConfigSource dispatcher;
    public final HcRes resources;
    public final CompositeDisposable disposables;
    /**
     * Has no initial value, so observers are not called until a handler posts one.
     */
    public final MutableLiveData<CancelRentalSuccess> successResult;
    public final RentalRepository rentals;

    public CancelSuccessViewModel(HcRes resources, CancelRentalNavigation navigator, RentalRepository rentals, ToastNotifier notifier, RentalAnalytics analytics, RemoteConfigSource dispatcher) {
        this.resources = resources;
        this.navigator = navigator;
        this.rentals = rentals;
        this.notifier = notifier;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.disposables = new CompositeDisposable();
        this.successResult = new MutableLiveData<>();
    }
}
