// Stand-in (help-centre SDK, not served): the analytics handler of one help-centre event.
package analytics;

public final class LoadedMoreArticlesHandler extends KnowledgeEventHandler {
    public LoadedMoreArticlesHandler(EventContext context, String analyticsSessionId) {
        super(context, analyticsSessionId);
    }
}
