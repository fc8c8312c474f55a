package com.welvolin.chat

import android.content.ComponentName
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.chat.SalesforceChatRepository
import app.chat.SupportChatTesting
import app.chat.connection.ChatServiceConnection
import app.chat.state.ConnectionEnded
import app.config.ConfigSet
import chatapi.ChatSessionHandle
import chatstate.ChatSessionState
import com.lanletor.coremodule.core.ServerSettings
import com.lanletor.hyrecarandroid.R
import com.lanletor.hyrecarandroid.app.DriverApp
import com.salesforce.android.chat.core.internal.service.ChatService
import com.welvolin.chat.channels.data.ConnectionState
import com.welvolin.chat.channels.data.EndedBy
import com.welvolin.chat.channels.data.HcMessagesEvent
import com.welvolin.chat.channels.data.MyMessage
import com.welvolin.chat.channels.data.MyMessageState
import com.welvolin.chat.channels.data.OtherMessage
import com.welvolin.chat.channels.data.SystemMessage
import com.welvolin.chat.messages.views.HcSupportMessageFragment
import com.welvolin.chat.views.MessageActivity
import com.welvolin.usermanager.User
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import promise.Promise
import promise.SettablePromise
import standin.server.StandInServers

/** Support chat from its screen: opened as the app opens it, a message typed and sent, the agent's answer shown, the chat ended; an unreachable support server ends it. */
@RunWith(RobolectricTestRunner::class)
class SupportChatScreenTest {
    private val app = RuntimeEnvironment.getApplication() as DriverApp

    @Before
    fun setUp() {
        StandInServers.start()
        SupportChatTesting.bindChatService(app)
    }

    @After
    fun tearDown() {
        // Resets the static flag so the next test does not begin with a session that looks
        // connected; the tests that end a session wait for it to turn false.
        ChatServiceConnection.connected = false
    }

    /** Opens the support screen as the app does and sends a message; answers when the agent's answer is shown. */
    private fun chatWithTheAgent(): MessageActivity {
        // The first and last name set here come back in the agent's greeting asserted below.
        app.sessionStore.setUser(User(firstName = "Ann", lastName = "Lee", email = "ann@example.com"))
        // A bare FragmentActivity serves as the caller: Robolectric records the activity
        // openWelcome starts without launching it, so the intent is taken and MessageActivity is
        // built from it by hand.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        app.navigator.openWelcome(from)
        val started = shadowOf(from).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(MessageActivity::class.java, started).setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<HcSupportMessageFragment>().single()

        // The spaces around the text matter: the later match on the exact string without them
        // shows the message is trimmed before sending, and the empty field checked below shows the
        // input is cleared on send.
        screen.findViewById<EditText>(R.id.messageET).setText("  I need to cancel my rental ")
        screen.findViewById<android.view.View>(R.id.sendBtn).performClick()
        assertEquals("", screen.findViewById<EditText>(R.id.messageET).text.toString())

        val shown = fragment.viewModel.messageAdapter.messages
        // the driver's message is listed once the service has sent it, which may come after the agent's answer
        SupportChatTesting.await("the agent's answer") {
            shown.any { it is OtherMessage && it.content.contains("cancelling a rental") } &&
                shown.any { it is MyMessage && it.content == "I need to cancel my rental" }
        }
        // the agent who took the chat, named by the service's chat-established message, greets the driver by the name sent
        assertTrue(shown.any { it is SystemMessage && it.content == "Support agent" })
        assertTrue(shown.any { it is OtherMessage && it.content == "Hi Ann Lee, you are connected. How can we help?" })
        return screen
    }

    @Test
    fun aMessageReachesTheAgentAndEndingTheChatFromTheToolbarEndsTheSessionAndClosesTheScreen() {
        val screen = chatWithTheAgent()
        // The toolbar's action asks for confirmation in a dialog; its positive button ends the
        // session, after which the connection flag drops and the screen finishes.
        screen.actionToolbar.action.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        SupportChatTesting.await("the end of the session") { !ChatServiceConnection.connected }
        assertTrue(screen.isFinishing)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun anUnreachableSupportServerEndsTheChatWithANetworkNoticeAndLetsTheServiceGo() {
        // Built without the screen; the two lambdas hand back their argument unchanged.
        val repository = SalesforceChatRepository(app.sessionStore, app, { it }, { it })
        val states = CopyOnWriteArrayList<ConnectionState>()
        // Subscribed before sending so the end state is caught; the copy-on-write list lets the
        // test read it while the stream appends to it.
        repository.connectionStateStream().subscribe { states.add(it) }
        val base = System.getProperty(ServerSettings.PROPERTY)
        // Binding port 0 and closing the socket at once gives a local port with nothing listening,
        // so connections to it are refused.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty(ServerSettings.PROPERTY, "http://127.0.0.1:$closedPort")
        try {
            repository.sendMessage("support", "hello").blockingAwait()
            SupportChatTesting.await("the end notice") { states.any { it is ConnectionEnded } }
            // first takes the earliest end notice in case more than one arrives.
            assertEquals(EndedBy.NETWORK, (states.first { it is ConnectionEnded } as ConnectionEnded).endedBy)
            // A later chat may bind the service again.
            SupportChatTesting.await("the service to be let go") { !ChatServiceConnection.connected }
        } finally {
            System.setProperty(ServerSettings.PROPERTY, base)
        }
    }

    /** The chat service cannot be bound: the send fails and the driver's message is marked not sent. */
    @Test
    fun aMessageWithNoChatServiceToTakeItFailsAndIsMarkedNotSent() {
        val repository = SalesforceChatRepository(app.sessionStore, app, { it }, { it })
        val events = CopyOnWriteArrayList<HcMessagesEvent>()
        repository.fetchMessages("support").subscribe { events.add(it) }
        // Made unbindable only after the subscription, so the failed send's event is recorded;
        // blockingGet yields the error the send completes with, whose text is compared.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, ChatService::class.java))
        assertEquals("Unable to bind to ChatService.", repository.sendMessage("support", "hello").blockingGet()?.message)
        // single: the latest event holds just the one message sent, now in the error state.
        assertEquals(MyMessageState.ERROR, (events.last().messages.single() as MyMessage).state)
    }

    /** The connected chat fails to send the driver's message: it is marked not sent. */
    @Test
    fun aMessageTheChatFailsToSendIsMarkedNotSent() {
        val repository = SalesforceChatRepository(app.sessionStore, app, { it }, { it })
        val events = CopyOnWriteArrayList<HcMessagesEvent>()
        repository.fetchMessages("support").subscribe { events.add(it) }
        // Replaces the client so the session looks connected with no service behind it; each add
        // and remove method returns the handle itself, and sendChatMessage fails at once with an
        // IOException.
        repository.chatClient = object : ChatSessionHandle {
            override fun getSessionState() = ChatSessionState.Connected
            override fun addSessionStateListener(listener: q20.SessionStateListener) = this
            override fun addChatListener(listener: q20.ChatEventListener) = this
            override fun removeSessionStateListener(listener: q20.SessionStateListener) = this
            override fun endChatSession() {}
            override fun removeChatListener(listener: q20.ChatEventListener) = this
            override fun sendChatMessage(text: String): Promise<ConfigSet> = SettablePromise.ofError(java.io.IOException("offline"))
        }
        // blockingAwait returns normally here: the send failure shows only as the message's ERROR
        // state, not as an error of this call.
        repository.sendMessage("support", "hello").blockingAwait()
        assertEquals(MyMessageState.ERROR, (events.last().messages.single() as MyMessage).state)
    }
}
