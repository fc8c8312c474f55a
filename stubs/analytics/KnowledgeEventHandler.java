// Stand-in (help-centre SDK, not served): turns one tracked help-centre event into a UI event of the analytics session.
package analytics;

import java.util.Map;

import events.UiEvent;

public class KnowledgeEventHandler {
    public final EventContext context;
    public final String analyticsSessionId;

    public KnowledgeEventHandler(EventContext context, String analyticsSessionId) {
        this.context = context;
        this.analyticsSessionId = analyticsSessionId;
    }

    public void handle(SdkSession session, String event, Map<String, Object> data) {
        session.report(new UiEvent("KB", analyticsSessionId, context.sessionId, context.categoryGroup, context.rootCategory, event, data));
    }
}
