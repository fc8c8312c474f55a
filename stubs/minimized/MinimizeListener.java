// Stand-in (help-centre SDK, not served): what the minimized view's controller and maximizer are told through
// when an article is minimized; the tree's callers only hold it (the knowledge UI's ArticleMinimizeState is one).
package minimized;

public interface MinimizeListener {
}
