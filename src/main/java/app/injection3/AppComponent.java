/*
 * Lists the application-level objects that activity components fetch. ActivityComponent reads six
 * of them through its providers and never calls hcRes or toolbarHolder.
 */
package app.injection3;

import app.items2.IndexedValue;
import app.items2.ItemListSource;
import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastNotifier;

import com.welvolin.utils.android.ResultPoster;
import com.lanletor.coremodule.core.HcRes;

import coupon.CouponSource;

import navigation.RemoteConfigSource;

public interface AppComponent {
    CouponSource couponSource();

    HcRes hcRes();

    ResultPoster resultPoster();

    HcToolbarHolder toolbarHolder();

    ItemListSource itemListSource();

    IndexedValue indexedValue();

    ToastNotifier toastNotifier();

    RemoteConfigSource remoteConfigSource();
}
