package com.lanletor.hyrecarandroid.app

import android.app.Application
import android.content.res.Resources
import androidx.room.Room
import app.locationhistory.LocationHistoryDependencies
import app.driver.SessionStore
import app.tos.ApolloTosRemoteSource
import app.tos.DefaultTosRepository
import app.tos.TosRepository
import com.apollographql.apollo.ApolloClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.coremodule.core.ServerSettings
import com.lanletor.coremodule.db.RemoteConfigCachedDatabase
import com.lanletor.hyrecarandroid.screens.launch.LaunchComponentParent
import com.lanletor.hyrecarandroid.screens.launch.LaunchComponentParentProvider
import io.DeepLinkHandlerRegistry
import io.ReferringParamsSource
import io.DeepLinkHandler
import locationhistory.LocationHistoryParentProvider
import navigation.RemoteConfigSource
import remoteconfig.cache.RemoteConfigCache
import okhttp3.OkHttpClient

/**
 * The Application: holds the app-wide graph and hands each screen the parent its own component is
 * built from (the activities cast `application` to their *ParentProvider interface).
 */
open class DriverApp : Application(), LaunchComponentParentProvider, LocationHistoryParentProvider {

    /** The user, token and flags of the signed-in driver (SharedPreferences). */
    val sessionStore: SessionStore by lazy { SessionStore(this) }

    /** The HTTP client of the app's API calls. */
    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    /** The GraphQL client of the app's backend; ServerSettings may point it elsewhere. */
    val apolloClient: ApolloClient by lazy {
        ApolloClient.builder()
            .serverUrl(ServerSettings.url(GRAPHQL_URL))
            .okHttpClient(okHttpClient)
            .build()
    }

    /**
     * Opens every screen of the app. AppNavigatorImpl names every feature activity, so it is
     * looked up by name: the Application itself loads whatever part of the app is built.
     */
    val navigator: AppNavigator by lazy {
        Class.forName(NAVIGATOR_CLASS).getConstructor(com.lanletor.coremodule.core.AppBuildConfig::class.java)
            .newInstance(buildConfig) as AppNavigator
    }

    val buildConfig: DriverBuildConfig by lazy { DriverBuildConfig(this) }

    /** The remote-config values (Firebase Remote Config) with the parameters cached on the device. */
    val remoteConfig: RemoteConfigSource by lazy {
        RemoteConfigCache(
            FirebaseRemoteConfig.getInstance(),
            // The source reads its cached parameters synchronously on the caller's thread.
            Room.databaseBuilder(this, RemoteConfigCachedDatabase::class.java, RC_DATABASE).allowMainThreadQueries().build()
        )
    }

    val tosRepository: TosRepository by lazy { DefaultTosRepository(ApolloTosRemoteSource(apolloClient)) }

    /** The link sources read at launch, each with the handler that acts on its link. */
    val deepLinkHandlers: MutableMap<ReferringParamsSource, DeepLinkHandler> = LinkedHashMap()

    val deepLinkRegistry: DeepLinkHandlerRegistry by lazy { DeepLinkHandlerRegistry(deepLinkHandlers) }

    private val launchParent = object : LaunchComponentParent {
        override fun sessionStore() = this@DriverApp.sessionStore
        override fun deepLinkHandlerRegistry() = deepLinkRegistry
        override fun appNavigator() = navigator
        override fun tosRepository() = this@DriverApp.tosRepository
    }

    override fun provideLaunchComponentParent(): LaunchComponentParent = launchParent

    private val locationHistoryParent = object : LocationHistoryDependencies {
        override fun resources(): Resources = this@DriverApp.resources
        override fun remoteConfig(): RemoteConfigSource = this@DriverApp.remoteConfig
    }

    override fun locationHistoryParentComponent(): LocationHistoryDependencies = locationHistoryParent

    companion object {
        const val GRAPHQL_URL = "https://api.rental.example"
        const val NAVIGATOR_CLASS = "app.navigation5.AppNavigatorImpl"
        const val RC_DATABASE = "remote_config_cache"
    }
}
