package com.welvolin.rentals.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.analytics.core.HcTracker;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.di7.AppDependencies;
import di.RenterRulesParentProvider;
import navigation.RemoteConfigSource;

/** Renter rules: the screen shows the rules from remote config and lets the driver go on only after scrolling. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RenterRulesActivityTest.App.class)
public class RenterRulesActivityTest {

    /** The application's part the screen uses: remote config values set per test, no-op tracker and navigator. */
    public static class App extends Application implements RenterRulesParentProvider, AppDependencies, RemoteConfigSource, HcRes {
        final Map<String, String> config = new HashMap<>();

        @Override public AppDependencies getAppDependencies() { return this; }
        @Override public RemoteConfigSource getRemoteConfig() { return this; }
        @Override public HcTracker getTracker() { return noOp(HcTracker.class); }
        @Override public AppNavigator getNavigator() { return noOp(AppNavigator.class); }
        @Override public HcRes getResources() { return this; }
        @Override public CachedRCParams getCachedParams(String param) { return null; }
        @Override public DepositCheck getDepositCheck() { return null; }
        @Override public String getValue(String param) { return config.get(param); }
        @Override public String getString(int id, String arg) { return getString(id); }
        @Override public boolean getBoolean(int id) { return false; }
        @Override public int getInt(int id) { return 0; }

        @SuppressWarnings("unchecked")
        static <T> T noOp(Class<T> type) {
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null);
        }
    }

    private static final String RULES = "{\"screen_name\":\"Renter Rules\",\"title_text\":\"House rules\","
            + "\"description_text\":\"Read them all\",\"footer_button_title\":\"I agree\",\"items\":["
            + "{\"image_name\":\"timer\",\"title\":\"Be on time\",\"description\":\"Return the car on time\"},"
            + "{\"image_name\":\"nosmoker\",\"title\":\"No smoking\",\"description\":\"Never smoke in the car\"}]}";

    @Test
    public void showsRulesAndEnablesTheFooterOnceScrolled() {
        App app = (App) org.robolectric.RuntimeEnvironment.getApplication();
        app.config.put("renter_rules", RULES);
        RenterRulesActivity activity = Robolectric.buildActivity(RenterRulesActivity.class).setup().get();

        assertEquals("House rules", ((TextView) activity.findViewById(R.id.titleRenterRules)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyRules);
        assertEquals(2, activity.rulesAdapter.getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView firstTitle = list.getChildAt(0).findViewById(R.id.ruleTitle);
        assertEquals("Be on time", firstTitle.getText().toString());

        TextView footer = activity.findViewById(R.id.rulesFooter);
        assertEquals("I agree", footer.getText().toString());
        assertFalse("the driver has to scroll through the rules first", footer.isEnabled());

        new rentals.rules.RulesScrollListener(activity).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(footer.isEnabled());
        footer.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableConfigLeavesAnEmptyScreen() {
        App app = (App) org.robolectric.RuntimeEnvironment.getApplication();
        app.config.put("renter_rules", "not json");
        RenterRulesActivity activity = Robolectric.buildActivity(RenterRulesActivity.class).setup().get();

        assertNull(activity.getViewModel().screen);
        assertEquals(0, activity.rulesAdapter.getItemCount());
    }
}
