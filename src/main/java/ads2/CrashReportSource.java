/*
 * Wraps one source object whose type depends on the caller: an Event, a Context, an activity
 * provider, a stats component or a Field. Each method casts source to the type it expects, so only
 * the methods matching the stored object can run without a ClassCastException.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Objects;

public final class CrashReportSource implements ValueFunction, StatsDataSource, StatsModule.DependencyProvider {
    public final Object source;

    public CrashReportSource(Object source) {
        this.source = source;
    }

    @Override
    public final void apply(Object target) {
        Event action = (Event) this.source;
        ((AdCallbackForwarder) target).onAdFailedToShow(action);
    }

    public final File getCrashDir() {
        Context context = (Context) this.source;
        File crashDir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics");
        // Returns null only when the directory is absent and mkdirs fails; an existing directory
        // is returned as is.
        if (!crashDir.exists() && !crashDir.mkdirs()) {
            Log.w("FirebaseCrashlytics", "Couldn't create file", null);
            return null;
        }
        return crashDir;
    }

    @Override
    public final Object get() {
        ActivityModule.ActivityProvider provider = (ActivityModule.ActivityProvider) this.source;
        Activity activity = (Activity) provider.get();
        return android.support.v4.media.session.b_2.a(activity, "activity", "activity.resources");
    }

    @Override
    public final StatsResult resolveForCallingUid(StatRequest request) {
        StatsComponent component = (StatsComponent) this.source;
        ResultDao statsSet = (ResultDao) ((LazyProvider2) component.daoProvider).get();
        // The uid is that of the sender of the Binder call being handled, or of this process when
        // no call is in progress.
        int uid = Binder.getCallingUid();
        return statsSet.query(request, uid);
    }

    public CrashReportSource(Field field) {
        Objects.requireNonNull(field);
        this.source = field;
    }
}
