package com.lanletor.hyrecarandroid.app

import android.util.Log
import androidx.room.Room
import app.cache2.LocalCacheConfig
import app.chat.ChannelCache
import app.chat.ChatCollectionManager
import app.chat.ChatRepository
import app.chat.InAppAlertSource
import app.chat.InAppAlertSourceImpl
import app.chat.SalesforceChatRepository
import app.chat.SendbirdChannelRepository
import app.filter2.InitParams
import app.handler.InitHandler
import app.home.ChatErrorLogger
import app.home.ChatLoginLogger
import app.notification.ChatCore
import app.notification.LogLevel
import com.sendbird.android.exception.SendbirdException
import com.welvolin.chat.BuildConfig
import com.welvolin.chat.data.SendBirdCachedDatabase
import di.FeatureDependencies
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import navigation.RemoteConfigSource

/**
 * The chat part of the app-wide graph (what the chat module's Dagger component held): the chat
 * SDK started for the app, the driver's owner chats over it (SendbirdChannelRepository, with the
 * channel and message caches) and the support chat; MessageActivity builds its graph from it.
 */
class ChatGraph(private val app: DriverApp) : FeatureDependencies {
    /** The app's cache of chat messages (the inbox search reads it). */
    val chatDatabase: SendBirdCachedDatabase by lazy {
        Room.databaseBuilder(app, SendBirdCachedDatabase::class.java, "sendbird_cached").build()
    }

    val collectionManager: ChatCollectionManager by lazy {
        ChatCollectionManager(app, app.sessionStore, ChannelCache(chatDatabase))
    }

    /** The owner chats; the chat SDK is started first and the signed-in driver connected. */
    val channelRepository: ChatRepository by lazy {
        ChatCore.INSTANCE.initialize(
            InitParams(BuildConfig.SENDBIRD_API_KEY, app, true, LogLevel.WARN, true, app.buildConfig.versionName, LocalCacheConfig()),
            object : InitHandler {
                override fun onUpgrade() {}
                override fun onFailure(e: SendbirdException) { Log.e("Chat", "init failed", e) }
                override fun onSuccess() {}
            }
        )
        SendbirdChannelRepository(app.sessionStore, collectionManager).also { repository ->
            if (app.sessionStore.user != null) {
                // The home's chat login handlers: "CHAT LOGIN" on success, "CHAT ERR" on failure.
                repository.connectAll().subscribeOn(Schedulers.io())
                    .subscribeBy(onError = ChatErrorLogger.INSTANCE as (Throwable) -> Unit,
                        onComplete = ChatLoginLogger.INSTANCE as () -> Unit)
            }
        }
    }

    /** The inbox's alerts (the in-app inbox). */
    val alertSource: InAppAlertSource by lazy { InAppAlertSourceImpl() }

    val supportRepository: SalesforceChatRepository by lazy {
        SalesforceChatRepository(app.sessionStore, app, { it }, { it })
    }

    override fun remoteConfig(): RemoteConfigSource = app.remoteConfig
    override fun getDataStore(): SalesforceChatRepository = supportRepository
    override fun getChatRepository(): ChatRepository = channelRepository
}
