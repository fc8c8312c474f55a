package cardlist;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.analytics.AnalyticsTracker;
import app.driver.SessionStore;
import app.navigation.NavigationHost;
import app.payments.PaymentRepository;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.payment.data.models.PaymentAccount;
import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;
import com.welvolin.utils.android.ResultPoster;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.HashCombiner;

/**
 * The payment methods screen: the cards on file with the default one first, and the rental states
 * (an open claim, an active rental, a rental completed today) that block changing them.
 */
public final class CardListViewModel {
    public final PaymentRepository paymentRepository;
    public final NavigationHost navigator;
    public final Resources resources;
    public final ToastNotifier toast;
    public final RentalRepository rentalRepository;
    public final SessionStore userManager;
    public final ResultPoster resultPoster;
    public final CardEvents events;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<List<PaymentSource>> paymentSources = new MutableLiveData<>(Collections.<PaymentSource>emptyList());
    public final MutableLiveData<Boolean> hasClaim = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> hasActiveRental = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> completedToday = new MutableLiveData<>(Boolean.FALSE);
    /** The default card, shown above the others: its brand icon and its title. */
    public final MutableLiveData<PaymentSource> defaultSource = new MutableLiveData<>();
    public final LiveData<Integer> updateStatus = Transformations.map(defaultSource, source -> HashCombiner.getBrandIcon(source.getBrand()));
    public final LiveData<String> updateResult = Transformations.map(defaultSource, source -> source.getBrand() + " *****" + source.getLastFourDigit());
    /** True when the screen was opened to pick a card; selectedSource is the card picked so far. */
    public boolean isSelecting;
    public PaymentSource selectedSource;
    public final CardSelector cardSelector = new CardSelector();

    public CardListViewModel(PaymentRepository paymentRepository, NavigationHost navigator, Resources resources, ToastNotifier toast, RentalRepository rentalRepository, SessionStore userManager, ResultPoster resultPoster, AnalyticsTracker analytics) {
        this.paymentRepository = paymentRepository;
        this.navigator = navigator;
        this.resources = resources;
        this.toast = toast;
        this.rentalRepository = rentalRepository;
        this.userManager = userManager;
        this.resultPoster = resultPoster;
        this.events = new CardEvents(analytics);
    }

    /** Card changes are blocked while a claim is open, a rental is active or one ended today. */
    public final boolean hasActiveRentals() {
        return Boolean.TRUE.equals(hasClaim.getValue()) || Boolean.TRUE.equals(hasActiveRental.getValue())
                || Boolean.TRUE.equals(completedToday.getValue());
    }

    /** Loads the cards on file: the account's default card and the others. */
    public final void loadPaymentSources() {
        disposables.add(paymentRepository.fetchPaymentInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> isLoading.setValue(Boolean.TRUE))
                .doFinally(() -> isLoading.setValue(Boolean.FALSE))
                .subscribe(this::showPaymentInformation, e -> toast.showError(e.getMessage())));
    }

    public final void showPaymentInformation(PaymentInformation information) {
        List<PaymentSource> sources = new ArrayList<>();
        for (PaymentAccount account : information.getPaymentAccount()) {
            PaymentSource main = account.getPaymentSource();
            if (main != null) defaultSource.setValue(main);
            if (account.getPaymentSources() != null) {
                for (PaymentSource source : account.getPaymentSources()) {
                    if (main == null || !main.getId().equals(source.getId())) sources.add(source);
                }
            }
        }
        paymentSources.setValue(sources);
    }

    public final void cancelSelection() {
        selectedSource = null;
    }

    /** The add-card button and the update dialog's yes both open the card form. */
    public final void onActionButtonClick() {
        navigator.showEnterCard();
    }

    public final void onDialogAction() {
        navigator.showEnterCard();
    }

    /** Hands the picked card back to the screen that asked for one. */
    public final class CardSelector {
        public final void select(PaymentSource source) {
            resultPoster.sendResult(source);
        }
    }
}
