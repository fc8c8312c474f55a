package com.welvolin.chat

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.chat.SalesforceChatRepository
import app.chat.connection.ChatServiceConnection
import com.lanletor.hyrecarandroid.R
import com.lanletor.hyrecarandroid.app.DriverApp
import com.salesforce.android.chat.core.internal.service.ChatService
import com.welvolin.chat.channels.data.MyMessage
import com.welvolin.chat.channels.data.OtherMessage
import com.welvolin.chat.messages.views.HcSupportMessageFragment
import com.welvolin.chat.views.MessageActivity
import com.welvolin.usermanager.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServers

/** Support chat from its screen: opened as the app opens it, a message typed and sent, the agent's answer shown. */
@RunWith(RobolectricTestRunner::class)
class SupportChatScreenTest {
    private val app = RuntimeEnvironment.getApplication() as DriverApp

    @Before
    fun setUp() {
        StandInServers.start()
        // The system's part of binding: the chat service the app's intent names.
        val launch = SalesforceChatRepository.createContactRequest("Ann", "Lee", "ann@example.com")
        val intent = Intent(app, ChatService::class.java).putExtra(ChatService.EXTRA_CONFIGURATION, launch.configuration)
        val binder = Robolectric.buildService(ChatService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ChatService::class.java), binder)
    }

    @After
    fun tearDown() {
        ChatServiceConnection.connected = false
    }

    private fun await(what: String, done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aMessageTypedOnTheSupportScreenReachesTheAgentAndTheAnswerIsShown() {
        app.sessionStore.setUser(User(firstName = "Ann", lastName = "Lee", email = "ann@example.com"))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        app.navigator.openWelcome(from)
        val started = shadowOf(from).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(MessageActivity::class.java, started).setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<HcSupportMessageFragment>().single()

        screen.findViewById<EditText>(R.id.messageET).setText("  I need to cancel my rental ")
        screen.findViewById<android.view.View>(R.id.sendBtn).performClick()
        assertEquals("", screen.findViewById<EditText>(R.id.messageET).text.toString())

        val shown = fragment.viewModel.messageAdapter.messages
        await("the agent's answer") { shown.any { it is OtherMessage && it.content.contains("cancelling a rental") } }
        assertTrue(shown.any { it is MyMessage && it.content == "I need to cancel my rental" })
    }
}
