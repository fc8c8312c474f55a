package androidx.camera.core;

import android.content.res.Resources;

import com.belsaro.Belsaro;
import com.belsaro.BelsaroConfig;

/**
 * App helpers that R8 merged into one class (see aliases.tsv, OWN rows); only the members the
 * callers use: the Belsaro single-link-item checks and dp to px.
 */
public final class f0_2 {

    private f0_2() {
    }

    /** True when the host's Belsaro config names exactly one link item. */
    public static boolean c() {
        BelsaroConfig config = Belsaro.Companion.getInstance().getNullableConfig();
        return config != null && config.getLinkItems().length == 1;
    }

    /** True when the flow may go back to the search (the config does not pin one link item). */
    public static boolean d(Object viewModel) {
        return !c();
    }

    /** True when the flow is pinned to the one link item of the config. */
    public static boolean k(Object viewModel) {
        return c();
    }

    /** dp to px with the display density. */
    public static int t(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
