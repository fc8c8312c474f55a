/*
 * Holds the state behind a rental details screen: LiveData fields for the view, the current
 * Rental, and display settings taken from remote config once at construction. The constructor
 * parses the cached "rental_details" config JSON into a RentalDetailsRemote with Gson, and loads
 * overview and image settings from the same RemoteConfigSource. The rental field must be assigned
 * before contactOwner, sendReturnReminder or getRental is called, because getRental throws while
 * it is null. User actions are forwarded to the RentalNavigator, which opens a contact dialog or
 * the car-return flow.
 */
package rental.details;

import android.content.res.Resources;
import android.text.Spanned;

import androidx.lifecycle.MutableLiveData;

import overview.RentalOverviewReader;

import config.ConcatHelper;

import app.driver.DriverVerificationStatus;
import app.rentals.RentalRepository;
import app.ui.widget.ToastNotifier;
import rentalstatus.RentalStatus;
import navigation.RemoteConfigSource;
import rental.navigation.RentalNavigator;

import com.google.gson.Gson;
import com.welvolin.rentals.model.Rental;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.RentalDetailsRemote;
import com.lanletor.coremodule.db.RentalOverviewRemote;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import java.text.SimpleDateFormat;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RentalDetailsViewModel {

    public final Resources resources;
    public final DriverVerificationStatus bgcStatus_driver;
    public final RentalNavigator rentalService;
    public final ToastNotifier errorReporter;
    public final RentalRepository rentalRepository;
    public final RemoteConfigSource remoteConfig;

    /**
     * Public and mutable; it starts null and the methods here read it only through getRental(),
     * which rejects the null case.
     */
    public Rental rental;

    public RentalDetailsRemote header;
    public RentalOverviewRemote overview;
    public ImageConfigRemote imageConfig;

    public final MutableLiveData<Integer> bgcStatus;
    public final MutableLiveData<Integer> lateFee;
    public final MutableLiveData<String> title;
    public final MutableLiveData<String> subtitle;
    public final MutableLiveData<String> address;
    public final MutableLiveData<String> ownerName;
    public final MutableLiveData<String> carName;
    public final MutableLiveData<String> carMake;
    public final MutableLiveData<String> pickupLocation;
    public final MutableLiveData<Spanned> priceText;
    public final MutableLiveData<Spanned> totalPriceText;
    public final MutableLiveData<String> endDate;
    public final MutableLiveData<String> returnDateText;
    public final MutableLiveData<String> startDate;
    public final MutableLiveData<String> endDateText;
    public final MutableLiveData<Spanned> returnDateText2;

    public final MutableLiveData<Boolean> isLate;
    public final MutableLiveData<Boolean> isVisible2;
    public final MutableLiveData<String> statusLabel;
    public final MutableLiveData<String> ownerPhoneText;
    public final MutableLiveData<Boolean> isPendingPickup;
    public final MutableLiveData<Boolean> isPendingInsurance;
    public final MutableLiveData<Boolean> isApplied;
    public final MutableLiveData<Boolean> isCompleted;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isVisible;
    public final MutableLiveData<Boolean> hasInsurance;
    public final MutableLiveData<Boolean> canCancel;
    public final MutableLiveData<Boolean> canReturn;
    public final MutableLiveData<Boolean> canExtend;
    public final MutableLiveData<Boolean> hasNotes;

    public final MutableLiveData<String> noteHeader;
    public final MutableLiveData<String> ownerMessage;

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public RentalDetailsViewModel(Resources resources,
                           DriverVerificationStatus bgcStatus,
                           RentalNavigator rentalService,
                           ToastNotifier errorReporter,
                           RemoteConfigSource remoteConfig,
                           RentalRepository rentalRepository) {
        this.resources = resources;
        this.bgcStatus_driver = bgcStatus;
        this.rentalService = rentalService;
        this.errorReporter = errorReporter;
        this.remoteConfig = remoteConfig;
        this.rentalRepository = rentalRepository;
        RentalDetailsRemote details;
        try {
            // Gson returns null for a null or empty JSON string, so set_isDefault then throws
            // NullPointerException; that, a failed lookup or malformed JSON all land in the catch,
            // which uses a default RentalDetailsRemote.
            CachedRCParams cachedParams = remoteConfig.getCachedParams("rental_details");
            details = new Gson().fromJson(cachedParams.getValue(), RentalDetailsRemote.class);
            // Only the parsed object has this flag cleared; the fallback keeps whatever its
            // no-argument constructor sets.
            details.set_isDefault(false);
        } catch (Exception e) {
            // fall back to the defaults when the cached config is missing or malformed
            details = new RentalDetailsRemote();
        }
        header = details;
        // Unlike header, these two reads sit outside the try, so an exception from either
        // propagates out of the constructor.
        overview = RentalOverviewReader.read(remoteConfig);
        imageConfig = ConcatHelper.getImageConfig(remoteConfig);

        this.bgcStatus = new MutableLiveData<>();
        this.lateFee = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
        this.subtitle = new MutableLiveData<>();
        this.address = new MutableLiveData<>();
        this.ownerName = new MutableLiveData<>();
        this.carName = new MutableLiveData<>();
        this.carMake = new MutableLiveData<>();
        this.pickupLocation = new MutableLiveData<>();
        this.priceText = new MutableLiveData<>();
        this.totalPriceText = new MutableLiveData<>();
        this.endDate = new MutableLiveData<>();
        this.returnDateText = new MutableLiveData<>();
        this.startDate = new MutableLiveData<>();
        this.endDateText = new MutableLiveData<>();
        this.returnDateText2 = new MutableLiveData<>();
        this.isLate = new MutableLiveData<>();
        this.isVisible2 = new MutableLiveData<>();
        this.statusLabel = new MutableLiveData<>();
        this.ownerPhoneText = new MutableLiveData<>();
        this.isPendingPickup = new MutableLiveData<>();
        this.isPendingInsurance = new MutableLiveData<>();
        this.isApplied = new MutableLiveData<>();
        this.isCompleted = new MutableLiveData<>();
        // Only isLoading, isVisible, noteHeader and ownerMessage start with a value; every other
        // LiveData here returns null from getValue() until something sets it.
        this.isLoading = new MutableLiveData<>(false);
        this.isVisible = new MutableLiveData<>(true);
        this.hasInsurance = new MutableLiveData<>();
        this.canCancel = new MutableLiveData<>();
        this.canReturn = new MutableLiveData<>();
        this.canExtend = new MutableLiveData<>();
        this.hasNotes = new MutableLiveData<>();
        this.noteHeader = new MutableLiveData<>("");
        this.ownerMessage = new MutableLiveData<>("");
    }

    /**
     * Each Lazy calls its holder's invoke once on first access and then reuses that single
     * SimpleDateFormat for this view model.
     */
    public final Lazy<SimpleDateFormat> dateFormat = LazyKt.lazy(FullDateFormatHolder.INSTANCE);

    public final Lazy<SimpleDateFormat> timeFormat = LazyKt.lazy(ShortDateFormatHolder.INSTANCE);

    public final Lazy<SimpleDateFormat> pickUpDropOffTimeFormat = LazyKt.lazy(TimeFormatHolder.INSTANCE);

    /**
     * Opens the contact dialog only when the rental has both an owner phone and an owner id; if
     * either is null it returns without doing anything. Throws IllegalStateException via
     * getRental() if rental is unset.
     */
    public final void contactOwner() {
        String ownerPhone = this.getRental().getOwnerPhone();

        if (ownerPhone == null) {
            return;
        }

        String ownerId = this.getRental().getOwnerId();

        if (ownerId == null) {
            return;
        }

        this.rentalService.showContactDialog(ownerPhone, ownerId);
    }

    /**
     * Works out a day count from the rental's return date and opens the car-return flow with the
     * rental id, car id and that count.
     */
    public final void sendReturnReminder() {
        Date returnDate = this.getRental().getReturnDate();
        Long timeOfReturnMs = null;
        // A null return date leaves timeOfReturnMs null, and the check below then ends the method
        // without navigating.
        if (returnDate == null) {
           timeOfReturnMs = null;
         }else{
             timeOfReturnMs= returnDate.getTime();
        }
        if (timeOfReturnMs == null) {
            return;
        }

        // Integer division turns elapsed milliseconds into whole days, truncating toward zero: 36
        // hours past the return date is 129,600,000 / 1000 / 60 / 60 / 24 = 1, and 36 hours before
        // it gives -1.
        long timeSinceReturn = (System.currentTimeMillis() - timeOfReturnMs) / (long) 1000 / (long) 60 / (long) 60 / (long) 24;
        // Adding one and taking the absolute value gives 2 for one elapsed day, 1 within the first
        // day, and 0 for -1; a return date three days ahead gives abs(-3 + 1) = 2.
        int days = (int) Math.abs(timeSinceReturn + (long) 1);
        this.rentalService.openCarReturn(this.getRental().getId(), this.getRental().getCarId(), days);
    }

  /**
   * Turns a missing rental into IllegalStateException instead of returning null, so callers can
   * use the result without null checks.
   */
  public final Rental getRental() {
      Rental rental = this.rental;
      if (rental == null) {
         throw new IllegalStateException("rental has not been initialized");
      }

      return rental;
   }

    /**
     * Maps each listed RentalStatus constant to its own name as a string. Any other constant falls
     * to the default and yields an empty string, and a null status throws NullPointerException, as
     * a switch on a null enum does.
     */
    public final String statusName(RentalStatus status) {
        switch (status) {
            case LATE:
                return "LATE";
            case QUASILATE:
                return "QUASILATE";
            case ACTIVE:
                return "ACTIVE";
            case PENDING_PICKUP:
                return "PENDING_PICKUP";
            case PENDING_INSURANCE:
                return "PENDING_INSURANCE";
            case APPLIED:
                return "APPLIED";
            case APPLIED_NOT_VERIFIED:
                return "APPLIED_NOT_VERIFIED";
            case COMPLETED:
                return "COMPLETED";
            default:
                return "";
        }
    }
}
