// Stand-in (help-centre SDK, not served): the analytics handler of a back step; it adds the article last opened.
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class NavigateBackHandler extends KnowledgeEventHandler {
    public final NavigationState state;

    public NavigateBackHandler(NavigationState state, EventContext context, String analyticsSessionId) {
        super(context, analyticsSessionId);
        this.state = state;
    }

    @Override
    public void handle(SdkSession session, String event, Map<String, Object> data) {
        Map<String, Object> all = new HashMap<>(data);
        if (state.lastArticleId != null) all.put("KNOWLEDGE_UI_DATA_ARTICLE_ID", state.lastArticleId);
        super.handle(session, event, all);
    }
}
