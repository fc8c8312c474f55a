package com.welvolin.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.looper.MainLooper.settle;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lanletor.coremodule.db.EditProfileRemote;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.authentication.phoneverif.FragmentPhoneThankYou;
import com.welvolin.authentication.phoneverif.PhoneVerifActivity;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.home.HomeActivity;
import com.welvolin.profile.detail.ProfileDetailFragment;
import com.welvolin.profile.main.MainProfileFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.navigation2.NavItem;
import remoteconfig.cache.FetchedParamsStore;
import remoteconfig.cache.RemoteConfigCache;
import standin.home.HomeScreen;
import standin.server.StandInServers;

/**
 * The phone edit of the profile tab, which remote config (edit_profile's edit_phone_enabled, off
 * unless served) opens: the public profile's phone row opens the edit screen, whose number goes
 * through phone verification (PhoneVerifActivityTest covers its wrong code) and is saved on the
 * server; the edit screen then goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneScreenTest {
    private static final String PHONE = "3105550177";

    @After
    public void restoreServedConfig() {
        // The remote-config client is one instance for the JVM: it takes the served values back.
        StandInServers.model().remoteConfig.clear();
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        StandInServers.stop();
    }

    private HomeActivity home;
    private FragmentManager host;

    /** Signs in, serves edit_profile with the phone edit on or as served (off), and taps the public profile's phone row. */
    private void tapPhoneRow(boolean editPhone) throws Exception {
        new DriverSession("driver@example.com", "driver-pass-1");
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        EditProfileRemote editProfile = new EditProfileRemote();
        editProfile.setEdit_phone_enabled(editPhone);
        StandInServers.model().remoteConfig.put("edit_profile", new Gson().toJson(editProfile));
        // What the app's start does: fetch, activate and store the values in the screens' cache.
        assertTrue(FirebaseRemoteConfig.getInstance().fetchAndActivate().isSuccessful());
        new FetchedParamsStore((RemoteConfigCache) app.getRemoteConfig()).onSuccess(true);

        home = HomeScreen.open(NavItem.PROFILE);
        host = HomeScreen.profileTab(home);
        MainProfileFragment main = HomeScreen.profile(home);
        settle(0, () -> "Dana Lopez".equals(main.binding.headerTitleText.getText().toString()));
        // The sign-in's step (DriverSession signs in without the app): verification on as served.
        main.viewModel.authRepository.getIsPhoneVerifEnabled();

        main.binding.actionText.performClick();
        settle(0, () -> shown(host) instanceof ProfileDetailFragment && shown(host).getView() != null);
        ((ProfileDetailFragment) shown(host)).binding.profileLayout.performClick();
        host.executePendingTransactions();
    }

    @Test
    public void withThePhoneEditOffThePhoneRowStaysOnTheProfile() throws Exception {
        tapPhoneRow(false);
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof ProfileDetailFragment);
    }

    @Test
    public void phoneRowOpensTheEditWhoseVerifiedNumberIsSaved() throws Exception {
        tapPhoneRow(true);
        settle(0, () -> shown(host) instanceof UpdatePhoneFragment && shown(host).getView() != null);
        UpdatePhoneFragment edit = (UpdatePhoneFragment) shown(host);
        edit.binding.inputEditText.setText(PHONE);
        edit.binding.submitButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PhoneVerifActivity.class.getName(), started.intent.getComponent().getClassName());

        PhoneVerifActivity verif = Robolectric.buildActivity(PhoneVerifActivity.class, started.intent).setup().get();
        settle(0, () -> sentText() != null);
        String text = sentText();
        ((EditText) verif.findViewById(R.id.otp)).setText(text.substring(text.lastIndexOf(' ') + 1));
        settle(0, () -> PHONE.equals(savedDigits())
                && verif.getSupportFragmentManager().findFragmentById(com.belsaro.R.id.container) instanceof FragmentPhoneThankYou);
        verif.findViewById(R.id.done).performClick();
        assertTrue(verif.isFinishing());
        shadowOf(home).receiveResult(started.intent, shadowOf(verif).getResultCode(), shadowOf(verif).getResultIntent());
        settle(0, () -> shown(host) instanceof ProfileDetailFragment);

        // The edit field formats the number as typed ("(310) 555-0177"); the app sends it so.
        assertEquals(PHONE, savedDigits());
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof ProfileDetailFragment);
    }

    @Test
    public void theProgressFollowsTheLoadingFlagAfterBindingAndTheTypedNumberReachesTheModel() throws Exception {
        tapPhoneRow(true);
        settle(0, () -> shown(host) instanceof UpdatePhoneFragment && shown(host).getView() != null);
        UpdatePhoneFragment edit = (UpdatePhoneFragment) shown(host);
        // The profile's phone summary, loading since the profile opened, has come back.
        settle(0, () -> Boolean.FALSE.equals(edit.viewModel.isChatbotOn.getValue()));
        edit.viewModel.isChatbotOn.setValue(true);
        settle(1);
        assertEquals(View.VISIBLE, edit.binding.loadingIndicator.getVisibility());
        edit.viewModel.isChatbotOn.setValue(false);
        settle(1);
        assertEquals(View.GONE, edit.binding.loadingIndicator.getVisibility());
        edit.binding.inputEditText.setText(PHONE);
        assertEquals(PHONE, edit.viewModel.inputText.getValue().replaceAll("\\D", ""));
    }

    private static String savedDigits() {
        String phone = StandInServers.model().userByEmail("driver@example.com").phone;
        return phone == null ? null : phone.replaceAll("\\D", "");
    }

    private static String sentText() {
        for (java.util.Map.Entry<String, List<String>> e : StandInServers.model().smsOutbox.entrySet()) {
            if (e.getKey().endsWith(PHONE)) return e.getValue().get(e.getValue().size() - 1);
        }
        return null;
    }

    private static Fragment shown(FragmentManager host) {
        return host.findFragmentById(R.id.profileHostFragment);
    }
}
