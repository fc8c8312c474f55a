package com.lanletor.coremodule.core

/**
 * Build setup is split into paired prepare/reset and load/clear operations.
 */
interface AppBuildConfig {
    fun prepareBuild()
    fun resetBuild()

    fun loadBuildInfo()
    fun clearBuildInfo()

    /** Re-reads the build info (before the support chat opens). */
    fun refresh() = loadBuildInfo()

    /** Drops the read build info (at sign-out). */
    fun clearDeviceInfo() = clearBuildInfo()

    val applicationId: String
    val versionName: String
    val versionCode: Int
    val environment: String
}
