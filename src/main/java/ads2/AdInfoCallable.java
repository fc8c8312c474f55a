/*
 * Gathers device and package facts for an ad request into an AdInfo when run as a Callable. It
 * reads the request's context and version info, and queries static helpers on PackageWrapper,
 * DeviceUtil, Environment and DynamiteModule.
 */
package ads2;

import android.content.pm.ApplicationInfo;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.Callable;

import core.Services;
import util.DeviceUtil;
import util.Environment;
import wrappers.PackageWrapper;

public final class AdInfoCallable implements Callable {
    public final AdInfoRequest request;

    @Override
    public final Object call() {
        AdInfoRequest request2 = this.request;
        PackageWrapper wrapper = PackageWrapper.of(request2.context);
        boolean flagged = wrapper.isFlagged();
        DeviceUtil deviceUtil = Services.INSTANCE.deviceUtil;
        boolean supported = DeviceUtil.isSupported(request2.context);
        String version = request2.versionInfo.version;
        Environment environment = Services.INSTANCE.environment;
        boolean enabled = Environment.isEnabled();
        DeviceUtil sameDeviceUtil = Services.INSTANCE.deviceUtil;
        ApplicationInfo applicationInfo = request2.context.getApplicationInfo();
        // Target SDK falls back to 0 when the context has no ApplicationInfo; both DynamiteModule
        // calls query the ads dynamite module by name from the same context.
        return new AdInfo(flagged, supported, version, enabled, applicationInfo == null ? 0 : applicationInfo.targetSdkVersion, DynamiteModule.d(request2.context, "com.google.android.gms.ads.dynamite", false), DynamiteModule.a(request2.context, "com.google.android.gms.ads.dynamite"));
    }

    public AdInfoCallable(AdInfoRequest request) {
        this.request = request;
    }
}
