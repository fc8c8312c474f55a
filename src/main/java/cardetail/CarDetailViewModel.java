package cardetail;

import android.content.res.Resources;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.o0_2;

import oblanex.IdListWriter;

import binding.BindingAdapters;

import booking.BookingNavigator;

import callbacks.ImageUrlMapper;
import callbacks.TitleMapper;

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
import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.List;

import lambda.ConcatHelper;

import mappers.CardHeaderMapper;
import mappers.IpLookupEmitter;

import mapping.PriceTypeSelector;

import app.explore.nav.CarSelectListener;

import tracking.Analytics;

import app.ui.widget.ToastNotifier;

/**
 * Holds the observable state for one car's detail screen; most texts are derived from the car data
 * so they update when it is set.
 */
public final class CarDetailViewModel implements CarSelectListener {
    public final int pageSize;
    public final ToastNotifier analytics;
    public final BookingFlowRepository bookingRepository;
    public final e0_2<List<CarInfo>> similarCars;
    public final Analytics favoriteManager;
    public final e0_2<Boolean> isAvailable;
    public final e0_2<String> statusText;
    public final e0_2<CurrentUser.ConnectionStatus> ownerOnlineState;
    public final HcLocationProvider locationProvider;
    public e0_2<BreakdownPrice> priceBreakdown;
    public final c0_2 ownerNameText;
    public final SessionStore userProfile;
    public final e0_2<Boolean> hasRefundableDeposit;
    public final e0_2<String> singlePriceText;
    public final c0_2 weeklySavingsText;
    public final BookingNavigator shareHelper;
    public final e0_2<CarInfo> carInfo;
    public final c0_2 imageUrl;
    public final Resources resources;
    public final e0_2<Boolean> isFavorited;
    public final e0_2<Boolean> hasOwnerOnline;
    public final c0_2 dailyPriceText;
    public final CompositeDisposable disposables;
    public final c0_2 discountBadge;
    public final c0_2 titleText;
    public ProOwnersRemote proOwners;
    public ProOwnerDesRemote proOwnerDescription;
    public final e0_2<String> ownerOnlineStatus;
    public final String carId;
    public final c0_2 milesPerDayText;
    public final e0_2<GeoLoc> location;
    public boolean loadingFlag;
    public final c0_2 cardHeader;
    public final e0_2<String> estimatedCostTitle;
    public final c0_2 hasPriceType;
    public final c0_2 subtitleText;
    public final AppVersionInfo networkClient;
    public final e0_2<String> estimatedCostDefault;
    public ImageConfigRemote imageConfig;
    public OfferDetailsRemote offerDetails;
    public final c0_2 priceBreakdownDisplay;
    public final c0_2 monthlySavingsText;
    public final c0_2 dailyOnlyText;
    public final c0_2 ownerPhoto;
    public final c0_2 highwayPricing;
    public final RemoteConfigSource remoteConfig;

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
        // Three items per page.
        this.pageSize = 3;
        this.disposables = new CompositeDisposable();
        this.carInfo = new e0_2<>();
        OfferDetailsRemote offerDetailsRemote = null;
        // Offer details come from cached remote config; any missing or malformed value falls back
        // to a default object instead of failing construction.
        try {
            CachedRCParams cachedParams = remoteConfig.getCachedParams("offer_details");
            Object parsed = new Gson().fromJson(cachedParams.getValue(), OfferDetailsRemote.class);
            ((OfferDetailsRemote) parsed).set_isDefault(false);
            offerDetailsRemote = (OfferDetailsRemote) parsed;
        } catch (Exception unused) {
            offerDetailsRemote = new OfferDetailsRemote(null, null, null, 0, 0, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, 0, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null,
                    null, null, false, -1, 131071, null);
        }
        this.offerDetails = offerDetailsRemote;
        this.imageConfig = ConcatHelper.readImageConfig(remoteConfig);
        this.proOwners = IdListWriter.readProOwners(remoteConfig);
        ProOwnerDesRemote proOwnerDesRemote = null;
        // Same pattern as the offer details: parse cached config, otherwise use a default
        // description.
        try {
            CachedRCParams cachedParams2 = remoteConfig.getCachedParams("pro_owner_description");
            Object parsed2 = new Gson().fromJson(cachedParams2.getValue(), ProOwnerDesRemote.class);
            ((ProOwnerDesRemote) parsed2).set_isDefault(false);
            proOwnerDesRemote = (ProOwnerDesRemote) parsed2;
        } catch (Exception unused2) {
            proOwnerDesRemote = new ProOwnerDesRemote(null, null, false, 7, null);
        }
        this.proOwnerDescription = proOwnerDesRemote;
        this.isFavorited = new e0_2<>(Boolean.FALSE);
        // Each derived field is recalculated from the car data whenever it changes, so it must be
        // created after the car data exists.
        this.titleText = (c0_2) o0_2.a(this.carInfo, TitleMapper.INSTANCE);
        this.subtitleText = (c0_2) o0_2.a(this.carInfo, android.support.v4.media.a_2.a);
        this.highwayPricing = (c0_2) o0_2.a(this.carInfo, CarAggregateMapper.clearAction);
        this.dailyPriceText = (c0_2) o0_2.a(this.carInfo, new PricePerDayText(this));
        this.milesPerDayText = (c0_2) o0_2.a(this.carInfo, new MilesPerDayText(this));
        this.dailyOnlyText = (c0_2) o0_2.a(this.carInfo, IpLookupEmitter.INSTANCE);
        this.isAvailable = new e0_2<>(Boolean.TRUE);
        this.statusText = new e0_2<>();
        this.ownerNameText = (c0_2) o0_2.a(this.carInfo, new OwnerNameMapper(this));
        this.ownerPhoto = (c0_2) o0_2.a(this.carInfo, androidx.appcompat.widget.d_2.a);
        e0_2 similarCarsData = new e0_2();
        // Similar cars start as an empty list rather than no value, so observers never receive
        // null first.
        similarCarsData.k(EmptyList.INSTANCE);
        this.similarCars = similarCarsData;
        this.weeklySavingsText = (c0_2) o0_2.a(this.carInfo, new WeeklySavingsText(this));
        this.monthlySavingsText = (c0_2) o0_2.a(this.carInfo, new MonthlySavingsText(this));
        this.discountBadge = (c0_2) o0_2.a(this.carInfo, androidx.appcompat.widget.n_2.a);
        this.cardHeader = (c0_2) o0_2.a(this.carInfo, CardHeaderMapper.INSTANCE);
        this.imageUrl = (c0_2) o0_2.a(this.carInfo, ImageUrlMapper.INSTANCE);
        this.location = new e0_2<>();
        e0_2<BreakdownPrice> breakdownData = new e0_2<>();
        this.priceBreakdown = breakdownData;
        int i4 = 1;
        // The breakdown display follows the breakdown data, which the price handler fills.
        this.priceBreakdownDisplay = (c0_2) o0_2.a(breakdownData, new ResponseAdapter(this, i4));
        this.estimatedCostTitle = new e0_2<>();
        this.singlePriceText = new e0_2<>();
        this.estimatedCostDefault = new e0_2<>();
        String price_breakdown_type_string = this.offerDetails.getPrice_breakdown_type_string();
        // The price type flag is decided once from config at construction: true only for a
        // non-null, non-empty type string.
        this.hasPriceType = (c0_2) o0_2.a(new e0_2(Boolean.valueOf(!(price_breakdown_type_string == null || price_breakdown_type_string.length() == 0))), new PriceTypeSelector(this, i4));
        this.hasRefundableDeposit = new e0_2<>(Boolean.FALSE);
        // The owner is shown as present until the presence lookup says otherwise.
        this.hasOwnerOnline = new e0_2<>(Boolean.TRUE);
        this.ownerOnlineStatus = new e0_2<>("");
        // Connection state starts as not available until the lookup reports one.
        this.ownerOnlineState = new e0_2<>(CurrentUser.ConnectionStatus.NON_AVAILABLE);
    }

    @Override // app.explore.nav.CarSelectListener
    public void onCarSelected(CarInfo it) {
        this.shareHelper.openCarDetail(it);
        this.favoriteManager.logCarSelected(it.getId());
    }

    /**
     * Sets the rental period from now to now plus the given number of days for this car.
     */
    public final void fetchAvailability(int days) {
        Calendar start = BindingAdapters.now();
        Calendar end = BindingAdapters.now();
        // 5 is Calendar.DATE
        end.add(5, days);
        this.bookingRepository.updateRentalPeriod(this.carId, start, end);
    }
}
