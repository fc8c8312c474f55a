/*
 * Checks the renter rules screen in two ways. The first test opens it as the app's navigator does
 * from the main menu, then reads its title and the rules list built from the renter_rules
 * remote-config value. The second binds rows of a RuleItemAdapter directly. The first test depends
 * on the remote config having been fetched, and it polls for that before navigating.
 */
package com.welvolin.rentals.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import navigation.RemoteConfigSource;
import rentals.rules.RuleItemAdapter;
import standin.server.StandInServers;

/** Renter rules, opened through the app's navigator (as a rental or a deep link opens it): the rules the remote config serves, and the footer closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class RenterRulesScreenTest {

    /** Servers up before the app starts, so the app fetches the remote config as it starts. */
    @BeforeClass
    public static void startServersBeforeTheApp() {
        StandInServers.start();
    }

    @Test
    public void theServedRulesAreListedAndTheFooterClosesTheScreen() throws InterruptedException {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        RemoteConfigSource config = app.getRemoteConfig();
        // Polls up to 150 times at 20 ms, about 3 s, for the served value; if the value never
        // arrives, the loop ends and the later asserts fail.
        for (int i = 0; i < 150 && config.getValue("renter_rules") == null; i++) Thread.sleep(20);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        app.getNavigator().openMainMenu(from);
        // Robolectric records the started intent instead of launching it, so the test builds
        // RenterRulesActivity from that intent itself.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(RenterRulesActivity.class.getName(), started.getComponent().getClassName());
        RenterRulesActivity rules = Robolectric.buildActivity(RenterRulesActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Rules of the road", ((TextView) rules.findViewById(R.id.titleRenterRules)).getText().toString());
        // The served config yields two rules, and the second one, at index 1, is the no-smoking
        // rule.
        assertEquals(2, rules.rulesAdapter.getItemCount());
        assertEquals("No smoking", rules.rulesAdapter.items.get(1).getTitle());

        rules.findViewById(R.id.rulesFooter).performClick();
        assertTrue(rules.isFinishing());
    }

    @Test
    public void aRecycledRowWithAnUnknownImageNameShowsNoIcon() {
        RuleItemAdapter adapter = new RuleItemAdapter();
        adapter.items.add(new RuleItem("nosmoker", "No smoking", "Keep the car smoke-free."));
        adapter.items.add(new RuleItem("pets", "Pets", "Ask the owner first."));
        RuleItemAdapter.RuleViewHolder holder = (RuleItemAdapter.RuleViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);

        // The same holder is bound to a known image name and then to an unknown one, as a recycled
        // row would be, so the second bind must clear the first icon rather than keep it.
        adapter.onBindViewHolder(holder, 0);
        assertNotNull(holder.binding.imageView.getDrawable());
        adapter.onBindViewHolder(holder, 1);
        assertNull(holder.binding.imageView.getDrawable());
    }
}
