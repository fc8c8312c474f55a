/*
 * Sends the help-article screen's two events through HcTracker.track, each under the "User
 * Interaction" category with a "flow" param of "Help".
 */
package tracking

import app.analytics2.SourceType
import com.lanletor.hyrecarandroid.screens.utils.ArticleAnalytics
import com.welvolin.analytics.core.HcTracker

/** The help-article screen's events, sent through the app's tracker. */
class AnalyticsTracker(private val hcTracker: HcTracker) : ArticleAnalytics {

    override fun openedArticle(success: Boolean, query: String, source: SourceType, screenName: String) {
        // Success chooses the action name, and the search query goes in as the label.
        hcTracker.track(
            category = "User Interaction",
            action = if (success) "Article Opened" else "Article Failed",
            label = query,
            params = mapOf("flow" to "Help", "source" to source.type),
            screenName = screenName.ifEmpty { null }
        )
    }

    override fun trackArticle(articleId: String) {
        hcTracker.track(
            category = "User Interaction",
            action = "Article Viewed",
            label = articleId,
            params = mapOf("flow" to "Help")
        )
    }
}
