/*
 * Bundles the settings passed at initialization: the app id, an Android context, a caching switch,
 * the log level, a foreground flag, the app version and the local cache configuration. It gives
 * value-style toString, equals and hashCode over all seven fields. Only logLevel and
 * localCacheConfig are checked for null at construction. The first three fields are final, and the
 * rest can be reassigned.
 */
package app.filter2;

import android.content.Context;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

import app.cache2.LocalCacheConfig;
import app.notification.LogLevel;

public final class InitParams {
    public final String appId;
    public final Context context;
    public final boolean useCaching;
    public LogLevel logLevel;
    public boolean isForeground;
    public String appVersion;
    public LocalCacheConfig localCacheConfig;

    public InitParams(String appId, Context context, boolean useCaching, LogLevel logLevel, boolean isForeground, String appVersion, LocalCacheConfig localCacheConfig) {
        // appId, context and appVersion are not checked here, yet hashCode calls hashCode on appId
        // and context, so those two must be non-null before hashCode is used.
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        Intrinsics.checkNotNullParameter(localCacheConfig, "localCacheConfig");
        this.appId = appId;
        this.context = context;
        this.useCaching = useCaching;
        this.logLevel = logLevel;
        this.isForeground = isForeground;
        this.appVersion = appVersion;
        this.localCacheConfig = localCacheConfig;
    }

    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("InitParams(appId=");
        builder.append(this.appId);
        builder.append(", context=");
        builder.append(this.context);
        builder.append(", useCaching=");
        builder.append(this.useCaching);
        builder.append(", logLevel=");
        builder.append(this.logLevel);
        builder.append(", isForeground=");
        builder.append(this.isForeground);
        builder.append(", appVersion=");
        builder.append(this.appVersion);
        builder.append(", localCacheConfig=");
        builder.append(this.localCacheConfig);
        builder.append(')');
        return builder.toString();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitParams)) {
            return false;
        }
        InitParams initParams = (InitParams) other;
        if (!Intrinsics.areEqual(this.appId, initParams.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.context, initParams.context)) {
            return false;
        }
        if (this.useCaching != initParams.useCaching) {
            return false;
        }
        // logLevel is compared by reference. The object fields other than logLevel go through
        // areEqual, which treats two nulls as equal.
        if (this.logLevel != initParams.logLevel) {
            return false;
        }
        if (this.isForeground != initParams.isForeground) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, initParams.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localCacheConfig, initParams.localCacheConfig)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The running value starts as the context hash plus 31 times the appId hash. Each later
        // field is then mixed in as running * 31 + fieldHash, in the order useCaching, logLevel,
        // isForeground, appVersion, localCacheConfig.
        int hash = this.context.hashCode();
        int appVersionHash = 0;
        int hashCode = (((hash + (this.appId.hashCode() * 31)) * 31) + (this.useCaching ? 1 : 0)) * 31;
        // isForeground contributes 1 when true and 0 when false; the branch below only resets this
        // starting 1 to 0 in the false case.
        int foregroundHash = 1;
        int hashCode2 = hashCode + (this.logLevel.hashCode());
        boolean foreground = this.isForeground;
        if (!foreground) {
            foregroundHash = foreground ? 1 : 0;
        }
        int hashCode3 = (hashCode2 * 31) + foregroundHash;
        String version = this.appVersion;
        // A null appVersion contributes 0 instead of throwing.
        if (version != null) {
            appVersionHash = version.hashCode();
        }
        return this.localCacheConfig.hashCode() + (((hashCode3 * 31) + appVersionHash) * 31);
    }
}
