/*
 * Tests InterstitialAd, ResponseAdError and AdView under Robolectric. The shared listener records
 * every callback as a word in events, so each test can compare the whole ordered list at once.
 * Loads, shows and dismissals do their work on the main looper, so a test idles it before it
 * checks anything. The service behind AdsRegistry.instance is given a number of ads per unit with
 * stock, and a load past that number ends in a no-fill error. One test turns off a process-wide
 * flag and turns it back on in finally.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads2.AdParcelable2;
import ads2.AdsRegistry;
import ads2.Event;
import ads2.Flags;
import ads2.StandInAdService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Loads and shows an interstitial through the ads API on the stand-in ad service. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    /**
     * A fresh, fully set-up activity for each test, built in setUp.
     */
    private Activity activity;
    private final List<String> events = new ArrayList<>();
    /**
     * Holds the last error passed to onAdError, so the no-fill test can read its code and message.
     */
    private ResponseAdError error;

    /**
     * Each callback appends one fixed word, so a missing, extra or reordered callback fails the
     * list comparison.
     */
    private final AdListener listener = new AdListener() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdError(ResponseAdError adError) { events.add("error"); error = adError; }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdImpression() { events.add("impression"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Sets the unit id and listener before loadAd, so the loaded or error callback reaches events.
     */
    private InterstitialAd interstitial(String adUnitId) {
        InterstitialAd ad = new InterstitialAd(activity);
        ad.adManager.setAdUnitId(adUnitId);
        ad.adManager.setAdListener(listener);
        ad.loadAd(new AdRequest(new AdRequest.AdRequestBuilder()));
        // Idling here means the load's callback has already run when the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void loadedInterstitialOpensCountsAnImpressionAndCloses() {
        // One ad is stocked for this unit, enough for this single load.
        AdsRegistry.instance.remoteFactory.service.stock("unit-shown", 1);
        InterstitialAd ad = interstitial("unit-shown");
        assertEquals(List.of("loaded"), events);

        // Opening and the impression both follow show, in that order, once the looper is idled.
        ad.show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(List.of("loaded", "opened", "impression"), events);

        // Dismissing the dialog is what produces the closed callback.
        shown.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "opened", "impression", "closed"), events);
    }

    @Test
    public void requestBeyondTheInventoryGetsNoFillAndShowsNothing() {
        // The first load takes the only stocked ad; clearing events leaves only the second load's
        // callbacks to check.
        AdsRegistry.instance.remoteFactory.service.stock("unit-once", 1);
        interstitial("unit-once");
        events.clear();

        InterstitialAd second = interstitial("unit-once");
        assertEquals(List.of("error"), events);
        // Code 3 comes with the message "No fill.", and toString writes Response Info as the text
        // "null" here.
        assertEquals(3, error.code);
        assertEquals("No fill.", error.message);
        assertTrue(error.toString().contains("\"Response Info\": \"null\""));

        // Showing an ad whose load failed adds no callback and opens no dialog.
        second.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), events);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void responseInfoIsWrittenOnlyWhileItsFlagIsOn() throws Exception {
        Bundle credentials = new Bundle();
        credentials.putString("unit", "unit-info");
        AdResponseInfo info = new AdResponseInfo(new AdParcelable2("StandIn", 12L,
                new Event(3, "No fill.", StandInAdService.ERROR_DOMAIN, null, null), credentials));
        ResponseAdError adError = new ResponseAdError(3, "No fill.", StandInAdService.ERROR_DOMAIN, null, info);

        // toJson nests the response info under "Response Info", with the adapter, the credentials
        // bundle and the ad error's code inside it.
        JSONObject shown = adError.toJson().getJSONObject("Response Info");
        assertEquals("StandIn", shown.getString("Adapter"));
        assertEquals("unit-info", shown.getJSONObject("Credentials").getString("unit"));
        assertEquals(3, shown.getJSONObject("Ad Error").getInt("Code"));

        // The flags belong to the registry instance, so the finally block turns the flag back on
        // for later tests in the same process.
        Flags flags = AdsRegistry.instance.flags;
        flags.setValue(Flags.includeResponseInfo, false);
        try {
            assertEquals("null", adError.toJson().getString("Response Info"));
        } finally {
            flags.setValue(Flags.includeResponseInfo, true);
        }
    }

    @Test
    public void showOrLoadWithoutAnAdUnitIdThrows() {
        InterstitialAd ad = new InterstitialAd(activity);
        // With no ad unit id set, both show and loadAd throw IllegalStateException.
        assertThrows(IllegalStateException.class, ad::show);
        assertThrows(IllegalStateException.class,
                () -> ad.loadAd(new AdRequest(new AdRequest.AdRequestBuilder())));
    }

    @Test
    public void bannerSitsInALayoutWithNoVideoControllerBeforeAnAd() {
        // A 320x50 child inside a banner that is as wide as its parent: the banner wraps to 50
        // high and centres the child, so a 480-wide banner would put its left edge at 80.
        FrameLayout root = new FrameLayout(activity);
        AdView banner = new AdView(activity);
        View creative = new View(activity);
        banner.addView(creative, new ViewGroup.LayoutParams(320, 50));
        root.addView(banner, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(50, banner.getHeight());
        assertEquals(320, creative.getWidth());
        assertEquals((banner.getWidth() - 320) / 2, creative.getLeft());
        // No ad has loaded, so the banner has no video controller yet.
        assertNull(banner.getVideoController());
    }
}
