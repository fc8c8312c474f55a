/*
 * Checks install attribution by sending the store's install-referrer broadcast to the app's own
 * package and then reading the stored click id back. IO-scheduler work is sent to the trampoline
 * scheduler so it runs on the calling thread, and the blocking read depends on that; the handler
 * is reset after each test.
 */
package com.welvolin.deeplink;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.welvolin.utils.android.SharedPrefsHcCache;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Install attribution: a store install-referrer broadcast without a value leaves an empty click id (one with a value, sent at the next start, is LaunchActivityTest's). */
@RunWith(RobolectricTestRunner.class)
public class HcInstallListenerTest {

    @Before
    public void runIoWorkInPlace() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /**
     * Sends the broadcast, idles the main looper so the receiver handles it, and only then blocks
     * for the cached id; reading earlier would miss the write.
     */
    private static String referrerBroadcast(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        intent.setPackage(app.getPackageName());
        intent.putExtra("referrer", referrer);
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        return new SharedPrefsHcCache(app).loadClickId().blockingGet();
    }

    @Test
    public void aReferrerWithoutAValueStoresAnEmptyId() {
        assertEquals("", referrerBroadcast("organic"));
    }
}
