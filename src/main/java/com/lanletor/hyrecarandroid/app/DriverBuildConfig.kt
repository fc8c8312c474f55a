/*
 * Reads the app's id, version name and version code from the platform's package info for the app's
 * own package, and keeps the looked-up info in a field. prepareBuild and loadBuildInfo fill it
 * eagerly, resetBuild and clearBuildInfo drop it, and the getters look it up again when it is
 * empty, so no call order is required.
 */
package com.lanletor.hyrecarandroid.app

import android.content.Context
import com.lanletor.coremodule.core.AppBuildConfig

/** The app's build facts, read from its package. */
class DriverBuildConfig(private val context: Context) : AppBuildConfig {
    private var info: android.content.pm.PackageInfo? = null

    override fun prepareBuild() = loadBuildInfo()
    override fun resetBuild() = clearBuildInfo()

    override fun loadBuildInfo() {
        info = context.packageManager.getPackageInfo(context.packageName, 0)
    }

    override fun clearBuildInfo() {
        info = null
    }

    /**
     * Returns the kept info, or fetches it and stores it so later reads reuse it; after a clear,
     * the next read fetches again.
     */
    private fun packageInfo() = info ?: context.packageManager.getPackageInfo(context.packageName, 0).also { info = it }

    override val applicationId: String get() = context.packageName
    /**
     * A null version name becomes an empty string.
     */
    override val versionName: String get() = packageInfo().versionName ?: ""
    @Suppress("DEPRECATION")
    override val versionCode: Int get() = packageInfo().versionCode
    override val environment: String get() = "production"
}
