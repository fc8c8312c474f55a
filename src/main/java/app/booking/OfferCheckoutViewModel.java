/*
 * Holds the offer checkout state as LiveData and Rx subjects: car details, price breakdown,
 * payment, coupon and rental days. The constructor builds most derived values from a few source
 * ones. Handler classes in this package write into its public fields from their callbacks, for
 * example PriceBreakdownHandler into breakdownPrice and PaymentInfoHandler into
 * paymentInformation, and the derived LiveData then recompute. requestBooking checks the user's
 * background verification and sends the booking on an io thread. It reports the outcome on the
 * main thread through BookingErrorHandler or BookingSuccessAction. updateRentalDays and
 * checkCouponDays react to the chosen number of days.
 */
package app.booking;

import android.content.res.Resources;
import android.text.Spanned;

import androidx.camera.core.Utils;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.booking_flow.data.remote.BookingException;
import com.welvolin.discount.data.models.CouponInfo;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.usermanager.User;
import com.welvolin.utils.android.ResultSource;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.OfferCheckoutRemote;
import com.lanletor.hyrecarandroid.R;

import io.reactivex.disposables.CompositeDisposable;

import app.bgc.data.CallbackAdapter;
import app.analytics5.Analytics;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import rental.BookingType;
import rental.CouponItem;
import rental.CouponItemList;
import navigation.RemoteConfigSource;
import app.coupons.EmptyCouponKt;
import io.reactivex.rxkotlin.DisposableKt;
import factories.DriversRemoteFactory;
import app.forgotpassword.FieldMapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import auth.register.PaymentSourceLabelMapper;
import booking.navigation.BookingNavigator;
import app.ui.widget.ToastNotifier;
import kotlin.Unit;
import io.reactivex.Completable;
import app.driver.DriverVerificationStatus;
import app.driver.SessionStore;
import spans.DiscountSpans;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.rxkotlin.SubscribersKt;
import config.ConcatHelper;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.Objects;

public final class OfferCheckoutViewModel {
  public OfferCheckoutRemote offerCheckoutConfig;
  public final String carId;
  public final Analytics bookingTracker;
  public final BookingFlowRepository bookingFlowRepository;

  /**
   * Receives the booking request subscription from requestBooking, so clearing or disposing it
   * ends that work together with anything else added.
   */
  public final CompositeDisposable disposables;
  public final ResultSource networkUtils;
  public final RemoteConfigSource remoteConfig;
  public final SessionStore userManager;
  public ImageConfigRemote imageConfig;

  public final MutableLiveData<CarInfo> carInfo;
  public final MutableLiveData<BreakdownPrice> breakdownPrice;

  /**
   * Starts as the empty coupon and then takes each coupon DiscountResultHandler accepts.
   * checkCouponDays pushes the empty coupon back when the day count is too short.
   */
  public final BehaviorSubject<CouponInfo> couponSubject;
  /**
   * Created without a default, so a subscriber gets no value until the first onNext.
   */
  public final BehaviorSubject<Integer> numOfDaysSubject;

  /**
   * Each loading flag starts false and feeds isLoading.
   */
  public final MutableLiveData<Boolean> isCarLoading;
  public final MutableLiveData<Boolean> isPriceLoading;
  public final MutableLiveData<Boolean> isPaymentLoading;

  /**
   * Written by DiscountResultHandler together with couponSubject; checkCouponDays reads its id.
   */
  public CouponInfo appliedCoupon;

  public final ToastNotifier messageDisplayer;
  public final BookingNavigator loadingController;

  public final MediatorLiveData carName;
  public final MediatorLiveData carTitle;
  public final MediatorLiveData carPrice;

  public final MutableLiveData<String> errorMessage;

  public final MutableLiveData<Integer> numOfDays;
  public final MutableLiveData<String> rentalDaysText;
  public final MutableLiveData<Spanned> discountText;
  /**
   * Posted by updateRentalDays: true when a weekly or monthly saving text was posted to
   * discountText, false when neither applies.
   */
  public final MutableLiveData<Boolean> hasDiscount;

  public final MutableLiveData<Boolean> isPriceBreakdownVisible;
  public final MutableLiveData<Boolean> isCouponVisible;
  public final MutableLiveData<Boolean> isBookingEnabled;

  public final MediatorLiveData isLoading;

  public final MediatorLiveData priceText;
  public final MediatorLiveData couponText;

  public final MutableLiveData<PaymentInformation> paymentInformation;
  public final MediatorLiveData paymentLiveData;

  /**
   * Starts empty and is sent as the promo code by requestBooking; checkCouponDays posts it empty
   * again.
   */
  public final MutableLiveData<String> promoCode;
  public final MutableLiveData<String> promoCodeError;

  public final MediatorLiveData canRequestBooking;
  public final MediatorLiveData canSubmit;
  public final MutableLiveData<Boolean> isRequestBooking;

  public final MutableLiveData<Boolean> isOfferReady;
  public final MutableLiveData<String> requestRentalText;

  public String selectedCouponCode;
  /**
   * Not set by the constructor, so it stays null until assigned elsewhere. While it is null,
   * DiscountResultHandler accepts no coupon.
   */
  public BookingType rentalType;
  // The rental an extension is for; null for a new booking.
  public String rentalId;
  public final MutableLiveData<Boolean> isExtendRental;
  public final MutableLiveData<String> screenTitle;
  // The rental's dates as the car item shows them.
  public final MutableLiveData<String> rentalDates;
  // True asks the screen for the deposit alert; true on showNotAllowedAlert for the verification alert.
  public final MutableLiveData<Boolean> showDepositAlert;
  public final MutableLiveData<Boolean> showNotAllowedAlert;
  /**
   * Coupon items loaded from remote config in the constructor; checkCouponDays walks its list.
   */
  public final CouponItemList rentalOptions;


  public final Resources resources;

  public OfferCheckoutViewModel(Resources resources,
                         BookingFlowRepository bookingFlowRepository,
                         BookingNavigator loadingController,
                         ResultSource networkUtils,
                         RemoteConfigSource remoteConfig,
                         SessionStore userManager,
                         String carId,
                         ToastNotifier messageDisplayer,
                         Analytics bookingTracker) {
    this.resources = resources;
    this.bookingFlowRepository = bookingFlowRepository;
    this.loadingController = loadingController;
    this.networkUtils = networkUtils;
    this.remoteConfig = remoteConfig;
    this.userManager = userManager;
    this.carId = carId;
    this.messageDisplayer = messageDisplayer;
    this.bookingTracker = bookingTracker;


    disposables = new CompositeDisposable();
    // Falls back to the default config when the cached value is missing or malformed
    OfferCheckoutRemote remote;
    try {
      CachedRCParams cachedParams = remoteConfig.getCachedRCParamAndUpdate("offer_checkout");
      OfferCheckoutRemote onlineRemote = new Gson().fromJson(cachedParams.getValue(), OfferCheckoutRemote.class);
      // Marks the parsed config as not the default. The object built in the catch is left as
      // constructed.
      onlineRemote.set_isDefault(false);
      remote = onlineRemote;
    }
    catch (Exception e) {
      remote = new OfferCheckoutRemote();
    }
    offerCheckoutConfig = remote;
    imageConfig = ConcatHelper.getImageConfig(remoteConfig);
    carInfo = new MutableLiveData<>();
    breakdownPrice = new MutableLiveData<>();
    // couponSubject and appliedCoupon both start as the empty coupon, so neither is ever null at first.
    couponSubject = BehaviorSubject.createDefault(EmptyCouponKt.getEmptyCoupon());
    appliedCoupon = EmptyCouponKt.getEmptyCoupon();
    numOfDaysSubject = BehaviorSubject.create();

    isCarLoading = new MutableLiveData<>(false);
    isPriceLoading = new MutableLiveData<>(false);
    isPaymentLoading = new MutableLiveData<>(false);

    // carName, carPrice and carTitle are mapped from carInfo, so each recomputes when carInfo
    // changes. The casts assume Transformations.map returns a MediatorLiveData.
    carName = (MediatorLiveData) Transformations.map(carInfo, CarYearOrEmailExtractor.YEAR_EXTRACTOR);
    carPrice = (MediatorLiveData) Transformations.map(carInfo, CarNameOrPhoneFormatter.NAME_FORMATTER);
    errorMessage = new MutableLiveData<>();
    numOfDays = new MutableLiveData<>(0);
    rentalDaysText = new MutableLiveData<>("");
    discountText = new MutableLiveData<>();
    hasDiscount = new MutableLiveData<>();
    isPriceBreakdownVisible = new MutableLiveData<>(false);
    isCouponVisible = new MutableLiveData<>(false);
    isBookingEnabled = new MutableLiveData<>(false);

    // Combined through AnyLoadingCombiner, so isLoading is true when any one of the three loading
    // flags is TRUE.
    LiveData loading = Utils.combine(isCarLoading, isPriceLoading, isPaymentLoading, AnyLoadingCombiner.INSTANCE);
    isLoading = (MediatorLiveData) loading;

    carTitle = (MediatorLiveData) Transformations.map(carInfo, FieldMapper.CAR_MAIN_PHOTO);
    priceText = (MediatorLiveData) Transformations.map(breakdownPrice, BreakdownOrProfileImageExtractor.BREAKDOWN_EXTRACTOR);


    // couponText is recomputed from each new breakdownPrice; the formatter is handed this view
    // model.
    couponText = (MediatorLiveData) Transformations.map(breakdownPrice, new TotalPriceFormatter(this));


    paymentInformation = new MutableLiveData<>();
    // paymentLiveData holds the label PaymentSourceLabelMapper derives from paymentInformation,
    // and canRequestBooking tests that label for blankness.
    LiveData paymentSourceLiveData = Transformations.map(paymentInformation, PaymentSourceLabelMapper.INSTANCE);
    paymentLiveData = (MediatorLiveData) paymentSourceLiveData;
    promoCode = new MutableLiveData<>("");
    promoCodeError = new MutableLiveData<>("");

    // Through CanApplyCouponPredicate, canRequestBooking is true only when nothing is loading and
    // the payment label is non-blank.
    LiveData canRequest = Utils.combine(loading, paymentSourceLiveData, CanApplyCouponPredicate.INSTANCE);
    canRequestBooking = (MediatorLiveData) canRequest;
    // The argument order matters here. RequestEnabledCombiner reads canRequestBooking, then
    // isCouponVisible, then isPriceBreakdownVisible, and the third value picks which rule applies.
    canSubmit = Utils.combine(canRequest, isCouponVisible, isPriceBreakdownVisible, RequestEnabledCombiner.INSTANCE);

    isRequestBooking = new MutableLiveData<>(false);
    isExtendRental = new MutableLiveData<>(false);
    screenTitle = new MutableLiveData<>();
    rentalDates = new MutableLiveData<>();
    showDepositAlert = new MutableLiveData<>(false);
    showNotAllowedAlert = new MutableLiveData<>(false);
    isOfferReady = new MutableLiveData<>(false);
    // A null resources leaves this text null.
    requestRentalText = new MutableLiveData<>(resources != null ? resources.getString(R.string.request_rental) : null);
    rentalOptions = DriversRemoteFactory.loadCouponItems(remoteConfig);
  }

  /**
   * Runs when the booking request completes. Shows the confirmed booking and reports the car,
   * using empty strings for a missing car or missing fields.
   */
  private class BookingSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    BookingSuccessAction() {
      super(0);
    }

    @Override
    public Unit invoke() {
      // false marks a new booking; RentalExtensionAction passes true for an extension.
      loadingController.showConfirmedBooking(false);
      CarInfo info = carInfo.getValue();
      String make;
      // The assignment sits inside the condition, so getMake runs only when info is non-null, and
      // a null make also becomes an empty string.
      if (info == null || (make = info.getMake()) == null) {
        make = "";
      }
      String model;
      if (info == null || (model = info.getModel()) == null) {
        model = "";
      }
      String year;
      if (info == null || (year = info.getYear()) == null) {
        year = "";
      }
      bookingTracker.trackBookingSucceeded(carId, make, model, year);
      return Unit.INSTANCE;
    }
  }

  /**
   * Error callback passed to subscribeBy in requestBooking. It logs under the Booking Flow tag,
   * records trackBookingFailed, then shows the BookingException's non-blank message or the generic
   * text.
   */
  private class BookingErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    BookingErrorHandler() {
      super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
      PaymentSourceLabelMapper.logError(th, "it", "Booking Flow");
      bookingTracker.trackBookingFailed();
      String fallback = resources.getString(R.string.could_not_process_booking);
      if (th instanceof BookingException) {
        // A blank server message falls back to the generic text
        String message = th.getMessage();
        if (message != null) {
          if (StringsKt.isBlank(message)) {
            message = null;
          }
          if (message != null) {
            fallback = message;
          }
        }
        messageDisplayer.showError(fallback);
      } else {
        messageDisplayer.showError(fallback);
      }
      return Unit.INSTANCE;
    }
  }

  public static final class AnyLoadingCombiner extends Lambda<Boolean> implements Function3<Boolean, Boolean, Boolean, Boolean> {
    public static final AnyLoadingCombiner INSTANCE = new AnyLoadingCombiner();

    public AnyLoadingCombiner() {
      super(3);
    }

    @Override
    public Boolean invoke(Boolean bool, Boolean bool2, Boolean bool3) {
      // Null counts as not loading: (null, false, TRUE) gives true, and (null, null, false) gives
      // false.
      return Boolean.TRUE.equals(bool) || Boolean.TRUE.equals(bool2) || Boolean.TRUE.equals(bool3);
    }
  }

  public static final class CanApplyCouponPredicate extends Lambda<Boolean> implements Function2<Boolean, String, Boolean> {
    public static final CanApplyCouponPredicate INSTANCE = new CanApplyCouponPredicate();

    public CanApplyCouponPredicate() {
      super(2);
    }

    @Override
    public Boolean invoke(Boolean bool, String str) {
      // A null loading value counts as not loading. So (null, "card") gives true, while (false, "
      // ") and (false, null) give false.
      boolean notLoading = !Boolean.TRUE.equals(bool);
      String paymentLabel = str;
      return notLoading && !(paymentLabel == null || StringsKt.isBlank(paymentLabel));
    }
  }

  public static final class RequestEnabledCombiner extends Lambda<Boolean> implements Function3<Boolean, Boolean, Boolean, Boolean> {
    public static final RequestEnabledCombiner INSTANCE = new RequestEnabledCombiner();

    public RequestEnabledCombiner() {
      super(3);
    }

    @Override
    public Boolean invoke(Boolean bool, Boolean bool2, Boolean bool3) {
      // With the breakdown visible, both canRequest and isCouponVisible must be TRUE, so (TRUE,
      // FALSE, TRUE) gives false. Otherwise canRequest passes through unchanged, null included, so
      // (TRUE, FALSE, FALSE) gives true.
      if (Boolean.TRUE.equals(bool3)) {
        return Boolean.valueOf(Boolean.TRUE.equals(bool) && Boolean.TRUE.equals(bool2));
      }
      return bool;
    }
  }


  /** The switch table Kotlin generates for a when over BookingType: 1 a new booking, 2 an extension. */
  public static final class WhenMappings {
    public static final int[] $SwitchMap$app$rental$BookingType;

    static {
      // Sized to every constant, so any constant not set below maps to 0.
      int[] map = new int[BookingType.values().length];
      map[BookingType.NEW_BOOKING.ordinal()] = 1;
      map[BookingType.EXTEND_RENTAL.ordinal()] = 2;
      $SwitchMap$app$rental$BookingType = map;
    }
  }

  /**
   * Checks the chosen day count i against a coupon item found in rentalOptions. If that item needs
   * more days than i, the applied coupon is dropped with an error.
   */
  public final void checkCouponDays(int i) {
    CouponItem couponItem;
    Iterator<CouponItem> it = rentalOptions.list.iterator();
    while (true) {
      // couponItem is cleared at the top of each pass, so leaving the loop because the iterator is
      // exhausted yields null and no check happens.
      couponItem = null;
      if (!it.hasNext()) {
        break;
      }
      couponItem = it.next();
      // Stops on the current item only when appliedCoupon.getId() is null; otherwise the search
      // moves on.
      if (Objects.equals(null, appliedCoupon.getId())) {
        break;
      }
    }

    // For example, with minDays 3 and i = 2, error_coupons_days is shown with "2", couponSubject
    // returns to the empty coupon and both promo fields are posted empty.
    if (couponItem != null && i < couponItem.getMinDays()) {

      messageDisplayer.showError(resources.getString(R.string.error_coupons_days, String.valueOf(i)));
      couponSubject.onNext(EmptyCouponKt.getEmptyCoupon());
      promoCode.postValue("");
      promoCodeError.postValue("");
    }
  }

  /**
   * Sends a booking for carId with the current promoCode value, but only after the user's
   * background verification passes.
   */
  public final void requestBooking() {
    User cachedUser = userManager.user;

    // Only a cached user whose verification is APPLIED or VERIFIED may book. A null user or any
    // other status opens the background check and records trackVerificationRequired instead.
    if (!(cachedUser != null && (cachedUser.getBgcVerification() == DriverVerificationStatus.APPLIED || cachedUser.getBgcVerification() == DriverVerificationStatus.VERIFIED))) {
      loadingController.showBgcCheck();
      bookingTracker.trackVerificationRequired();
      return;
    }

    bookingTracker.trackBookingRequested(carId);
    // The request runs on an io thread and its callbacks run on the main thread, so the handlers
    // may touch the UI. doFinally runs after success, error or disposal.
    Completable requestObservable = bookingFlowRepository
        .requestBooking(carId, promoCode.getValue())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new CallbackAdapter(this, 0))
        .doFinally(new ResetFlagRunnable(this, 0));

    // In subscribeBy the error handler comes before the success action. Adding the result to
    // disposables lets it be disposed with the rest of this view model's work.
    DisposableKt.addTo(SubscribersKt.subscribeBy(requestObservable,
        new BookingErrorHandler(),
        new BookingSuccessAction()),
        disposables);
  }

  /**
   * Posts the day count and its plural text, then picks a saving message. The weekly one applies
   * when a weekly price exists and fewer than 7 days are chosen; otherwise the monthly one applies
   * when a monthly price exists and fewer than 30 days are chosen; else hasDiscount becomes false.
   */
  public final void updateRentalDays(int i) {
    numOfDays.postValue(i);
    rentalDaysText.postValue(resources.getQuantityString(R.plurals.rental_day, i, i));
    CarInfo info = carInfo.getValue();
    Integer weeklyPrice = info != null ? info.getWeeklyPriceInCents() : null;
    // A null price counts as 0, so a car without a weekly price goes straight to the monthly
    // check.
    if ((weeklyPrice == null ? 0 : weeklyPrice) > 0 && i < 7) {
      int daysLeft = 7 - i;
      CarInfo weeklyInfo = carInfo.getValue();
      Integer weeklyPriceInCents = weeklyInfo == null ? null : weeklyInfo.getWeeklyPriceInCents();
      if (weeklyPriceInCents != null) {
        CarInfo dailyInfo = carInfo.getValue();
        Integer dailyPriceInCents = dailyInfo == null ? null : dailyInfo.getDailyPriceInCents();
        if (dailyPriceInCents != null) {
          int daily = dailyPriceInCents;
          // Percentage saved per day when renting for a full week
          String percent = String.valueOf(((daily - (weeklyPriceInCents / 7)) * 100) / daily);
          String template = resources.getString(R.string.week_long_discount);
          discountText.postValue(DiscountSpans.build(resources, daysLeft, String.valueOf(daysLeft), percent, template));
          hasDiscount.postValue(true);
        }
      }
    } else {
      CarInfo monthlyInfo = carInfo.getValue();
      Integer monthlyPrice = monthlyInfo == null ? null : monthlyInfo.getMonthlyPriceInCents();
      // Also reached when a weekly price exists but i is 7 or more; for example, i = 10 with both
      // prices set lands here.
      if ((monthlyPrice == null ? 0 : monthlyPrice) > 0 && i < 30) {
        int daysLeft = 30 - i;
        CarInfo monthInfo = carInfo.getValue();
        Integer monthlyPriceInCents = monthInfo == null ? null : monthInfo.getMonthlyPriceInCents();
        if (monthlyPriceInCents != null) {
          CarInfo dailyInfo = carInfo.getValue();
          Integer dailyPriceInCents = dailyInfo == null ? null : dailyInfo.getDailyPriceInCents();
          if (dailyPriceInCents != null) {
            int daily = dailyPriceInCents;
            // Percentage saved per day when renting for a full month
            String percent = String.valueOf(((daily - (monthlyPriceInCents / 30)) * 100) / daily);
            String template = resources.getString(R.string.month_long_discount);
            discountText.postValue(DiscountSpans.build(resources, daysLeft, String.valueOf(daysLeft), percent, template));
            hasDiscount.postValue(true);
          }
        }
      } else {
        // Covers a missing monthly price as well as any i of 30 or more.
        hasDiscount.postValue(false);
      }
    }
  }

}
