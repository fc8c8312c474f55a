package androidx.camera.core;

import android.content.res.Resources;

import com.belsaro.Belsaro;
import com.belsaro.BelsaroConfig;

/**
 * App helpers that R8 merged into one class; only the members the
 * callers use: the Belsaro single-link-item checks and dp to px.
 */
public final class Utils {

    private Utils() {
    }

    /** True when the host's Belsaro config names exactly one link item. */
    public static boolean hasSingleLinkItem() {
        BelsaroConfig config = Belsaro.Companion.getInstance().getNullableConfig();
        return config != null && config.getLinkItems().length == 1;
    }

    /** True when the flow may go back to the search (the config does not pin one link item). */
    public static boolean canReturnToSearch(Object viewModel) {
        return !hasSingleLinkItem();
    }

    /** True when the flow is pinned to the one link item of the config. */
    public static boolean hasSingleLinkItem(Object viewModel) {
        return hasSingleLinkItem();
    }

    /** dp to px with the display density. */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Combines two LiveData: the result is f of both current values, recomputed when either changes. */
    public static <A, B, R> androidx.lifecycle.MediatorLiveData<R> combine(androidx.lifecycle.LiveData<A> a, androidx.lifecycle.LiveData<B> b,
            kotlin.jvm.functions.Function2<? super A, ? super B, ? extends R> f) {
        androidx.lifecycle.MediatorLiveData<R> result = new androidx.lifecycle.MediatorLiveData<>();
        androidx.lifecycle.Observer<Object> update = ignored -> result.setValue(f.invoke(a.getValue(), b.getValue()));
        result.addSource(a, update);
        result.addSource(b, update);
        return result;
    }

    /** Combines three LiveData: the result is f of the three current values, recomputed when any changes. */
    public static <A, B, C, R> androidx.lifecycle.MediatorLiveData<R> combine(androidx.lifecycle.LiveData<A> a, androidx.lifecycle.LiveData<B> b,
            androidx.lifecycle.LiveData<C> c, kotlin.jvm.functions.Function3<? super A, ? super B, ? super C, ? extends R> f) {
        androidx.lifecycle.MediatorLiveData<R> result = new androidx.lifecycle.MediatorLiveData<>();
        androidx.lifecycle.Observer<Object> update = ignored -> result.setValue(f.invoke(a.getValue(), b.getValue(), c.getValue()));
        result.addSource(a, update);
        result.addSource(b, update);
        result.addSource(c, update);
        return result;
    }
}
