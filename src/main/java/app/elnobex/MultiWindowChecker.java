/*
 * Decides whether an activity is shown in a reduced window, under two config flags. With checking
 * disabled it returns false, and with the API flag it defers to isInMultiWindowMode. Otherwise it
 * converts the configuration's screen size to pixels and compares it with the full display size
 * within a density-scaled tolerance.
 */
package app.elnobex;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.signals.Services;
import ads2.ClientConfig;
import ads2.ConfigFlags;
import ads2.ScreenUtils;

public class MultiWindowChecker extends CompatBase {
    @Override
    public final boolean isCompactLayout(Activity activity, Configuration configuration) {
        if (!ClientConfig.instance.flags.get(ConfigFlags.multiWindowCheckEnabled).booleanValue()) {
            return false;
        }
        if (ClientConfig.instance.flags.get(ConfigFlags.useMultiWindowApi).booleanValue()) {
            return activity.isInMultiWindowMode();
        }
        // The configuration size is in dp, so it is converted to pixels before it is compared with
        // the display metrics.
        int screenHeightPx = ScreenUtils.dpToPx(activity, configuration.screenHeightDp);
        int screenWidthPx = ScreenUtils.dpToPx(activity, configuration.screenWidthDp);
        DisplayMetrics metrics = Services.instance.deviceUtils.getDisplayMetrics((WindowManager) activity.getApplicationContext().getSystemService("window"));
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        // getIdentifier returns 0 when the resource is not found, and the status bar then counts
        // as zero height.
        int statusBarHeight = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeight > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeight);
        } else {
            statusBarHeight = 0;
        }
        // Density is rounded up by a whole step; for example density 2.0 gives round(2.5) = 3, and
        // a configured tolerance of 10 allows a 30 px gap.
        int tolerance = ((int) Math.round(((double) activity.getResources().getDisplayMetrics().density) + 0.5d)) * ClientConfig.instance.flags.get(ConfigFlags.multiWindowTolerance).intValue();
        // The configured screen size differs from the display size when the activity does not fill the screen.
        if (Math.abs(heightPixels - (screenHeightPx + statusBarHeight)) > tolerance || Math.abs(widthPixels - screenWidthPx) > tolerance) {
            return true;
        }
        return false;
    }

    public MultiWindowChecker() {
    }
}
