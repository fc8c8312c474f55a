package licensemodule;

import android.app.Activity;

import com.welvolin.bgc.frontlicense.BitmapStorage;

import activityutils.ActivityHelper;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the license module's image storage: the captured bytes kept as files of the activity.
 * kind is the module's binding index (1: the storage).
 */
public final class bgc_frontlicense_BackLicenseModule_StorageFactory implements Factory<BitmapStorage> {
    public final Provider activityProvider;
    public final int kind;

    public bgc_frontlicense_BackLicenseModule_StorageFactory(Provider activityProvider, int kind) {
        this.activityProvider = activityProvider;
        this.kind = kind;
    }

    @Override
    public BitmapStorage get() {
        Activity activity = (Activity) activityProvider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new ActivityHelper(activity);
    }
}
