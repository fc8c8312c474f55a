// Stand-in (help-centre SDK, not served): the analytics handler of an opened article; it notes the article for the back event.
package analytics;

import java.util.Map;

public final class SelectArticleDetailsHandler extends KnowledgeEventHandler {
    public final NavigationState state;

    public SelectArticleDetailsHandler(NavigationState state, EventContext context, String analyticsSessionId) {
        super(context, analyticsSessionId);
        this.state = state;
    }

    @Override
    public void handle(SdkSession session, String event, Map<String, Object> data) {
        state.lastArticleId = data.get("KNOWLEDGE_UI_DATA_ARTICLE_ID");
        super.handle(session, event, data);
    }
}
