package adapters;

import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.ExploreListRemote;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import navigation.RemoteConfigSource;

/**
 * The app's binding adapters and the small helpers merged with them: visibility, enabled state,
 * text and colour of bound views, the current time, the owner's last-seen text and the explore
 * list texts from remote config. A null value counts as false / no change.
 */
public final class BindingAdapters {
    /** Remote-config key of the explore list texts (ExploreListRemote). */
    public static final String EXPLORE_LIST_KEY = "explore_list";

    private BindingAdapters() {
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /** VISIBLE when true, GONE otherwise. */
    public static void setVisible(View view, Boolean visible) {
        view.setVisibility(isTrue(visible) ? View.VISIBLE : View.GONE);
    }

    public static void bindVisibility(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void bindVisible(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void setBooleanValue(View view, Boolean visible) {
        setVisible(view, visible);
    }

    public static void setEnabled(View view, Boolean enabled) {
        view.setEnabled(isTrue(enabled));
    }

    public static void bindEnabled(View view, Boolean enabled) {
        setEnabled(view, enabled);
    }

    /** A button is enabled and fully opaque when its state is true, dimmed otherwise. */
    public static void setButtonState(View view, Boolean enabled) {
        boolean on = isTrue(enabled);
        view.setEnabled(on);
        view.setAlpha(on ? 1f : 0.5f);
    }

    public static void bindText(TextView view, CharSequence text) {
        view.setText(text);
    }

    public static void setBackgroundColor(View view, Integer color) {
        if (color != null) {
            view.setBackgroundColor(color);
        }
    }

    public static void setIntegerValue(View view, Integer color) {
        setBackgroundColor(view, color);
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    /**
     * Last-seen text of a chat member: the churned text once the member has been away for
     * churnDays or more, else the prefix followed by the relative time ("5 minutes ago").
     */
    public static String formatLastSeen(long lastSeenAt, int churnDays, String churnedText, String prefix) {
        long now = System.currentTimeMillis();
        if (lastSeenAt <= 0 || now - lastSeenAt >= TimeUnit.DAYS.toMillis(churnDays)) {
            return churnedText;
        }
        CharSequence ago = DateUtils.getRelativeTimeSpanString(lastSeenAt, now, DateUtils.MINUTE_IN_MILLIS);
        return prefix == null || prefix.isEmpty() ? ago.toString() : prefix + " " + ago;
    }

    /** Explore list texts from remote config; the defaults when the value is missing or unreadable. */
    public static ExploreListRemote getExploreListRemote(RemoteConfigSource remoteConfig) {
        try {
            ExploreListRemote remote = new Gson().fromJson(remoteConfig.getValue(EXPLORE_LIST_KEY), ExploreListRemote.class);
            if (remote != null) {
                return remote;
            }
        } catch (Exception e) {
            Log.e("ExploreListRemote", e.toString());
        }
        return new Gson().fromJson("{}", ExploreListRemote.class);
    }
}
