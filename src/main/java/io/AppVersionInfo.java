/*
 * Reads the app's own version name and version code from the package manager once, at
 * construction, and keeps them with the context so the share-link emitters can add them as tags.
 */
package io;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersionInfo {

    public final Context context;
    public int versionCode;
    public String versionName;

    public AppVersionInfo(Context context) {

        this.context = context;
        versionName = "";

        // If the package lookup fails, the values fall back to an empty name and zero. A null
        // version name fails the null check instead, which is not caught here.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            String str = packageInfo.versionName;
            Intrinsics.checkNotNullExpressionValue(str, "pInfo.versionName");
            this.versionName = str;
            this.versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            this.versionName = "";
            this.versionCode = 0;
        }
    }
}
