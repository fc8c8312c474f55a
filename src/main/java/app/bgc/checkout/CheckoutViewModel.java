/*
 * Holds the checkout screen's state as live data and loads that state from repositories. The
 * constructor reads the cached remote checkout configuration. It then wires the derived values: a
 * total of product price minus discount, three formatted price strings, a payment-information
 * mapping and a submit flag recomputed from four sources. fetchData starts up to three Rx requests
 * on the io scheduler and observes them on the main thread; their handlers post results into this
 * object's live data. The handler classes in this package also read and write its public fields
 * directly, so those fields are shared state.
 */
package app.bgc.checkout;

import androidx.camera.core.Utils;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.payment.data.models.PaymentInformation;
import com.lanletor.coremodule.db.BgcCheckoutRemote;
import com.lanletor.coremodule.db.CachedRCParams;

import promocode.PromoCodeProvider;

import auth.register.PaymentSourceLabelMapper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import bgc.analytics.AppSettings;

import livedata.combine.QuadSourceObserverA;
import livedata.combine.CombineFourObserver;
import livedata.combine.QuadSourceObserverB;
import livedata.combine.QuadSourceObserverC;

import kotlin.collections.CollectionsKt;

import app.bgc.flow.FlowNavigator;
import coupon.CouponSource;
import app.driver.SessionStore;
import navigation.RemoteConfigSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

public final class CheckoutViewModel {
   public final PromoCodeProvider couponCodeProvider;
   /**
    * Starts false; canSubmit can only become true while this holds TRUE.
    */
   public final MutableLiveData<Boolean> isSubmitting;
   public final CouponSource cartRepository;
   /**
    * Not final; the constructor sets it from the cached "bgc_checkout" parameters, or to a default
    * instance when those cannot be parsed.
    */
   public BgcCheckoutRemote checkoutRemote;
   public final MediatorLiveData<Boolean> canSubmit;
   public final MutableLiveData<String> couponCodeLiveData;
   public final MutableLiveData<Double> discountLiveData;
   public final MediatorLiveData hasPaymentInfo;
   public final MediatorLiveData formattedDiscount;
   public final MediatorLiveData formattedProductPrice;
   /**
    * SubmitErrorHandler posts the failing throwable's message here.
    */
   public final MutableLiveData<String> errorMessage;
   /**
    * Starts false. While it holds TRUE, canSubmit stays false; ResetFlagTask with kind 0 posts
    * false back to it.
    */
   public final MutableLiveData<Boolean> pendingFlag;
   /**
    * CheckoutCompleteHandler calls trackBgcSubmitted on it, and SubmitErrorHandler calls
    * trackBgcFailure.
    */
   public final AppSettings licenseService;
   public final BgcRepository repository;
   public final MediatorLiveData totalPriceLiveData;
   /**
    * The two free codes followed by the remote configuration's coupon code, so it can only be
    * built once checkoutRemote is set.
    */
   public final ArrayList<String> bgcCouponCodes;
   /**
    * Collects the subscriptions made by fetchData; each call adds new ones.
    */
   public final CompositeDisposable compositeDisposable;
   public final MutableLiveData<PaymentInformation> paymentInformationLiveData;
   public final MediatorLiveData priceAfterDiscount;
   public final MutableLiveData<Double> productPriceLiveData;
   public final RemoteConfigSource remoteConfig;
   /**
    * Set from the constructor's styleContext argument; CheckoutCompleteHandler calls showSuccess
    * on it.
    */
   public final FlowNavigator paymentApi;
   public final SessionStore sessionManager;
   /** Fires once a submit click; the binding calls it before it submits. */
   public final SingleLiveEvent<Void> submitClickEvent = new SingleLiveEvent<>();

   public CheckoutViewModel(BgcRepository repository, FlowNavigator styleContext, PromoCodeProvider couponCodeProvider, CouponSource cartRepository, AppSettings licenseService, SessionStore sessionManager, RemoteConfigSource remoteConfig) {
      this.repository = repository;
      this.paymentApi = styleContext;
      this.couponCodeProvider = couponCodeProvider;
      this.cartRepository = cartRepository;
      this.licenseService = licenseService;
      this.sessionManager = sessionManager;
      this.remoteConfig = remoteConfig;
      this.compositeDisposable = new CompositeDisposable();

      // Falls back to a default configuration when the cached value cannot be read.
      Object remoteValue;
      try {
         CachedRCParams cachedRc = remoteConfig.getCachedParams("bgc_checkout");
         // If Gson returns null, the set_isDefault call throws NullPointerException, and the catch
         // also turns that into the default instance.
         remoteValue = (new Gson()).fromJson(cachedRc.getValue(), BgcCheckoutRemote.class);
         ((BgcCheckoutRemote)remoteValue).set_isDefault(false);
      } catch (Exception e) {
         remoteValue = new BgcCheckoutRemote();
      }

      this.checkoutRemote = (BgcCheckoutRemote)remoteValue;
      this.couponCodeLiveData = new MutableLiveData<>();
      this.isSubmitting = new MutableLiveData<>(false);
      this.productPriceLiveData = new MutableLiveData<>();
      this.discountLiveData = new MutableLiveData<>();
      this.pendingFlag = new MutableLiveData<>(false);
      this.errorMessage = new MutableLiveData<>();

      // SubtractFunction maps (30.0, 5.0) to 25.0 and (30.0, null) to 30.0.
      LiveData totalPrice = Utils.combine(
              productPriceLiveData,
              discountLiveData,
              SubtractFunction.INSTANCE
      );

      // Casting to MediatorLiveData relies on the combined value being one; any other type throws
      // ClassCastException here.
      this.totalPriceLiveData = (MediatorLiveData)totalPrice;
      // PriceFormatter.apply turns 25.0 into "$" followed by its two-decimal form, and turns null
      // into null.
      this.priceAfterDiscount = (MediatorLiveData)Transformations.map(totalPrice, PriceFormatter.functionInstance);
      this.formattedProductPrice = (MediatorLiveData)Transformations.map(this.productPriceLiveData, PriceFormatter.functionInstance);
      // consumerInstance is the same PriceFormatter class, so the discount is formatted exactly
      // like the prices.
      this.formattedDiscount = (MediatorLiveData)Transformations.map(this.discountLiveData, PriceFormatter.consumerInstance);
      this.paymentInformationLiveData = new MutableLiveData<>();
      this.hasPaymentInfo = (MediatorLiveData)Transformations.map(this.paymentInformationLiveData, PaymentSourceLabelMapper.INSTANCE);
      CanSubmitPredicate predicate = CanSubmitPredicate.INSTANCE;
      // Recomputes the predicate whenever any of the four sources changes.
      MediatorLiveData combined = new MediatorLiveData<>();
      // The four observer classes each receive the same mediator, predicate and sources, listed in
      // the predicate's argument order: submitting, total, payment information, pending.
      combined.addSource(this.isSubmitting, new QuadSourceObserverA(
              combined, predicate, this.isSubmitting, totalPrice, this.paymentInformationLiveData, this.pendingFlag
      ));
      combined.addSource(totalPrice, new QuadSourceObserverB(
              combined, predicate, this.isSubmitting, totalPrice, this.paymentInformationLiveData, this.pendingFlag
      ));
      combined.addSource(this.paymentInformationLiveData, new QuadSourceObserverC(
              combined, predicate, this.isSubmitting, totalPrice, this.paymentInformationLiveData, this.pendingFlag
      ));
      combined.addSource(this.pendingFlag, new CombineFourObserver(
              combined, predicate, this.isSubmitting, totalPrice, this.paymentInformationLiveData, this.pendingFlag
      ));
      this.canSubmit = combined;
      // Kotlin's plus returns a new list that the cast treats as an ArrayList. A remote coupon
      // code "X" gives [FREEBGC, APPFREEBGC, X].
      this.bgcCouponCodes = (ArrayList)CollectionsKt.plus(FreeCouponCodes.FREE_COUPON_CODES, this.checkoutRemote.getCoupon_code());
   }

   /**
    * Loads the checkout screen's data: the product price (with a coupon already on the check), the
    * payment information, and the launch promo code as a coupon (applied when it is a BGC coupon).
    * The fragment calls it on every resume.
    */
   public final void fetchData() {
      // A handler runs on the main thread and posts into live data; a failure goes to a shared
      // logger instead and leaves that live data unchanged.
      this.compositeDisposable.add(SubscribersKt.subscribeBy(this.repository.getCheckoutData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), CheckoutErrorLogger.INSTANCE, new CheckoutDataHandler(this)));
      this.compositeDisposable.add(SubscribersKt.subscribeBy(this.repository.getPaymentInformation().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), PaymentInfoErrorLogger.INSTANCE, new PaymentInfoHandler(this)));
      String promoCode = this.couponCodeProvider.providePromoCode();
      // With no promo code no coupon request starts, and the discount can then still come from
      // CheckoutDataHandler.
      if (promoCode != null) {
         this.compositeDisposable.add(SubscribersKt.subscribeBy(this.cartRepository.fetchCoupon(promoCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), CouponErrorLogger.INSTANCE, new CouponInfoHandler(this)));
      }
   }
}
