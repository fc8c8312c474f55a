// Stand-in (part P4; the help-centre SDK, not served): the parameters of an article list request, which
// app/article/ArticleListMapper keeps on the page it maps; no in-build file reads a member of it.
package params;

public class ArticleRequest {
}
