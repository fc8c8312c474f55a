package app.chat

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.lanletor.hyrecarandroid.app.DriverApp
import com.salesforce.android.chat.core.internal.service.ChatService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The support-chat tests' shared setup: the system's part of binding the chat service, and waiting on the main looper. */
object SupportChatTesting {
    /** Binds the chat service the app's intent names, for the configuration the app sends. */
    fun bindChatService(app: DriverApp) {
        val launch = SalesforceChatRepository.createContactRequest("Ann", "Lee", "ann@example.com")
        val intent = Intent(app, ChatService::class.java).putExtra(ChatService.EXTRA_CONFIGURATION, launch.configuration)
        val binder = Robolectric.buildService(ChatService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ChatService::class.java), binder)
    }

    fun await(what: String, done: () -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
