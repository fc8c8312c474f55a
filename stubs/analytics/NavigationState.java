// Stand-in (help-centre SDK, not served): the article the user last opened, shared by the select and navigate-back handlers.
package analytics;

public final class NavigationState {
    public Object lastArticleId;
}
