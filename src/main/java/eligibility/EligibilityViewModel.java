package eligibility;

import android.content.res.Resources;
import android.text.Spannable;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.BgcEligibilityRemote;
import com.welvolin.bgc.BgcNavigator;

import java.util.Collections;
import java.util.Map;

import navigation.RemoteConfigSource;

/**
 * State of the eligibility screen (EligibilityFragment over fragment_eligibility, EligibilityBinding):
 * the failure it shows (eligibilityType, errorMessage), its title, description, link caption, help
 * and footer button texts, whether the help button shows, the check's status, and the screen's
 * actions, which go to the background check's navigator. The texts come from the "bgc_eligibility"
 * remote value (the built-in defaults when it is missing or unreadable).
 */
public final class EligibilityViewModel {
    public final Resources resources;
    public final EligibilityAnalytics analytics;
    public final BgcNavigator navigator;
    public final RemoteConfigSource remoteConfig;
    /** The screen's resources: its fixed texts and colours. */
    public final Resources context;
    /** Where the image-quality texts are read (by the key messageKeys gives for the error message). */
    public final RemoteConfigSource configStore;
    /** The remote-config key of the image-quality texts for an error message; none is known here. */
    public final Map<String, String> messageKeys = Collections.emptyMap();
    public final BgcEligibilityRemote strings;

    public EligibilityErrorCode eligibilityType;
    public String errorMessage;

    public final MutableLiveData<String> titleText = new MutableLiveData<>();
    public final MutableLiveData<Spannable> descriptionText = new MutableLiveData<>();
    public final MutableLiveData<Spannable> linkDescriptionText = new MutableLiveData<>();
    public final MutableLiveData<String> helpButtonTitle = new MutableLiveData<>();
    public final MutableLiveData<String> footerButtonTitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> footerVisible = new MutableLiveData<>(Boolean.FALSE);
    public EligibilityStatus status;
    public final Actions actions;

    public EligibilityViewModel(Resources resources, EligibilityAnalytics analytics, BgcNavigator navigator, RemoteConfigSource remoteConfig) {
        this.resources = resources;
        this.analytics = analytics;
        this.navigator = navigator;
        this.remoteConfig = remoteConfig;
        this.context = resources;
        this.configStore = remoteConfig;
        this.actions = new Actions(navigator);
        BgcEligibilityRemote remote;
        try {
            remote = new Gson().fromJson(remoteConfig.getCachedParams("bgc_eligibility").getValue(), BgcEligibilityRemote.class);
            remote.set_isDefault(false);
        } catch (Exception e) {
            remote = new BgcEligibilityRemote();
        }
        this.strings = remote;
    }

    /** The back icon: out of the flow. */
    public final void backEligibility() {
        navigator.close();
    }

    /** The action button: on with the flow, or (the check approved or completed) out of it. */
    public static final class Actions {
        public final BgcNavigator navigator;

        public Actions(BgcNavigator navigator) {
            this.navigator = navigator;
        }

        public final void proceed() {
            navigator.showLicenseInstructions();
        }

        public final void dismiss() {
            navigator.close();
        }
    }
}
