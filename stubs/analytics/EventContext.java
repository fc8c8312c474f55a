// Stand-in (help-centre SDK, not served): what every help-centre analytics event carries: the user session, root category and
// category group.
package analytics;

public final class EventContext {
    public final String sessionId;
    public final String rootCategory;
    public final String categoryGroup;

    public EventContext(String sessionId, String rootCategory, String categoryGroup) {
        this.sessionId = sessionId;
        this.rootCategory = rootCategory;
        this.categoryGroup = categoryGroup;
    }
}
