/*
 * Provider whose kind picks which of four values get() builds from its two stored objects: an
 * AdDataBinding, package info looked up by package name, a PackageSignal, or a listener pair on
 * the event executor. The static factories fix kinds 1 and 2, the module constructor fixes kind 3,
 * and the three-argument constructor accepts any kind.
 */
package ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoProvider implements Provider {
    public final LazyProvider3 provider;
    public final Object second;

    public final int kind;
    @Override
    public final Object get() {
        // For example, createPackageDetails gives kind 2, so get() reads an ApplicationInfo and a
        // PackageInfo and returns a PackageSignal built from them.
        switch (kind) {
            case 0: {
                NativeAdData first = (NativeAdData) this.provider.get();
                AdResponseInfo secondValue = (AdResponseInfo) ((LazyProvider3) second).get();
                return new AdDataBinding(first, secondValue);
            }
            case 2: {
                ApplicationInfo first2 = (ApplicationInfo) provider.get();
                PackageInfo info2 = (PackageInfo) ((LazyProvider3) second).get();
                return new PackageSignal(first2, info2);
            }
            case 1: {
                Context context = (Context) provider.get();
                ApplicationInfo appInfo = (ApplicationInfo) ((LazyProvider3) second).get();
                PackageInfo packageInfo = null;
                try {
                    // Flags 0 request only basic package info. An unknown package name leaves
                    // packageInfo null, and that null is returned.
                    packageInfo = PackageTools.PackageManagerWrapper.get(context).getPackageInfo(appInfo.packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {}
                return packageInfo;
            }
            default: {
                // This branch never reads second, so second may hold a module rather than a
                // provider.
                AdEventHandler first3 = (AdEventHandler) provider.get();
                return new ListenerPair<>(first3, AdExecutors.eventExecutor);
            }
        }
    }

    public PackageInfoProvider(final AdModules.HandlerModule obj, final LazyProvider3 provider) {
        // Kind 3 falls to the default branch, which reads only the provider.
        this.kind = 3;
        this.second = obj;
        this.provider = provider;
    }

    public PackageInfoProvider(final LazyProvider3 provider, final LazyProvider3 second, final int kind) {

        this.kind = kind;
        this.provider = provider;
        this.second = second;
    }

    public static PackageInfoProvider createPackageInfo(final LazyProvider3 p1, final LazyProvider3 p2) {
        return new PackageInfoProvider(p1, p2, 1);
    }

    public static PackageInfoProvider createPackageDetails(final LazyProvider3 p1, final LazyProvider3 p2) {
        return new PackageInfoProvider(p1, p2, 2);
    }
}
