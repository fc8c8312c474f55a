package app.di14;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.ui.widget.ToastMessenger;
import com.welvolin.utils.android.DefaultPermissionChecker;
import dagger.internal.Factory;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * delegate is an Object because get reads it as a provider. (Its R8 role as the ads SDK's
 * media-view scale-type setter, over the SDK's native-ad delegate, is left out: nothing in the tree
 * builds it with that delegate, and that SDK's internals stay out of the build.)
 */
public final class ScaleTypeSetter
        implements Factory {

    public final int kind;

    public final Object delegate;

    /**
     * Kind 0 builds a ToastMessenger. Every other kind builds a DefaultPermissionChecker and casts
     * to FragmentActivity, so a plain Activity fails there.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                Activity activity1 = (Activity) ((Provider) delegate).get();

                Intrinsics.checkNotNullParameter(activity1, "activity");
                return new ToastMessenger(activity1);
        }

        FragmentActivity activity0 = (FragmentActivity) ((Provider) delegate).get();

        Intrinsics.checkNotNullParameter(activity0, "activity");
        return new DefaultPermissionChecker(activity0);
    }

    public ScaleTypeSetter(Object o, int _kind) {
        this.kind = _kind;
        this.delegate = o;
    }
}
