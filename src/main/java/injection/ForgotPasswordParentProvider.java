package injection;

import android.app.Activity;

import com.welvolin.utils.android.ActivityResultPoster;
import com.welvolin.utils.android.ResultPoster;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity-scoped binding of the location search graph: kind 5 is the poster that hands the
 * screen's result back to whatever started the activity.
 */
public final class ForgotPasswordParentProvider implements Factory<ResultPoster> {
    public final Provider activityProvider;
    public final int kind;

    public ForgotPasswordParentProvider(Provider activityProvider, int kind) {
        this.activityProvider = activityProvider;
        this.kind = kind;
    }

    @Override
    public ResultPoster get() {
        Activity activity = (Activity) activityProvider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new ActivityResultPoster(activity);
    }
}
