/*
 * Holds the state of a car details screen as live data for a layout binding. The constructor reads
 * offer texts and pro-owner settings from cached remote config. It then derives most display
 * values by mapping the single carInfo source, so posting one CarInfo refreshes the title, prices,
 * savings, owner and description together. Values that do not come from the car, such as the
 * address text, the price breakdown texts and the owner online state, are posted by the callback
 * classes in this package, each of which holds a reference to this view model. Rx subscriptions go
 * into disposables, and selecting a car opens its booking and records the choice.
 */
package cardetail;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import oblanex.IdListWriter;

import adapters.BindingAdapters;

import booking.navigation.BookingNavigator;

import app.forgotpassword.FieldMapper;
import app.evvitra.listing.CarYearMapper;

import channel.member.CurrentUser;

import kotlin.collections.EmptyList;

import com.google.gson.Gson;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.booking_flow.data.models.BreakdownPrice;
import com.welvolin.explore_car.data.models.CarInfo;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ImageConfigRemote;
import com.lanletor.coremodule.db.OfferDetailsRemote;
import com.lanletor.coremodule.db.ProOwnerDesRemote;
import com.lanletor.coremodule.db.ProOwnersRemote;
import com.lanletor.location.GeoLoc;
import com.lanletor.location.HcLocationProvider;

import navigation.RemoteConfigSource;

import app.driver.SessionStore;

import io.AppVersionInfo;
import io.ResponseAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import config.ConcatHelper;

import mappers.CardHeaderMapper;
import app.drareto.IpLookupEmitter;

import mapping.PriceTypeSelector;

import app.explore.nav.CarSelectListener;

import app.analytics5.Analytics;

import app.ui.widget.ToastNotifier;

public final class CarDetailViewModel implements CarSelectListener {
    public final int pageSize;
    // Lines of the description shown before it is cut and the read-more control appears.
    public final int maxDescriptionLines;
    public final ToastNotifier analytics;
    public final BookingFlowRepository bookingRepository;
    /**
     * Filled by SimilarCarsHandler; it starts from an empty list posted in the constructor.
     */
    public final MutableLiveData<List<CarInfo>> similarCars;
    public final Analytics favoriteManager;
    /**
     * Starts true; CarLoadedHandler and ErrorLogHandler only ever post false to it.
     */
    public final MutableLiveData<Boolean> isAvailable;
    /**
     * Holds the address string that AddressHandler posts after onGetCarAddress.
     */
    public final MutableLiveData<String> statusText;
    /**
     * Starts as NON_AVAILABLE; OwnerChannelCallback posts the first user's connection state, which
     * may be null.
     */
    public final MutableLiveData<CurrentUser.ConnectionStatus> ownerOnlineState;
    public final HcLocationProvider locationProvider;
    /**
     * Not final, but priceBreakdownDisplay observes the object created in the constructor, so
     * assigning a new object here would leave that display reading the old one.
     */
    public MutableLiveData<BreakdownPrice> priceBreakdown;
    public final MediatorLiveData ownerNameText;
    public final SessionStore userProfile;
    public final MutableLiveData<Boolean> hasRefundableDeposit;
    public final MutableLiveData<String> singlePriceText;
    public final MediatorLiveData weeklySavingsText;
    public final BookingNavigator shareHelper;
    /**
     * The source that every Transformations.map field below observes; CarLoadedHandler posts each
     * loaded car here.
     */
    public final MutableLiveData<CarInfo> carInfo;
    public final MediatorLiveData imageUrl;
    public final Resources resources;
    public final MutableLiveData<Boolean> isFavorited;
    public final MutableLiveData<Boolean> hasOwnerOnline;
    public final MediatorLiveData dailyPriceText;
    /**
     * Collects the Rx subscriptions started here, such as the address lookup, so they can be
     * disposed together.
     */
    public final CompositeDisposable disposables;
    public final MediatorLiveData discountBadge;
    public final MediatorLiveData titleText;
    public ProOwnersRemote proOwners;
    public ProOwnerDesRemote proOwnerDescription;
    public final MutableLiveData<String> ownerOnlineStatus;
    /**
     * The car whose rental period fetchAvailability sends to the repository.
     */
    public final String carId;
    public final MediatorLiveData milesPerDayText;
    public final MutableLiveData<GeoLoc> location;
    public final MutableLiveData<GeoLoc> carLocation;
    public final MediatorLiveData description;
    /**
     * Cleared by LoadingResetHandler; it is a plain field, separate from the loading live data.
     */
    public boolean loadingFlag;
    public final MediatorLiveData cardHeader;
    public final MutableLiveData<String> estimatedCostTitle;
    public final MediatorLiveData hasPriceType;
    public final MediatorLiveData subtitleText;
    public final AppVersionInfo networkClient;
    public final MutableLiveData<String> estimatedCostDefault;
    public ImageConfigRemote imageConfig;
    /**
     * Parsed from remote config once. OwnerChannelCallback reads its owner online texts and churn
     * days, and hasPriceType reads its breakdown type string.
     */
    public OfferDetailsRemote offerDetails;
    public final MediatorLiveData priceBreakdownDisplay;
    public final MediatorLiveData monthlySavingsText;
    public final MediatorLiveData dailyOnlyText;
    public final MediatorLiveData ownerPhoto;
    public final MediatorLiveData highwayPricing;
    public final RemoteConfigSource remoteConfig;

    // The names the car details binding observes; most are the live data above under its names.
    public final LiveData carName;
    public final LiveData primaryVisible;
    public final LiveData totalCost;
    public final LiveData showTotalCost;
    public final LiveData bannerTitle;
    public final LiveData bannerSubtitle;
    public final LiveData available;
    public final LiveData depositRequired;
    public final LiveData openApplicationsStatus;
    public final LiveData price;
    public final LiveData pricePrefix;
    public final LiveData estimatedCost;
    public final LiveData costFootnote;
    public final LiveData ownerName;
    public final LiveData monthlySavings;
    public final LiveData weeklySavings;
    public final LiveData ownerImageUrl;
    public final LiveData proOwner;
    public final LiveData loading;
    public final LiveData bannerDetails;
    public final LiveData bannerMessage;

    /**
     * Stores the dependencies, reads remote config, then builds every live data field. The order
     * matters: the map calls need carInfo and priceBreakdown to exist, and the alias fields copy
     * references that must already be set.
     */
    public CarDetailViewModel(ToastNotifier analytics, Resources resources, BookingFlowRepository bookingRepository, BookingNavigator shareHelper, String carId, Analytics favoriteManager, AppVersionInfo networkClient, SessionStore userProfile, HcLocationProvider locationProvider, RemoteConfigSource remoteConfig) {
        this.analytics = analytics;
        this.resources = resources;
        this.bookingRepository = bookingRepository;
        this.shareHelper = shareHelper;
        this.carId = carId;
        this.favoriteManager = favoriteManager;
        this.networkClient = networkClient;
        this.userProfile = userProfile;
        this.locationProvider = locationProvider;
        this.remoteConfig = remoteConfig;
        this.pageSize = 3;
        this.maxDescriptionLines = 4;
        this.disposables = new CompositeDisposable();
        this.carInfo = new MutableLiveData<>();
        OfferDetailsRemote offerDetailsRemote = null;
        try {
            // The cached offer_details JSON is parsed with Gson and marked as not default. Any
            // exception on the way, including one from calling set_isDefault on a null parse
            // result, falls back to a default-constructed object.
            CachedRCParams cachedParams = remoteConfig.getCachedParams("offer_details");
            Object parsed = new Gson().fromJson(cachedParams.getValue(), OfferDetailsRemote.class);
            ((OfferDetailsRemote) parsed).set_isDefault(false);
            offerDetailsRemote = (OfferDetailsRemote) parsed;
        } catch (Exception unused) {
            offerDetailsRemote = new OfferDetailsRemote();
        }
        this.offerDetails = offerDetailsRemote;
        this.imageConfig = ConcatHelper.getImageConfig(remoteConfig);
        this.proOwners = IdListWriter.getProOwnersRemote(remoteConfig);
        ProOwnerDesRemote proOwnerDesRemote = null;
        try {
            // Same parse-or-default steps for the pro owner description.
            CachedRCParams cachedParams2 = remoteConfig.getCachedParams("pro_owner_description");
            Object parsed2 = new Gson().fromJson(cachedParams2.getValue(), ProOwnerDesRemote.class);
            ((ProOwnerDesRemote) parsed2).set_isDefault(false);
            proOwnerDesRemote = (ProOwnerDesRemote) parsed2;
        } catch (Exception unused2) {
            proOwnerDesRemote = new ProOwnerDesRemote();
        }
        this.proOwnerDescription = proOwnerDesRemote;
        this.isFavorited = new MutableLiveData<>(Boolean.FALSE);
        // Each mapped field observes carInfo and recomputes when a new car is set, but only while
        // the result has an active observer, because a MediatorLiveData attaches its sources only
        // then. The casts hold because Transformations.map returns a MediatorLiveData.
        this.titleText = (MediatorLiveData) Transformations.map(this.carInfo, FieldMapper.CAR_TITLE);
        this.subtitleText = (MediatorLiveData) Transformations.map(this.carInfo, CarYearMapper.YEAR);
        this.highwayPricing = (MediatorLiveData) Transformations.map(this.carInfo, CarAggregateMapper.clearAction);
        this.dailyPriceText = (MediatorLiveData) Transformations.map(this.carInfo, new PricePerDayText(this));
        this.milesPerDayText = (MediatorLiveData) Transformations.map(this.carInfo, new MilesPerDayText(this));
        this.dailyOnlyText = (MediatorLiveData) Transformations.map(this.carInfo, IpLookupEmitter.photoUrlsMapper);
        this.isAvailable = new MutableLiveData<>(Boolean.TRUE);
        this.statusText = new MutableLiveData<>();
        this.ownerNameText = (MediatorLiveData) Transformations.map(this.carInfo, new OwnerNameMapper(this));
        this.ownerPhoto = (MediatorLiveData) Transformations.map(this.carInfo, androidx.appcompat.widget.OwnerPhotoMapper.INSTANCE);
        // postValue hands the empty list to the main thread later, so until that runs the value is
        // still null.
        MutableLiveData similarCarsData = new MutableLiveData();
        similarCarsData.postValue(EmptyList.INSTANCE);
        this.similarCars = similarCarsData;
        this.weeklySavingsText = (MediatorLiveData) Transformations.map(this.carInfo, new WeeklySavingsText(this));
        this.monthlySavingsText = (MediatorLiveData) Transformations.map(this.carInfo, new MonthlySavingsText(this));
        this.discountBadge = (MediatorLiveData) Transformations.map(this.carInfo, androidx.appcompat.widget.n_2.a);
        this.cardHeader = (MediatorLiveData) Transformations.map(this.carInfo, CardHeaderMapper.INSTANCE);
        this.imageUrl = (MediatorLiveData) Transformations.map(this.carInfo, FieldMapper.CAR_MAIN_PHOTO);
        this.location = new MutableLiveData<>();
        this.carLocation = new MutableLiveData<>();
        this.description = (MediatorLiveData) Transformations.map(this.carInfo, CarInfo::getDescription);
        // The breakdown display maps this local object, which is the same instance stored in
        // priceBreakdown, so posts to that field reach it.
        MutableLiveData<BreakdownPrice> breakdownData = new MutableLiveData<>();
        this.priceBreakdown = breakdownData;
        int i4 = 1;
        this.priceBreakdownDisplay = (MediatorLiveData) Transformations.map(breakdownData, new ResponseAdapter(this, i4));
        this.estimatedCostTitle = new MutableLiveData<>();
        this.singlePriceText = new MutableLiveData<>();
        this.estimatedCostDefault = new MutableLiveData<>();
        String price_breakdown_type_string = this.offerDetails.getPrice_breakdown_type_string();
        // hasPriceType maps a source that is made here and not kept. The source is true when the
        // breakdown type string is non-null and non-empty, otherwise false, so its input is fixed
        // for the life of this object.
        this.hasPriceType = (MediatorLiveData) Transformations.map(new MutableLiveData(Boolean.valueOf(!(price_breakdown_type_string == null || price_breakdown_type_string.length() == 0))), new PriceTypeSelector(this, i4));
        this.hasRefundableDeposit = new MutableLiveData<>(Boolean.FALSE);
        // hasOwnerOnline starts true and drops to false only when the owner lookup fails or
        // returns no users.
        this.hasOwnerOnline = new MutableLiveData<>(Boolean.TRUE);
        this.ownerOnlineStatus = new MutableLiveData<>("");
        this.ownerOnlineState = new MutableLiveData<>(CurrentUser.ConnectionStatus.NON_AVAILABLE);
        // Assigned last because each alias copies the current reference; if one were set before
        // its source, it would stay null.
        this.carName = this.titleText;
        this.primaryVisible = this.isFavorited;
        this.totalCost = this.priceBreakdownDisplay;
        this.showTotalCost = this.hasPriceType;
        this.bannerTitle = this.cardHeader;
        this.bannerSubtitle = this.subtitleText;
        this.available = this.isAvailable;
        this.depositRequired = this.hasRefundableDeposit;
        this.openApplicationsStatus = this.statusText;
        this.price = this.singlePriceText;
        this.pricePrefix = this.estimatedCostTitle;
        this.estimatedCost = this.estimatedCostDefault;
        // costFootnote and loading are new objects that share no field above.
        this.costFootnote = new MutableLiveData<String>();
        this.ownerName = this.ownerNameText;
        this.monthlySavings = this.monthlySavingsText;
        this.weeklySavings = this.weeklySavingsText;
        this.ownerImageUrl = this.ownerPhoto;
        this.proOwner = this.hasOwnerOnline;
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.bannerDetails = this.dailyPriceText;
        this.bannerMessage = this.milesPerDayText;
    }

    @Override // app.explore.nav.CarSelectListener
    public void onCarSelected(CarInfo it) {
        this.shareHelper.openCarBooking(it);
        this.favoriteManager.trackCarSelected(it.getId());
    }

    /**
     * Shows the car's place on the map and looks up its address for the status text.
     */
    public final void onGetCarAddress(GeoLoc geoLoc) {
        // setValue updates carLocation at once and so must run on the main thread. The lookup then
        // runs on the io scheduler, and its result arrives on the main thread.
        this.carLocation.setValue(geoLoc);
        // Errors go to AddressErrorLogger and the address string goes to AddressHandler. Keeping
        // the subscription in disposables lets it be disposed with the rest.
        this.disposables.add(SubscribersKt.subscribeBy(this.bookingRepository.getAddressForLocation(geoLoc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), AddressErrorLogger.INSTANCE, new AddressHandler(this)));
    }

    public final void fetchAvailability(int days) {
        // end starts from BindingAdapters.now() and moves forward by days calendar days, carrying
        // into the month: 3 days from the 30th of a 31-day month gives the 2nd of the next month,
        // and a negative count moves it earlier.
        Calendar start = BindingAdapters.now();
        Calendar end = BindingAdapters.now();
        end.add(Calendar.DATE, days);
        this.bookingRepository.updateRentalPeriod(this.carId, start, end);
    }
}
