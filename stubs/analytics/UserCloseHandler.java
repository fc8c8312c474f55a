// Stand-in (help-centre SDK, not served): the analytics handler of one help-centre event.
package analytics;

public final class UserCloseHandler extends KnowledgeEventHandler {
    public UserCloseHandler(EventContext context, String analyticsSessionId) {
        super(context, analyticsSessionId);
    }
}
