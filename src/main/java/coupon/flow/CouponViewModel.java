/*
 * Holds the dependencies and observable state that the coupon callbacks in this package read, such
 * as the notifier, resources, navigator, loading flag and configured coupon items. The constructor
 * derives couponCodeLiveData from couponCode through a string mapper, parses the coupon_input
 * remote config as JSON with Gson, and loads the coupon item list from the same remote config
 * source.
 */
package coupon.flow;

import android.content.res.Resources;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.items2.IndexedValue;
import app.items2.ItemListSource;
import app.ui.widget.ToastNotifier;

import com.google.gson.Gson;
import com.welvolin.utils.android.ResultPoster;
import com.lanletor.coremodule.db.CouponInputRemote;

import coupon.CouponSource;

import rental.CouponItemList;

import factories.DriversRemoteFactory;

import io.reactivex.disposables.CompositeDisposable;

import mappers.StringMappers;

import navigation.RemoteConfigSource;

public final class CouponViewModel {
    public final CouponSource couponRepository;
    public final ItemListSource couponTypeSource;
    /**
     * Starts empty, so the mapped couponCodeLiveData gets a first value as soon as it is observed.
     */
    public final MutableLiveData<String> couponCode = new MutableLiveData<>("");
    public final CouponItemList couponItems;
    public final MediatorLiveData couponCodeLiveData;
    /**
     * Not final, unlike the other fields, so it can be reassigned after construction.
     */
    public CouponInputRemote couponInputConfig;
    public final IndexedValue dateProvider;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts false; ShowProgressConsumer posts true and HideProgressAction posts false.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final ToastNotifier messageDisplay;
    public final ResultPoster navigator;
    public final RemoteConfigSource remoteConfig;
    public final Resources resources;

    public CouponViewModel(CouponSource couponRepository, ToastNotifier messageDisplay, Resources resources, ResultPoster navigator, ItemListSource couponTypeSource, IndexedValue dateProvider, RemoteConfigSource remoteConfig) {
        CouponInputRemote couponInput;
        this.couponRepository = couponRepository;
        this.messageDisplay = messageDisplay;
        this.resources = resources;
        this.navigator = navigator;
        this.couponTypeSource = couponTypeSource;
        this.dateProvider = dateProvider;
        this.remoteConfig = remoteConfig;
        this.couponCodeLiveData = (MediatorLiveData) Transformations.map(this.couponCode, StringMappers.couponCodeMapper);
        try {
            String value = remoteConfig.getCachedParams("coupon_input").getValue();
            Object f = new Gson().fromJson(value, CouponInputRemote.class);
            ((CouponInputRemote) f).set_isDefault(false);
            couponInput = (CouponInputRemote) f;
        } catch (Exception unused) {
            couponInput = new CouponInputRemote();
        }
        this.couponInputConfig = couponInput;
        this.couponItems = DriversRemoteFactory.loadCouponItems(this.remoteConfig);
    }
}
