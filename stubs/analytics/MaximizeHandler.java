// Stand-in (help-centre SDK, not served): the analytics handler of one help-centre event.
package analytics;

public final class MaximizeHandler extends KnowledgeEventHandler {
    public MaximizeHandler(EventContext context, String analyticsSessionId) {
        super(context, analyticsSessionId);
    }
}
