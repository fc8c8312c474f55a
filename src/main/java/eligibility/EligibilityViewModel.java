package eligibility;

import android.content.res.Resources;
import android.text.Spannable;

import androidx.lifecycle.MutableLiveData;

import com.welvolin.bgc.BgcNavigator;

import navigation.RemoteConfigSource;

/**
 * State of the eligibility screen (fragment_eligibility, EligibilityBinding): its title, subtitle,
 * caption, help button and action texts, whether the error extras show, the check's status, and
 * the screen's actions, which go to the background check's navigator.
 */
public final class EligibilityViewModel {
    public final Resources resources;
    public final EligibilityAnalytics analytics;
    public final BgcNavigator navigator;
    public final RemoteConfigSource remoteConfig;

    public final MutableLiveData<Spannable> title = new MutableLiveData<>();
    public final MutableLiveData<Spannable> subtitle = new MutableLiveData<>();
    public final MutableLiveData<String> caption = new MutableLiveData<>();
    public final MutableLiveData<String> button = new MutableLiveData<>();
    public final MutableLiveData<String> action = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorVisible = new MutableLiveData<>(Boolean.FALSE);
    public EligibilityStatus status;
    public final Actions actions;

    public EligibilityViewModel(Resources resources, EligibilityAnalytics analytics, BgcNavigator navigator, RemoteConfigSource remoteConfig) {
        this.resources = resources;
        this.analytics = analytics;
        this.navigator = navigator;
        this.remoteConfig = remoteConfig;
        this.actions = new Actions(navigator);
    }

    /** The action button: on with the flow, or (the check approved or completed) out of it. */
    public static final class Actions {
        public final BgcNavigator navigator;

        public Actions(BgcNavigator navigator) {
            this.navigator = navigator;
        }

        public final void proceed() {
            navigator.proceed();
        }

        public final void dismiss() {
            navigator.close();
        }
    }
}
