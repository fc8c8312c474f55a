/*
 * Connects and disconnects fire and forget: each subscribes on the IO scheduler and drops its
 * error, so callers never learn of a failure.
 */
package com.lanletor.hyrecarandroid.app

import androidx.core.app.NotificationManagerCompat
import app.chat.DisconnectOnSubscribe
import app.notification.ChatCore
import app.notification.ConnectionState2
import com.welvolin.utils.android.SessionListener
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/** The app's chat connection as the graph's session listener: start connects every chat, stop and reset close it. */
class ChatSessionListener(private val app: DriverApp) : SessionListener {
    override fun start() {
        // The first read of channelRepository starts the chat SDK and, with a signed-in user,
        // already connects once; this call connects again.
        app.chatGraph.channelRepository.connectAll().subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }
    override fun stop() = release()
    override fun reset() = release()
    /**
     * isEnabled reflects the app's notification permission, not the connection; isActive is true
     * only while the SDK reports OPEN.
     */
    override fun isEnabled() = NotificationManagerCompat.from(app).areNotificationsEnabled()
    override fun isActive() = ChatCore.getConnectionState() == ConnectionState2.OPEN
    override fun release() {
        Completable.create(DisconnectOnSubscribe(app.chatGraph.collectionManager, 0))
            .subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }
}
