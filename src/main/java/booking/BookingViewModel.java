/*
 * Drives the booking confirmation screen. The constructor reads the request_car_success remote
 * texts. buildSimilarCarListSubscription then fills LiveData with the subtitle, the formatted
 * price and its line items, and, for a new booking only, the similar-car list and its loading
 * flag. Both requests run on the IO scheduler and report back on the main thread. Their
 * subscriptions share one CompositeDisposable, which unsubscribe clears. The inner CarSelection
 * and ClickHandler pass taps to the BookingNavigator, and ClickHandler also sets navigationState
 * so the screen closes.
 */
package booking;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import booking.navigation.BookingNavigator;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.RequestCarSuccessRemote;
import com.lanletor.location.HcLocationProvider;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.booking_flow.data.models.LineItem;
import com.welvolin.booking_flow.data.models.RentalPeriod;
import com.welvolin.explore_car.data.models.CarInfo;

import config.ConcatHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import navigation.RemoteConfigSource;
import rentaldays.RentalDaysKt;

/**
 * The booking confirmation screen: what was requested (the car, its total and the fee lines) and,
 * for a new booking, similar cars to look at next.
 */
public final class BookingViewModel {
    public final BookingFlowRepository repository;
    public final BookingNavigator navigator;
    public final HcLocationProvider locationProvider;
    public final String carId;
    public final RemoteConfigSource remoteConfig;
    public final Resources resources;
    public final ImageConfigRemote config;
    public final RequestCarSuccessRemote requestCarSuccess;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True only while the similar-cars request is subscribed; doFinally sets it back to false
     * after success, error or disposal.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    /** Set when the screen is to close. */
    public final MutableLiveData<Boolean> navigationState = new MutableLiveData<>();
    public final MutableLiveData<List<CarInfo>> similarCars = new MutableLiveData<>(Collections.<CarInfo>emptyList());
    /**
     * Derived from similarCars, so it starts false (empty list) and is false again after a failed
     * load, which sets an empty list.
     */
    public final LiveData<Boolean> similarCarsSectionVisible = Transformations.map(similarCars, cars -> !cars.isEmpty());
    /**
     * Set only by the similar-cars success handler, so it stays false after an error or for an
     * extension.
     */
    public final MutableLiveData<Boolean> similarCarsTextVisible = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> subtitleLive = new MutableLiveData<>("");
    public final MutableLiveData<String> priceLive = new MutableLiveData<>("");
    public final MutableLiveData<List<LineItem>> breakdownsLive = new MutableLiveData<>(Collections.<LineItem>emptyList());
    public final CarSelection carSelection = new CarSelection();
    public final ClickHandler clickHandler = new ClickHandler();

    public BookingViewModel(BookingFlowRepository repository, BookingNavigator navigator, HcLocationProvider locationProvider,
                            String carId, RemoteConfigSource remoteConfig, Resources resources) {
        this.repository = repository;
        this.navigator = navigator;
        this.locationProvider = locationProvider;
        this.carId = carId;
        this.remoteConfig = remoteConfig;
        this.resources = resources;
        this.config = ConcatHelper.getImageConfig(remoteConfig);
        RequestCarSuccessRemote texts;
        // If the cached value is missing or unparsable, or Gson returns null and set_isDefault
        // then throws, the catch falls back to a default-built RequestCarSuccessRemote; only a
        // parsed object has its default flag cleared.
        try {
            texts = new Gson().fromJson(remoteConfig.getCachedParams("request_car_success").getValue(), RequestCarSuccessRemote.class);
            texts.set_isDefault(false);
        } catch (Exception e) {
            texts = new RequestCarSuccessRemote();
        }
        this.requestCarSuccess = texts;
    }

    /**
     * Shows the booked car and its price for the stored period; a new booking (not an extension)
     * also loads similar cars.
     */
    public final void buildSimilarCarListSubscription(boolean isExtend) {
        CarInfo car = repository.getCachedCarInfo(carId);
        RentalPeriod period = repository.getRentalPeriod(carId);
        // Without a cached car the subtitle stays empty; trim removes the stray space when make or
        // model is blank, e.g. make "" and model "X" give "X".
        if (car != null) subtitleLive.setValue(requestCarSuccess.getRequested_prefix() + " " + (car.getMake() + " " + car.getModel()).trim());
        if (period != null) {
            // The price is fetched for the number of rental days in the stored period; with no
            // period priceLive keeps its empty string, and a failed request also resets it to
            // empty.
            disposables.add(repository.getPriceBreakdown(carId, RentalDaysKt.rentalDayCount(period), null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showPrice, e -> priceLive.setValue("")));
        }
        // An extension stops here, so similarCars stays empty and the similar-cars section stays
        // hidden.
        if (isExtend) return;
        disposables.add(repository.getSimilarCars(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> isLoading.setValue(Boolean.TRUE))
                .doFinally(() -> isLoading.setValue(Boolean.FALSE))
                .subscribe(cars -> {
                    similarCars.setValue(cars);
                    similarCarsTextVisible.setValue(!cars.isEmpty());
                }, e -> similarCars.setValue(Collections.<CarInfo>emptyList())));
    }

    private void showPrice(BreakdownPrice price) {
        // The grand total is in cents and printed as dollars with Locale.US digits, e.g. 12345
        // gives "$123.45"; a null total shows "$0.00".
        int total = price.getGrandTotal() == null ? 0 : price.getGrandTotal();
        priceLive.setValue(String.format(Locale.US, "$%d.%02d", total / 100, total % 100));
        // A missing itemized breakdown shows no fee lines instead of keeping the previous ones.
        breakdownsLive.setValue(price.getItemizedBreakdown() == null
                ? Collections.<LineItem>emptyList() : price.getItemizedBreakdown().getLineItems());
    }

    public final void unsubscribe() {
        // clear disposes the running requests but leaves the container usable, so
        // buildSimilarCarListSubscription can run again afterwards.
        disposables.clear();
    }

    /** A tapped similar car opens its own booking. */
    public final class CarSelection {
        public CarInfo selected;

        public final void clear() {
            selected = null;
        }

        /**
         * The car is stored before navigating, so selected names the car whose booking was opened
         * until clear resets it.
         */
        public final void select(CarInfo car) {
            selected = car;
            navigator.openCarBooking(car);
        }
    }

    /** "Review rental status" opens the driver's rentals and closes this screen. */
    public final class ClickHandler {
        public final void onRentalStateTitleClicked() {
            // Opens the reservations at index 0, then sets navigationState so the observing screen
            // closes itself.
            navigator.openReservation(0);
            navigationState.setValue(Boolean.TRUE);
        }
    }
}
