/*
 * Presents a car's insurance and date-selection summary as LiveData. The constructor reads the
 * insurance_dates remote config into insuranceDates and then wires derived LiveData: the car
 * labels are mapped from carInfoLiveData, the date summary combines startDate with endDate, and
 * checkboxEnabled combines checkboxChecked with checkboxVisible. onArgumentsRetrieved fills the
 * dates from the repository and starts the car fetch, whose result reaches carInfoLiveData through
 * CarInfoConsumer or ends the flow through ListingErrorHandler, with the subscription kept in
 * disposables.
 */
package app.evvitra.listing;

import kotlin.jvm.functions.Function2;

import android.content.res.Resources;

import androidx.camera.core.Utils;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import config.ConcatHelper;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.explore_car.data.models.CarInfo;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.InsuranceDatesRemote;

import app.forgotpassword.FieldMapper;

import kotlin.jvm.internal.Intrinsics;

import booking.navigation.BookingNavigator;

import app.ui.widget.ToastNotifier;

import app.analytics5.Analytics;

import navigation.RemoteConfigSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

public final class InsuranceViewModel {
  public final Analytics analytics;
  public final MutableLiveData<CarInfo> carInfoLiveData = new MutableLiveData<>();
  public final MediatorLiveData carPriceLabel;
  public final MediatorLiveData carTitleLabel;
  public final MediatorLiveData carYearLabel;
  public final MutableLiveData<Boolean> checkboxChecked;
  public final MediatorLiveData checkboxEnabled;
  public final MutableLiveData<Boolean> checkboxVisible;
  public final BookingFlowRepository repository;
  public final BookingNavigator navigator;
  public final ToastNotifier notifier;
  public final RemoteConfigSource remoteConfig;
  public final Resources resources;
  public final String carId;
  public final CompositeDisposable disposables = new CompositeDisposable();
  public InsuranceDatesRemote insuranceDates;
  public final MutableLiveData<Calendar> startDate;
  public final MutableLiveData<Calendar> endDate;
  public final MediatorLiveData carDetailsLabel;
  public final MediatorLiveData dateRangeLabel;
  public ImageConfigRemote imageConfig;
  public final boolean shouldShowCheckbox;
  // The names the select-dates binding reads; they are the fields above under its names.
  public final boolean showDetails;
  public final LiveData loading;
  public final LiveData buttonEnabled;
  public final LiveData summaryText;

  public InsuranceViewModel(Resources resources, BookingFlowRepository repository, BookingNavigator bookingNavigator, String carId, ToastNotifier notifier, Analytics analytics, RemoteConfigSource remoteConfigSource) {
    InsuranceDatesRemote remoteDataParams;
    this.resources = resources;
    this.repository = repository;
    this.navigator = bookingNavigator;
    this.carId = carId;
    this.notifier = notifier;
    this.analytics = analytics;
    this.remoteConfig = remoteConfigSource;
    try {
      // Any exception thrown by the config lookup, the JSON parse or the flag update below,
      // including one caused by a null parse result, lands in the catch and leaves a freshly
      // constructed default instead.
      remoteDataParams = new Gson().fromJson(remoteConfigSource.getCachedParams("insurance_dates").getValue(), InsuranceDatesRemote.class);
      remoteDataParams.set_isDefault(false); // Force isDefault to false, as it's a RC value
      Intrinsics.checkNotNullExpressionValue(remoteDataParams,
          "{\n    val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"insurance_dates\")\n    Gson().fromJson(cachedParams.value,InsuranceDatesRemote::class.java ).apply { _isDefault=false }\n  }");
    } catch (Exception e) {
      remoteDataParams = new InsuranceDatesRemote();
    }
    this.insuranceDates = remoteDataParams;
    this.imageConfig = ConcatHelper.getImageConfig(this.remoteConfig);
    MutableLiveData<Boolean> checkboxEventSource = new MutableLiveData<>();
    // postValue delivers FALSE later on the main thread, so right after construction
    // checkboxChecked may still be empty, unlike checkboxVisible, which gets FALSE from its
    // constructor.
    checkboxEventSource.postValue(Boolean.FALSE);
    this.checkboxChecked = checkboxEventSource;
    this.startDate = new MutableLiveData<>();
    this.endDate = new MutableLiveData<>();
    this.checkboxVisible = new MutableLiveData<>(Boolean.FALSE);
    // The flag is read once here; reassigning insuranceDates later changes neither it nor the
    // checkboxEnabled rule that reads it.
    this.shouldShowCheckbox = this.insuranceDates.getShould_show_checkbox();
    final class PendingAction extends Lambda implements Function2 {
      public PendingAction() {
        super(2);
      }

      @Override
      public final Object invoke(Object checkboxCheckedResult, Object checkboxVisibleResult) {
        // With shouldShowCheckbox true the result is true only when the first value is TRUE and
        // the second is not, e.g. (TRUE, FALSE) gives true and (TRUE, TRUE) gives false; with it
        // false the first value is ignored and any second value other than TRUE, null included,
        // gives true.
        return Boolean.valueOf((InsuranceViewModel.this.shouldShowCheckbox ? (Intrinsics.areEqual(checkboxCheckedResult, Boolean.TRUE)) && (!Intrinsics.areEqual(checkboxVisibleResult, Boolean.TRUE)) : !Intrinsics.areEqual(checkboxVisibleResult, Boolean.TRUE)));
      }
    }
    this.checkboxEnabled = Utils.combine(this.checkboxChecked, this.checkboxVisible, new PendingAction());
    // All four car labels derive from carInfoLiveData, so one CarInfo posted there refreshes year,
    // title, details and price together.
    this.carYearLabel = (MediatorLiveData) Transformations.map(this.carInfoLiveData, CarYearMapper.YEAR);
    this.carTitleLabel = (MediatorLiveData) Transformations.map(this.carInfoLiveData, CarTitleMapper.MAKE_MODEL);
    this.carDetailsLabel = (MediatorLiveData) Transformations.map(this.carInfoLiveData, FieldMapper.CAR_TITLE);
    this.carPriceLabel = (MediatorLiveData) Transformations.map(this.carInfoLiveData, new PricePerDayMapper(this));
    // DateRangeLabel yields an empty string until both dates are set.
    this.dateRangeLabel = Utils.combine(this.startDate, this.endDate, DateRangeLabel.INSTANCE);
    this.showDetails = this.shouldShowCheckbox;
    this.loading = this.checkboxVisible;
    this.buttonEnabled = this.checkboxEnabled;
    this.summaryText = this.dateRangeLabel;
  }

  /**
   * Loads the booked car and the stored period once the screen has its arguments; a car that
   * cannot be loaded closes the flow with the listing message.
   */
  public final void onArgumentsRetrieved() {
    // setValue is used instead of postValue, so this method has to run on the main thread; with no
    // stored period the dates keep their current values, null on a first call.
    com.welvolin.booking_flow.data.models.RentalPeriod period = repository.getRentalPeriod(carId);
    if (period != null) {
      startDate.setValue(period.getStartDate());
      endDate.setValue(period.getEndDate());
    }
    CarInfoConsumer onCar = new CarInfoConsumer(this);
    ListingErrorHandler onError = new ListingErrorHandler(this);
    // The car is fetched on the io scheduler and delivered on the main thread; a success goes to
    // CarInfoConsumer and any error to ListingErrorHandler.
    disposables.add(repository.getCarInfo(carId)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(onCar::invoke, onError::invoke));
  }
}
