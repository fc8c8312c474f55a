/*
 * Holds the state of a date selection screen: pickup and return Calendar values, the display text
 * derived from them, a title and subtitle derived from the selected car, and colors that mark a
 * date as chosen. Settings are read from the cached remote config entry "date_selection" during
 * construction. PickupDateChangeHandler and ReturnDateChangeHandler write the dates and colors,
 * and the mapped LiveData fields recompute from those writes.
 */
package booking.dates;

import android.content.res.Resources;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.utils.android.DatePickerFactory;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.DateSelectionRemote;
import com.lanletor.hyrecarandroid.R;

import converters.PickupDateMapper;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import mappers.ReturnDateMapper;

import booking.navigation.BookingNavigator;
import transforms.CarSubtitleMapper;

import navigation.RemoteConfigSource;


public final class DateSelectionViewModel {
   public final MediatorLiveData carSubtitle;
   public final MediatorLiveData carTitle;
   public final MutableLiveData<CarInfo> carInfo;
   public final Resources r;
   public final MutableLiveData<Calendar> pickupDate;
   public final DatePickerFactory androidUtils;
   public final MutableLiveData<Integer> pickupColor;
   public final MutableLiveData<Calendar> returnDate;
   public final String key;
   public final SimpleDateFormat dateFormat;
   public final MutableLiveData<Integer> returnColor;
   public final MediatorLiveData pickupDateText;
   public final MediatorLiveData returnDateText;
   public final BookingNavigator navigator;
   public final CompositeDisposable disposeBag;
   public final BookingFlowRepository bookingRepository;
   public final RemoteConfigSource rc;
   /**
    * Not final. The constructor sets it once, to either the parsed config or the defaults.
    */
   public DateSelectionRemote dateSelection;

   public DateSelectionViewModel(Resources r, BookingFlowRepository bookingRepository, DatePickerFactory androidUtils, BookingNavigator navigator, String key, RemoteConfigSource rc) {
      this.r = r;
      this.bookingRepository = bookingRepository;
      this.androidUtils = androidUtils;
      this.navigator = navigator;
      this.key = key;
      this.rc = rc;
      this.disposeBag = new CompositeDisposable();
      DateSelectionRemote remote;

      // If Gson returns null (as it does for a null value), the set_isDefault call throws. The
      // catch below turns that into the defaults, and any parse error ends the same way.
      try {
         CachedRCParams params = rc.getCachedParams("date_selection");
         Object parsed = (new Gson()).fromJson(params.getValue(), DateSelectionRemote.class);
         ((DateSelectionRemote)parsed).set_isDefault(false);
         Intrinsics.checkNotNullExpressionValue(parsed, "{\n" +
"    val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"date_selection\")\n" +
"    Gson().fromJson(cachedParams.value,DateSelectionRemote::class.java ).apply { _isDefault=false }\n" +
"  }");
         remote = (DateSelectionRemote)parsed;
      } catch (Exception e) {
         // Fall back to the default settings when the cached config can't be read
         remote = new DateSelectionRemote();
      }

      this.dateSelection = remote;
      this.carInfo = new MutableLiveData<>();
      // The pattern gives an abbreviated month, a two-digit day and a four-digit year, with month
      // names in the device's default locale.
      this.dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
      this.pickupDate = new MutableLiveData<>();
      this.returnDate = new MutableLiveData<>();
      // Transformations.map recomputes the text whenever the source date is set, but only while
      // the result is observed.
      this.pickupDateText = (MediatorLiveData)Transformations.map(this.pickupDate, new PickupDateMapper(this, 1));
      this.returnDateText = (MediatorLiveData)Transformations.map(this.returnDate, new ReturnDateMapper(this, 1));
      // carTitle and carSubtitle both come from carInfo through CarSubtitleMapper; they differ
      // only in the integer passed to it.
      this.carTitle = (MediatorLiveData)Transformations.map(this.carInfo, new CarSubtitleMapper(this, 1));
      this.carSubtitle = (MediatorLiveData)Transformations.map(this.carInfo, new CarSubtitleMapper(this, 0));
      MutableLiveData<Integer> colorData = new MutableLiveData<>();
      // postValue is applied later on the main thread, so right after construction getValue on the
      // color fields can still return null. Both colors start as the unselected color.
      colorData.postValue(this.colorFor(false));
      this.pickupColor = colorData;
      colorData = new MutableLiveData<>();
      colorData.postValue(this.colorFor(false));
      this.returnColor = colorData;
   }

   /**
    * true gives app_orange and false gives grey_e4e7eb, both resolved through the stored
    * Resources.
    */
   public final int colorFor(boolean selected) {
      int color;
      Resources resources;
      if (selected) {
         resources = this.r;
         color = R.color.app_orange;
      } else {
         resources = this.r;
         color = R.color.grey_e4e7eb;
      }

      return resources.getColor(color);
   }
}
