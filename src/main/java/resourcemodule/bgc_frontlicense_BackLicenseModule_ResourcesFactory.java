/*
 * Returns the Resources of the activity the provider gives, read again on each get(), so there is
 * one per call and nothing is cached. kind is stored, but get() never reads it.
 */
package resourcemodule;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the license module's resources, those of its activity. kind is the module's binding
 * index (2: the resources).
 */
public final class bgc_frontlicense_BackLicenseModule_ResourcesFactory implements Factory<Resources> {
    public final Provider activityProvider;
    public final int kind;

    public bgc_frontlicense_BackLicenseModule_ResourcesFactory(Provider activityProvider, int kind) {
        this.activityProvider = activityProvider;
        this.kind = kind;
    }

    @Override
    public Resources get() {
        Activity activity = (Activity) activityProvider.get();
        // A null activity fails here with an exception that names "activity", before getResources
        // is reached.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Resources resources = activity.getResources();
        // A null Resources is rejected the same way, so get() never returns null.
        Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");
        return resources;
    }
}
