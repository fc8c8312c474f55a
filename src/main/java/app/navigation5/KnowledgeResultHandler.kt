package app.navigation5

import android.app.Activity
import knowledgeui.KnowledgeUiClient
import promise.Promise

/** Opens the help centre once its UI client is ready. */
class KnowledgeResultHandler(private val activity: Activity) : Promise.ValueListener<KnowledgeUiClient> {
    override fun onValue(promise: Promise<*>, value: KnowledgeUiClient) {
        value.launchHome(activity)
    }
}
