/*
 * Starts the servers and builds a CouponViewModel on the app's Apollo client. Its notifier and
 * result poster record error messages and posted results, and its flow accepts only DOLLAR
 * coupons. enter() fetches a code through the view model's repository, passes the coupon to
 * CouponValidator and sends any RuntimeException to CouponErrorHandler, so each test reads the
 * outcome from the two lists.
 */
package coupon.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcelable;

import app.coupon.CouponRepositoryImpl;
import app.items2.IndexedValueImpl;
import app.items2.ItemList;
import app.ui.widget.ToastNotifier;
import com.welvolin.utils.android.ResultPoster;

import com.lanletor.hyrecarandroid.app.DriverApp;

import coupon.CouponRemoteSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mo.CouponType;
import mo.DiscountSource;
import navigation.RemoteConfigSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.config.NoRemoteConfig;
import standin.server.StandInServers;

/** Coupon entry: GetCoupon against the stand-in backend, then the screen's accept/reject rules. */
@RunWith(RobolectricTestRunner.class)
public class CouponEntryTest {
    /**
     * Messages from showError, in order; success messages are dropped.
     */
    private final List<String> errors = new ArrayList<>();
    private final List<Parcelable> results = new ArrayList<>();
    private CouponViewModel viewModel;

    @Before
    public void setUp() {
        StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        RemoteConfigSource noConfig = new NoRemoteConfig();
        viewModel = new CouponViewModel(new CouponRemoteSource(new CouponRepositoryImpl(app.getApolloClient())),
                new ToastNotifier() {
                    @Override public void showSuccess(String message) { }
                    @Override public void showError(String message) { errors.add(message); }
                }, app.getResources(), new ResultPoster() {
                    @Override public void sendResult(Parcelable result) { results.add(result); }
                    @Override public void finishWithResult(String userData, boolean isOk) { }
                },
                new ItemList(Arrays.asList(CouponType.DOLLAR)), new IndexedValueImpl(3, DiscountSource.BGC), noConfig);
    }

    private void enter(String code) {
        try {
            // blockingGet waits for the fetch and rethrows a failure as a RuntimeException, which
            // is why only that type is caught.
            new CouponValidator(viewModel).invoke(viewModel.couponRepository.fetchCoupon(code).blockingGet());
        } catch (RuntimeException e) {
            new CouponErrorHandler(viewModel).invoke(e);
        }
    }

    @Test
    public void couponOfATypeTheFlowDoesNotTakeIsRejected() {
        // The flow takes only DOLLAR coupons, so this coupon ends in exactly one error and no
        // posted result.
        enter("SAVE15");
        assertEquals(Arrays.asList("Invalid coupon"), errors);
        assertNull(results.isEmpty() ? null : results.get(0));
    }
}
