package app.chat

import app.chat.connection.ChatServiceConnection
import com.lanletor.coremodule.core.ServerSettings
import com.lanletor.hyrecarandroid.app.DriverApp
import com.welvolin.chat.channels.data.ConnectionState
import com.welvolin.chat.channels.data.EndedBy
import com.welvolin.chat.channels.data.HcMessageAction
import com.welvolin.chat.channels.data.HcMessagesEvent
import com.welvolin.chat.channels.data.MyMessage
import com.welvolin.chat.channels.data.MyMessageState
import com.welvolin.chat.channels.data.OtherMessage
import com.welvolin.chat.channels.data.SystemMessage
import com.welvolin.usermanager.User
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServers
import app.chat.state.ConnectionEnded
import app.chat.state.ConnectionIdle

/** Support chat: a session with the stand-in support server, a message each way, and its end. */
@RunWith(RobolectricTestRunner::class)
class SalesforceChatRepositoryTest {
    private val app = RuntimeEnvironment.getApplication() as DriverApp

    @Before
    fun setUp() {
        StandInServers.start()
        SupportChatTesting.bindChatService(app)
    }

    @After
    fun tearDown() {
        ChatServiceConnection.connected = false
    }

    @Test
    fun aSessionStartsWithTheFirstMessageGetsTheAgentsAnswerAndEnds() {
        app.sessionStore.setUser(User(firstName = "Ann", lastName = "Lee", email = "ann@example.com"))
        val repository = SalesforceChatRepository(app.sessionStore, app, { "$it joined the chat" }, { it })
        val events = CopyOnWriteArrayList<HcMessagesEvent>()
        val states = CopyOnWriteArrayList<ConnectionState>()
        repository.fetchMessages("support").subscribe { events.add(it) }
        repository.connectionStateStream().subscribe { states.add(it) }

        repository.sendMessage("support", "  I need to cancel my rental ").blockingAwait()
        val mine = events.first().messages.single() as MyMessage
        assertEquals(MyMessageState.SENDING, mine.state)

        SupportChatTesting.await("the agent's answer") {
            events.any { e -> e.messages.any { it is OtherMessage && it.content.contains("cancelling a rental") } } &&
                states.contains(ConnectionIdle.INSTANCE) &&
                events.any { e -> e.messages.any { it is SystemMessage && it.content == "Support agent joined the chat" } }
        }
        assertTrue(states.contains(ConnectionIdle.INSTANCE))
        val messages = events.flatMap { it.messages }
        assertTrue(messages.any { it is SystemMessage && it.content == "Support agent joined the chat" })
        val greeting = messages.filterIsInstance<OtherMessage>().first()
        assertEquals("Hi Ann Lee, you are connected. How can we help?", greeting.content)
        // The queued message went out once the agent took the chat, trimmed, and is marked sent.
        SupportChatTesting.await("the sent mark") {
            events.any { e -> e.action == HcMessageAction.UPDATE && (e.messages.single() as MyMessage).state == MyMessageState.SENT }
        }
        val sent = events.first { it.action == HcMessageAction.UPDATE }.messages.single() as MyMessage
        assertEquals(mine.id, sent.id)

        // Signing out resets the chat: the session ends on the server and the service is let go.
        repository.reset()
        SupportChatTesting.await("the end of the session") { !ChatServiceConnection.connected }
    }

    @Test
    fun anUnreachableSupportServerEndsTheChatWithANetworkNoticeAndLetsTheServiceGo() {
        val repository = SalesforceChatRepository(app.sessionStore, app, { it }, { it })
        val states = CopyOnWriteArrayList<ConnectionState>()
        repository.connectionStateStream().subscribe { states.add(it) }
        val base = System.getProperty(ServerSettings.PROPERTY)
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty(ServerSettings.PROPERTY, "http://127.0.0.1:$closedPort")
        try {
            repository.sendMessage("support", "hello").blockingAwait()
            SupportChatTesting.await("the end notice") { states.any { it is ConnectionEnded } }
            assertEquals(EndedBy.NETWORK, (states.first { it is ConnectionEnded } as ConnectionEnded).endedBy)
            // A later chat may bind the service again.
            SupportChatTesting.await("the service to be let go") { !ChatServiceConnection.connected }
        } finally {
            System.setProperty(ServerSettings.PROPERTY, base)
        }
    }
}
