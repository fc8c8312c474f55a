/*
 * Reopens the full Knowledge screen from the minimized thumbnail. isMaximizable requires both a
 * shown minimized view and an activity held by the controller. maximize then records analytics,
 * starts KnowledgeActivity, resets the minimizer's controller and clears the article content. It
 * is reached through MinimizedRestorer, which passes in the current activity as the Context.
 */
package minimized;

import android.content.Context;
import android.content.Intent;

import minimize.ArticleMinimizeState;

import app.analytics5.Analytics;

import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity;

import lifecycle.ActivityLifecycleTracker;

import java.util.HashSet;

public final class Maximizer {

    /**
     * Shared across instances and read by MinimizedController.onActivityStarted; any activity
     * class in this set gets no minimized view.
     */
    public static final HashSet excludedActivities = new HashSet<>();
    public final MinimizedController controller;

    public MinimizeListener listener;

    public Maximizer(Builder builder) {
        this.controller = builder.controller;
        this.listener = builder.listener;
    }

    /**
     * Determines whether the content can be maximized.
     *
     * It can be maximized if a minimized view is shown and the controller currently holds an
     * activity.
     *
     * @return whether or not the content is maximizable
     */
    public final boolean isMaximizable() {
        MinimizedController current = this.controller;
        // Both parts are needed: a view without an activity leaves no context to start from, and
        // an activity without a view means nothing is minimized.
        return current.minimizedView != null &&
                current.currentActivity.hasActivity();
    }

    public final void maximize(Context context) {
        if(isMaximizable()) {
            MinimizeListener listener = this.listener;
            // With no listener there is no article state, so the maximize request is ignored.
            if(listener != null) {
                ArticleMinimizeState state = (ArticleMinimizeState) listener;
                Analytics.track("KNOWLEDGE_UI_USER_MAXIMIZE", "KNOWLEDGE_UI_DATA_ARTICLE_ID",
                        state.content.article.getId(), "KNOWLEDGE_UI_DATA_ARTICLE_TITLE",
                        state.content.getTitle());
                int activityFlags = KnowledgeActivity.b;
                Intent intent = new Intent(context, KnowledgeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                context.startActivity(intent);
                // The reset removes the thumbnail and unregisters the controller from lifecycle
                // events, so later activity starts add no new minimized view. It also nulls the
                // controller's maximizer, so further thumbnail taps are ignored.
                state.minimizer.controller.reset();
                Analytics.track("KNOWLEDGE_UI_RESPONSE_MAXIMIZED");
                // The article's id and title are read above, before this line clears the content.
                state.content = null;
            }
        }
    }

    public static final class Builder {
        public ActivityLifecycleTracker lifecycleTracker;
        public HashSet excludedActivities = new HashSet<>();
        public MinimizedController controller;
        public MinimizeListener listener;
    }
}
