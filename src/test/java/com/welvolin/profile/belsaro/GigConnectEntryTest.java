package com.welvolin.profile.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belsaro.Belsaro;
import com.belsaro.BelsaroMainActivity;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.graphql.api.SignUpUserMutation;
import com.apollographql.apollo.api.Input;
import com.welvolin.graphql.api.type.NameInput;
import com.welvolin.graphql.api.type.SignUpUserInput;
import com.welvolin.graphql.api.type.UserTypeEnum;
import com.welvolin.usermanager.User;
import com.welvolin.home.HomeActivity;
import com.welvolin.profile.main.MainProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ProfileBinding;
import app.navigation2.NavItem;
import standin.home.HomeScreen;
import standin.server.Model;
import standin.server.StandInServers;

/** The profile's gig-connect entry: it opens the connect screen, which starts the link SDK with the driver's link token. */
@RunWith(RobolectricTestRunner.class)
public class GigConnectEntryTest {

    /** Servers up before the app starts, so the app fetches its remote config (show_belsaro) as it starts. */
    @BeforeClass
    public static void startServersBeforeTheApp() {
        StandInServers.start();
    }

    @Before
    public void activityContexts() {
        // The SDK's screen reads its own display (Activity#getDisplay), which an activity has
        // only with an activity context.
        System.setProperty("robolectric.createActivityContexts", "true");
        // The link SDK is one shared instance: a test run before this one in the same JVM leaves
        // it (and its network module, built on that test's server address) behind.
        Belsaro.Companion.stopSDK$app_release();
    }

    @After
    public void dropServerData() {
        System.clearProperty("robolectric.createActivityContexts");
        Belsaro.Companion.stopSDK$app_release(); // the SDK's network is process-wide: the link SDK's own tests reach a server of theirs
        StandInServers.stop();
    }

    private static void settle() {
        settle(60);
    }

    private static void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            try { Thread.sleep(30); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** Opens the profile tab, taps the gig-connect entry and the connect screen's button; returns the connect screen. */
    private static BelsaroConActivity connectFromProfile() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 600 && !"true".equals(app.getRemoteConfig().getValue("show_belsaro")); i++) settle(1);
        HomeActivity home = HomeScreen.open(NavItem.PROFILE);
        settle();
        MainProfileFragment main = HomeScreen.profile(home);

        ((ProfileBinding) main.binding).mCreditCardRow.getRoot().performClick();
        Intent connect = shadowOf(home).getNextStartedActivity();
        assertEquals(BelsaroConActivity.class.getName(), connect.getComponent().getClassName());
        BelsaroConActivity connectScreen = Robolectric.buildActivity(BelsaroConActivity.class, connect).setup().get();
        for (int i = 0; i < 600 && StandInServers.model().userByEmail("driver@example.com").belsaroToken == null; i++) settle(1);
        settle(); // the token's answer reaching the screen
        connectScreen.findViewById(R.id.footerButton).performClick();
        return connectScreen;
    }

    @Test
    public void tappingTheEntryFetchesTheLinkTokenAndOpensTheLinkSdk() {
        new DriverSession("driver@example.com", "driver-pass-1");
        BelsaroConActivity connectScreen = connectFromProfile();

        String linkToken = StandInServers.model().userByEmail("driver@example.com").belsaroToken;
        assertNotNull("no link token was fetched", linkToken);
        assertEquals(linkToken, Belsaro.Companion.getInstance().config.getUserToken());
        Intent started = shadowOf(connectScreen).getNextStartedActivity();
        assertEquals(BelsaroMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(connectScreen.isFinishing());
        BelsaroMainActivity sdk = Robolectric.buildActivity(BelsaroMainActivity.class, started).setup().get();
        settle();
        assertEquals(com.belsaro.R.id.introFragment,
                androidx.navigation.Navigation.findNavController(sdk, com.belsaro.R.id.myNavHostFragment).getCurrentDestination().getId());
    }

    @Test
    public void aDriverWithoutALinkTokenGetsTheUserTheSdkRegistersStored() {
        new DriverSession().mutate(new SignUpUserMutation(new SignUpUserInput(new NameInput("Ada", "Lane",
                Input.absent(), Input.absent(), Input.absent()), UserTypeEnum.DRIVER,
                "ada-pass-1", "ada.lane@example.com", "5551230000", "90012", Input.absent(), Input.absent(), Input.absent(), Input.absent())));
        new DriverSession("ada.lane@example.com", "ada-pass-1");
        Model.User ada = StandInServers.model().userByEmail("ada.lane@example.com");
        ((DriverApp) RuntimeEnvironment.getApplication()).getSessionStore().setUser(new User(ada.id, ada.driverId, ada.email, null,
                "Ada", "Lane", null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null));

        BelsaroConActivity connectScreen = connectFromProfile();
        assertNull(Belsaro.Companion.getInstance().config.getUserToken());
        Robolectric.buildActivity(BelsaroMainActivity.class, shadowOf(connectScreen).getNextStartedActivity()).setup();
        settle();

        // The SDK registered a link user and handed it on (onUserCreated); the app stored its token (UpdateBelsaroToken).
        String registered = Belsaro.Companion.getInstance().config.getUserToken();
        assertNotNull("the SDK registered no link user", registered);
        assertEquals(registered, ada.belsaroToken);
        assertNotNull(ada.linkUserId);
    }
}
