package ads2;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * The support-chat component's activity binding (di.FeatureComponent builds it with kind 1): kind 1
 * gives the delegate's FragmentActivity as it is; the component uses no other kind.
 */
public final class ActivityModule implements Factory {
    public final Provider delegate;
    public final int kind;

    public ActivityModule(Provider delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            FragmentActivity activity = (FragmentActivity) delegate.get();
            Intrinsics.checkNotNullParameter(activity, "activity");
            return activity;
        }
        throw new AssertionError(kind);
    }
}
