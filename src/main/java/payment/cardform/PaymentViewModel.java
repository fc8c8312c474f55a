/*
 * Holds the state of a card-entry form: live input fields, error texts derived by mapping single
 * inputs, a combined validity flag, a loading flag and an error message. Mappers and handlers in
 * this package read its resources, tracker, repository, snackbar and flags directly through its
 * public fields. Validity is produced by one six-argument function fed from six live sources. Rx
 * subscriptions started by the handlers are collected in disposables. The state list is assigned
 * last in the constructor; the validation function reads it only when invoked.
 */
package payment.cardform;

import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

import android.content.res.Resources;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.analytics.AnalyticsTracker;
import app.concurrent.ComponentDefaults;
import app.forgotpassword.ValidationMapper;
import app.navigation.NavigationHost;
import app.payments.PaymentRepository;
import kotlin.text.StringsKt;
import app.ui.widget.ToastNotifier;

import com.welvolin.payment.data.models.States;
import com.welvolin.utils.android.ResultPoster;
import com.stripe.android.model.Card;

import states.StateList;

import loaders.IdListWriter;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

import livedata.combine.CombineSixCopyObserver;
import livedata.combine.CombineSixFourthObserver;
import livedata.combine.CombineSixObserver;
import livedata.combine.CombineSixSecondObserver;
import livedata.combine.CombineSixThirdObserver;

import navigation.RemoteConfigSource;

public final class PaymentViewModel {
    public final AnalyticsTracker tracker;
    public final NavigationHost navigator;
    public final ToastNotifier snackbar;
    public final RemoteConfigSource dispatcher;
    public final Resources resources;
    /**
     * Subscriptions from PaymentSourceRequest and ValidatePaymentMethodHandler are added here.
     */
    public final CompositeDisposable disposables;
    /**
     * The card starts as null, and a null card alone makes the validation function return false.
     */
    public final MutableLiveData<Card> card;
    /**
     * cardNumber, expMonth, expYear and cvc start as "" and 0, but none of them feeds formValid.
     */
    public MutableLiveData<String> cardNumber;
    public MutableLiveData<Integer> expMonth;
    public MutableLiveData<Integer> expYear;
    public MutableLiveData<String> cvc;
    /**
     * These five inputs start with no value, so the error texts mapped from them are not computed
     * until each is first set.
     */
    public final MutableLiveData<String> nameInput;
    public final MutableLiveData<String> addressInput;
    public final MutableLiveData<String> zipInput;
    public final MutableLiveData<String> stateInput;
    public final MutableLiveData<String> cityInput;
    /**
     * Starts false. ShowLoadingConsumer posts true on subscribe, and ResetLoadingRunnable or
     * ClearLoadingRunnable post false.
     */
    public final MutableLiveData<Boolean> isLoading;
    /**
     * Starts null. PaymentSourceRequest posts "" to clear it, and CardValidationErrorHandler posts
     * the failure text.
     */
    public MutableLiveData<String> errorMessage;
    public MediatorLiveData nameErrorLive;
    public final MediatorLiveData formValid;
    public boolean useAlternateFlow;
    public final MediatorLiveData addressErrorLive;
    public MediatorLiveData zipErrorLive;
    public MediatorLiveData stateErrorLive;
    public StateList stateList;
    public final PaymentRepository repository;
    public final ResultPoster androidHelper;
    /**
     * Null until LastFourDigitsHandler runs. Only FALSE changes which tracker call
     * PaymentSourceRequest makes.
     */
    public Boolean hasNoLastFourDigits;

    public PaymentViewModel(PaymentRepository paymentRepository, ResultPoster androidHelper, AnalyticsTracker analyticsTracker, NavigationHost navigationHost, ToastNotifier toastNotifier, RemoteConfigSource remoteConfigSource, Resources resources) {
        this.repository = paymentRepository;
        this.androidHelper = androidHelper;
        this.tracker = analyticsTracker;
        this.navigator = navigationHost;
        this.snackbar = toastNotifier;
        this.dispatcher = remoteConfigSource;
        this.resources = resources;
        this.disposables = new CompositeDisposable();
        this.card = new MutableLiveData<>(null);
        this.cardNumber = new MutableLiveData<>("");
        // One boxed zero is shared as the starting value of both expiry fields.
        Integer num = 0;
        this.expMonth = new MutableLiveData<>(num);
        this.expYear = new MutableLiveData<>(num);
        this.cvc = new MutableLiveData<>("");
        this.nameInput = new MutableLiveData<>();
        this.addressInput = new MutableLiveData<>();
        this.zipInput = new MutableLiveData<>();
        this.stateInput = new MutableLiveData<>();
        this.cityInput = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.errorMessage = new MutableLiveData<>(null);
        // Each map yields "" for a valid input or a localized error text. The casts assume map
        // returns a MediatorLiveData.
        this.nameErrorLive = (MediatorLiveData) Transformations.map(this.nameInput, new ProfileFormMapper(this, 0));
        this.addressErrorLive = (MediatorLiveData) Transformations.map(this.addressInput, new AddressErrorMapper(this));
        this.zipErrorLive = (MediatorLiveData) Transformations.map(this.zipInput, new ZipErrorMapper(this));
        // The state error comes from ValidationMapper built with kind 1 and this view model.
        this.stateErrorLive = (MediatorLiveData) Transformations.map(this.stateInput, new ValidationMapper(this, 1));

        // The form is valid when the card passes all its checks, name and zip are valid, address and
        // state are not blank and the last value matches the code of a known state.
        final class FormValidation extends Lambda implements Function6 {
            FormValidation() {
                super(6);
            }

            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
                Card card = (Card) obj;
                String name = (String) obj2;
                String address = (String) obj3;
                String zip = (String) obj4;
                // Arguments arrive in source order: card, name, address, zip, stateInput,
                // cityInput. So the local named state holds the cityInput value, and city holds
                // the stateInput value.
                String state = (String) obj6;
                String city = (String) obj5;
                boolean valid = false;
                // Stops at the first failed check. For example, a null card returns false without
                // touching the state list.
                if (card != null && card.validateCard() && card.validateCVC() && card.validateExpMonth()
                        && card.validateExpiryDate() && card.validateNumber() && ComponentDefaults.isValidName(name)
                        && address != null && !StringsKt.isBlank(address) && ComponentDefaults.isValidZip(zip)
                        && state != null && !StringsKt.isBlank(state)) {
                    PaymentViewModel paymentViewModel = PaymentViewModel.this;
                    Objects.requireNonNull(paymentViewModel);
                    boolean known = false;
                    // A null or empty value skips the lookup and leaves known false.
                    if (city != null && city.length() != 0) {
                        // items is cast to ArrayList, and each element is cast to States when
                        // compared.
                        Iterable states = (ArrayList) paymentViewModel.stateList.items;
                        ArrayList matches = new ArrayList<>();
                        for (Object item : states) {
                            // Codes are compared with null-safe equals, so case and spacing must
                            // match exactly; "CA" does not match "ca".
                            if (Intrinsics.areEqual(((States) item).getCode(), city)) {
                                matches.add(item);
                            }
                        }
                        // Every match is collected, though one is enough. Duplicate entries in the
                        // list still give true.
                        known = !matches.isEmpty();
                    }
                    if (known) {
                        valid = true;
                    }
                }
                // The primitive result is boxed to Boolean, because Function6 returns Object.
                return valid;
            }
        }
        FormValidation formValidation = new FormValidation();
        // Each of the six sources is registered with an observer that gets this mediator, the
        // validation function and all six sources.
        MediatorLiveData mediator = new MediatorLiveData<>();
        mediator.addSource(this.card, new CombineSixObserver(mediator, formValidation, this.card, this.nameInput, this.addressInput, this.zipInput, this.stateInput, this.cityInput));
        mediator.addSource(this.nameInput, new CombineSixCopyObserver(mediator, formValidation, this.card, this.nameInput, this.addressInput, this.zipInput, this.stateInput, this.cityInput));
        mediator.addSource(this.addressInput, new CombineSixSecondObserver(mediator, formValidation, this.card, this.nameInput, this.addressInput, this.zipInput, this.stateInput, this.cityInput));
        mediator.addSource(this.zipInput, new CombineSixThirdObserver(mediator, formValidation, this.card, this.nameInput, this.addressInput, this.zipInput, this.stateInput, this.cityInput));
        mediator.addSource(this.stateInput, new CombineSixFourthObserver(mediator, formValidation, this.card, this.nameInput, this.addressInput, this.zipInput, this.stateInput, this.cityInput));
        // nameInput and cityInput both use CombineSixCopyObserver, while each of the other four
        // sources has its own observer class.
        mediator.addSource(this.cityInput, new CombineSixCopyObserver(mediator, formValidation, this.card, this.nameInput, this.addressInput, this.zipInput, this.stateInput, this.cityInput));
        this.formValid = mediator;
        // StateList is built with 5, then filled by IdListWriter from remote config and resources
        // before it is stored in the field.
        StateList stateList2 = new StateList(5);
        IdListWriter.fill(remoteConfigSource, stateList2, resources);
        this.stateList = stateList2;
    }
}
