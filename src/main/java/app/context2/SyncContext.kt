// Stand-in for the chat SDK's (not served) context: the settings and state one chat client
// shares with its managers (app id, the signed-in user, session, caching options, queue).
package app.context2

import android.content.Context
import android.content.SharedPreferences
import app.cache2.LocalCacheConfig
import channel.member.CurrentUser
import app.connection.ConnectionConfig
import app.context.ContextConfig
import app.handler.ConnectionHandler
import app.notification.NotificationSettings
import app.subscription.SubscriberRegistry
import com.sendbird.android.internal.network.RequestQueue
import java.util.concurrent.atomic.AtomicBoolean
import localcache.LocalCacheStatHolder
import com.sendbird.android.internal.caching.ChannelDataSource

class SyncContext(
    @JvmField val appId: String,
    /** The application's context. */
    @JvmField val context: Context,
    /** Whether messages and channels are kept in the local cache. */
    var useLocalCaching: Boolean
) {
    /** Built for one init (InitSdkTask): caching, its settings, the connection's handlers and whether the app is in the foreground. */
    constructor(
        appId: String,
        useLocalCaching: Boolean,
        localCacheConfig: LocalCacheConfig,
        context: Context,
        connectionBroadcaster: SubscriberRegistry<ConnectionHandler>,
        isForeground: Boolean
    ) : this(appId, context, useLocalCaching) {
        this.localCacheConfig = localCacheConfig
        this.connectionBroadcaster = connectionBroadcaster
        this.isForeground = isForeground
    }

    lateinit var requestQueue: RequestQueue
    /** The app's version as init gives it (at most 30 characters). */
    @JvmField var appVersion: String? = null
    /** The local cache's settings (size, clear order). */
    @JvmField var localCacheConfig: LocalCacheConfig? = null
    @JvmField @Volatile var currentUser: CurrentUser? = null
    @Volatile var sessionKey: String = ""
    /** Added to the url of a file that needs authorization. */
    @Volatile var authToken: String = ""
    @Volatile var isForeground: Boolean = true
    @Volatile var isNetworkDisconnected: Boolean = false
    /** The application's limits, from the server's answer to the connection. */
    @JvmField @Volatile var appInfo: NotificationSettings? = null
    /** The connection's settings, from the server's answer to the connection. */
    @JvmField val connectionConfig = ConnectionConfig()
    /** Timeouts of the connection and its commands. */
    @JvmField val config = ContextConfig()
    /** Changelogs are asked from this time on (ms); set at connect. */
    @JvmField var changelogBaseTs: Long = Long.MAX_VALUE
    val options = Options()
    /** Told when the user's connection is made, dropped or being remade (main thread). */
    @JvmField var connectionBroadcaster = SubscriberRegistry<ConnectionHandler>(true)
    /** Whether the connection is being remade. */
    @JvmField val reconnecting = AtomicBoolean(false)
    var cacheStatHolder: LocalCacheStatHolder? = null

    /** Whether a request made with a session key first has a dropped connection reconnect. */
    @JvmField @Volatile var notifyWhenReady: Boolean = true
    /** Whether the background syncs of the local cache run (their own HTTP client profile). */
    val isBackSyncEnabled: Boolean get() = useLocalCaching

    val isLoggedOut: Boolean get() = currentUser == null
    val isCacheEnabled: Boolean get() = useLocalCaching
    val prefs: SharedPreferences get() = context.getSharedPreferences("chat_$appId", Context.MODE_PRIVATE)

    fun hasActiveUser(): Boolean = currentUser != null && sessionKey.isNotEmpty()

    /** Set once a failing local cache is being cleared; the cache's jobs are skipped from then on. */
    private val cacheClearing = AtomicBoolean(false)

    fun isCacheClearing(): Boolean = cacheClearing.get()

    /** Takes the clearing flag: true only for the one caller that finds it at [expected] and sets it. */
    fun tryClearCachedData(expected: Boolean): Boolean = cacheClearing.compareAndSet(expected, true)

    /** The channel cache of the client (its channel manager's), where the syncs store channels. */
    lateinit var dataSource: ChannelDataSource

    /** Whether the message and channel syncs run: they fill the local cache of a connected user. */
    fun isSyncEnabled(): Boolean = isCacheEnabled && currentUser != null

    /**
     * Whether the huge-gap check asks the server if the messages around the gap join up with the
     * cached ones: only a client that keeps messages in the local cache uses that answer.
     */
    fun isGapCheckAllowed(): Boolean = isCacheEnabled

    class Options {
        /** How long (ms) the connection stays up after the app goes to the background. */
        var backgroundDisconnectionDelay: Long = 500L
        /** How long (ms) a sync waits before it asks again for a page that failed. */
        var retryDelayMillis: Long = 1000L
        /** Whether a channel collection loads the next page when a page brought no channel it lacked. */
        var retryOnEmpty: Boolean = true
    }
}
