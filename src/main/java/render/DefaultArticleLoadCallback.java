// Stand-in (help-centre SDK, not served; beside the tree file it names, so it sits in src/main/java):
// the article page's load callback when the app gives none.
package render;

import com.salesforce.android.knowledge.ui.ArticleWebView;

public class DefaultArticleLoadCallback implements ArticleWebView.ArticleLoadCallback {
}
