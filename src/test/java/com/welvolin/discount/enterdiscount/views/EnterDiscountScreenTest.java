package com.welvolin.discount.enterdiscount.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.coupon.CouponRepositoryImpl;
import app.injection3.AppGraph;
import app.items2.IndexedValue;
import app.items2.IndexedValueImpl;
import app.items2.ItemList;
import app.items2.ItemListSource;
import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastNotifier;

import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.uikit.main.HcToolbar;
import com.welvolin.utils.android.ResultPoster;

import coupon.CouponRemoteSource;
import coupon.CouponSource;
import injection.ScreenComponentProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mo.CouponType;
import mo.DiscountSource;
import navigation.RemoteConfigSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServers;

/**
 * Coupon entry from its screen: EnterDiscountFragment with its binding and view model, hosted as
 * DiscountActivity hosts it (the activity's own graph waits on the core cycle), against the
 * stand-in backend's GetCoupon.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterDiscountScreenTest {
    static final List<String> errors = new ArrayList<>();
    static final List<Parcelable> results = new ArrayList<>();

    /** Stands where DiscountActivity stands: the fragment's parent graph and toolbar holder. */
    public static class Host extends AppCompatActivity implements ScreenComponentProvider, HcToolbarHolder {
        HcToolbar toolbar;
        AppGraph graph;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            toolbar = new HcToolbar(this, null);
            FrameLayout host = new FrameLayout(this);
            host.setId(com.lanletor.hyrecarandroid.R.id.hostFragment);
            setContentView(host);
            DriverApp app = (DriverApp) getApplication();
            CouponSource coupons = new CouponRemoteSource(new CouponRepositoryImpl(app.getApolloClient()));
            graph = new Graph(coupons, this);
            getSupportFragmentManager().beginTransaction()
                    .replace(com.lanletor.hyrecarandroid.R.id.hostFragment, new EnterDiscountFragment(), "EnterDiscountFragment")
                    .commitNow();
        }

        @Override public AppGraph getComponent() { return graph; }
        @Override public AppGraph getParentComponent() { return graph; }
        @Override public HcToolbar getHcToolbar() { return toolbar; }
    }

    static final class Graph implements AppGraph {
        private final CouponSource coupons;
        private final HcToolbarHolder toolbarHolder;

        Graph(CouponSource coupons, HcToolbarHolder toolbarHolder) {
            this.coupons = coupons;
            this.toolbarHolder = toolbarHolder;
        }

        @Override public RemoteConfigSource getNavigator() {
            return new RemoteConfigSource() {
                @Override public CachedRCParams getCachedParams(String param) { throw new IllegalStateException("no config"); }
                @Override public DepositCheck getDepositCheck() { return null; }
                @Override public String getValue(String param) { return null; }
            };
        }
        @Override public HcRes getResources() {
            return new HcRes() {
                @Override public String getString(int id, String arg) { return ""; }
                @Override public boolean getBoolean(int id) { return false; }
                @Override public int getInt(int id) { return 0; }
            };
        }
        @Override public CouponSource getCouponRepository() { return coupons; }
        @Override public IndexedValue getCacheStore() { return new IndexedValueImpl(3, DiscountSource.BGC); }
        @Override public ItemListSource getConfig() { return new ItemList(Arrays.asList(CouponType.DOLLAR)); }
        @Override public HcToolbarHolder getSession() { return toolbarHolder; }
        @Override public ResultPoster getUtils() {
            return new ResultPoster() {
                @Override public void sendResult(Parcelable result) { results.add(result); }
                @Override public void finishWithResult(String userData, boolean isOk) { }
            };
        }
        @Override public ToastNotifier getNetwork() {
            return new ToastNotifier() {
                @Override public void showSuccess(String message) { }
                @Override public void showError(String message) { errors.add(message); }
            };
        }
    }

    private EnterDiscountFragment screen;

    @Before
    public void setUp() {
        StandInServers.start();
        errors.clear();
        results.clear();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        screen = (EnterDiscountFragment) host.getSupportFragmentManager().findFragmentByTag("EnterDiscountFragment");
    }

    private void enterAndApply(String code) throws InterruptedException {
        screen.getBinding().couponInput.setText(code);
        ShadowLooper.idleMainLooper();
        screen.getBinding().footerButton.performClick();
        for (int i = 0; i < 400 && errors.isEmpty() && results.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void unknownCodeShowsTheScreensMessageAndPostsNothing() throws Exception {
        enterAndApply("NOPE99");
        assertTrue(results.isEmpty());
        assertEquals(Arrays.asList("Invalid coupon"), errors);
    }
}
