package app.evvitra.listing;

import kotlin.jvm.functions.Function2;

import android.content.res.Resources;

import androidx.camera.core.f0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.o0_2;

import runtime.ConcatHelper;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.explore_car.data.models.CarInfo;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.InsuranceDatesRemote;

import app.tasks.ChannelManager;

import kotlin.jvm.internal.Intrinsics;

import booking.navigation.BookingNavigator;

import app.ui.widget.ToastNotifier;

import tracking.Analytics;

import navigation.RemoteConfigSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;

/**
 * Holds the listing screen's state. Every label is derived from carInfoLiveData or from the start
 * and end dates.
 */
public final class InsuranceViewModel {
  public final Analytics analytics;
  public final e0_2<CarInfo> carInfoLiveData = new e0_2<>();
  public final c0_2 carPriceLabel;
  public final c0_2 carTitleLabel;
  public final c0_2 carYearLabel;
  public final e0_2<Boolean> checkboxChecked;
  public final c0_2 checkboxEnabled;
  public final e0_2<Boolean> checkboxVisible;
  public final BookingFlowRepository repository;
  public final BookingNavigator navigator;
  public final ToastNotifier notifier;
  public final RemoteConfigSource remoteConfig;
  public final Resources resources;
  public final String carId;
  public final CompositeDisposable disposables = new CompositeDisposable();
  public InsuranceDatesRemote insuranceDates;
  public final e0_2<Calendar> startDate;
  public final e0_2<Calendar> endDate;
  public final c0_2 carDetailsLabel;
  public final c0_2 dateRangeLabel;
  public ImageConfigRemote imageConfig;
  public final boolean shouldShowCheckbox;

  public InsuranceViewModel(Resources resources, BookingFlowRepository repository, BookingNavigator bookingNavigator, String carId, ToastNotifier notifier, Analytics analytics, RemoteConfigSource remoteConfigSource) {
    InsuranceDatesRemote remoteDataParams;
    this.resources = resources;
    this.repository = repository;
    this.navigator = bookingNavigator;
    this.carId = carId;
    this.notifier = notifier;
    this.analytics = analytics;
    this.remoteConfig = remoteConfigSource;
    // Any failure here, including a null parse result hitting set_isDefault, falls back to the
    // default InsuranceDatesRemote below.
    try {
      remoteDataParams = (InsuranceDatesRemote) new Gson().fromJson(remoteConfigSource.getCachedParams("insurance_dates").getValue(), InsuranceDatesRemote.class);
      // This runs before the null check, so a null parse result throws inside the try.
      remoteDataParams.set_isDefault(false); // Force isDefault to false, as it's a RC value
      Intrinsics.checkNotNullExpressionValue(remoteDataParams,
          "{\n    val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"insurance_dates\")\n    Gson().fromJson(cachedParams.value,InsuranceDatesRemote::class.java ).apply { _isDefault=false }\n  }");
    } catch (Exception e) {
      remoteDataParams = new InsuranceDatesRemote(null, null, null, null, null, null, null, null, false, null, false, 2047, null);
    }
    this.insuranceDates = remoteDataParams;
    this.imageConfig = ConcatHelper.getImageConfig(this.remoteConfig);
    e0_2<Boolean> checkboxEventSource = new e0_2<>();
    // The checkbox starts unchecked, so checkboxEnabled has a defined input from the start.
    checkboxEventSource.k(Boolean.FALSE);
    this.checkboxChecked = checkboxEventSource;
    this.startDate = new e0_2<>();
    this.endDate = new e0_2<>();
    this.checkboxVisible = new e0_2<>(Boolean.FALSE);
    // Read once at construction; later changes to insuranceDates do not affect checkboxEnabled.
    this.shouldShowCheckbox = this.insuranceDates.getShould_show_checkbox();
    final class PendingAction extends Lambda implements Function2 {
      public PendingAction() {
        super(2);
      }

      @Override
      public final Object invoke(Object checkboxCheckedResult, Object checkboxVisibleResult) {
        // Null counts as not TRUE. With the checkbox shown, this is true only when checked is TRUE
        // and visible is not TRUE. Otherwise it is true whenever visible is not TRUE.
        return Boolean.valueOf((InsuranceViewModel.this.shouldShowCheckbox ? (Intrinsics.areEqual(checkboxCheckedResult, Boolean.TRUE)) && (!Intrinsics.areEqual(checkboxVisibleResult, Boolean.TRUE)) : !Intrinsics.areEqual(checkboxVisibleResult, Boolean.TRUE)));
      }
    }
    this.checkboxEnabled = (c0_2) f0_2.p(this.checkboxChecked, this.checkboxVisible, new PendingAction());
    this.carYearLabel = (c0_2) o0_2.a(this.carInfoLiveData, CarYearMapper.YEAR);
    this.carTitleLabel = (c0_2) o0_2.a(this.carInfoLiveData, CarTitleMapper.MAKE_MODEL);
    this.carDetailsLabel = (c0_2) o0_2.a(this.carInfoLiveData, ChannelManager.CAR_DETAILS);
    // PricePerDayMapper reads resources from this instance, so resources must be assigned before
    // this line.
    this.carPriceLabel = (c0_2) o0_2.a(this.carInfoLiveData, new PricePerDayMapper(this));
    // Both dates are assigned above; the label stays empty until both are non-null.
    this.dateRangeLabel = (c0_2) f0_2.p(this.startDate, this.endDate, DateRangeLabel.INSTANCE);
  }
}
