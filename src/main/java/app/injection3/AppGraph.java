package app.injection3;

import app.items2.IndexedValue;
import app.items2.ItemListSource;
import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastNotifier;

import com.lanletor.coremodule.core.HcRes;
import com.welvolin.utils.android.ResultPoster;

import coupon.CouponSource;

import navigation.RemoteConfigSource;

/**
 * What the coupon entry screen takes from its activity graph (app.injection2.AppComponent): remote
 * config, resources, the coupon repository, the rental's days and flow, the allowed coupon types,
 * the toolbar holder, the result poster and the toast display.
 */
public interface AppGraph extends AppComponent {
    RemoteConfigSource getNavigator();

    HcRes getResources();

    CouponSource getCouponRepository();

    IndexedValue getCacheStore();

    ItemListSource getConfig();

    HcToolbarHolder getSession();

    ResultPoster getUtils();

    ToastNotifier getNetwork();

    default HcToolbarHolder getHcToolbarHolder() {
        return getSession();
    }

    default HcRes getHcRes() {
        return getResources();
    }

    // The same graph under the names the coupon screen's generated ActivityComponent reads it by.
    default CouponSource couponSource() { return getCouponRepository(); }

    default HcRes hcRes() { return getResources(); }

    default ResultPoster resultPoster() { return getUtils(); }

    default HcToolbarHolder toolbarHolder() { return getSession(); }

    default ItemListSource itemListSource() { return getConfig(); }

    default IndexedValue indexedValue() { return getCacheStore(); }

    default ToastNotifier toastNotifier() { return getNetwork(); }

    default RemoteConfigSource remoteConfigSource() { return getNavigator(); }
}
