// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge UI's minimized article state: whether an article is minimized (shrunk to a
// thumbnail over the app) and restoring it; nothing here minimizes an article yet. It is the minimize listener the
// tree's minimized view (minimized/) is told through: the article minimized (content), the maximizer that brings it
// back and the knowledge UI it closes (ui).
package minimize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity;

import content.Article;
import knowledge.ui.KnowledgeManager;
import minimized.Maximizer;
import minimized.MinimizeListener;

public final class ArticleMinimizeState implements MinimizeListener {
    /** The minimized article and the image its thumbnail shows (null for none). */
    public static final class Content {
        public final Article article;
        public final Drawable image;

        public Content(Article article, Drawable image) {
            this.article = article;
            this.image = image;
        }

        public String getTitle() {
            return article.getTitle();
        }
    }

    public static final class ThumbnailView {
        public boolean shown;

        public void release() {
            shown = false;
        }
    }

    public static final class Helper {
        public final ThumbnailView view = new ThumbnailView();

        public boolean isMinimized() {
            return view.shown;
        }

        /** Opens the knowledge activity again with the scenes kept. */
        public void restore(Activity activity) {
            view.release();
            Intent intent = new Intent(activity, KnowledgeActivity.class);
            intent.addFlags(KnowledgeActivity.b);
            activity.startActivity(intent);
        }
    }

    public final KnowledgeManager manager;
    public final Helper helper = new Helper();
    /** The knowledge UI the minimized view's close button closes (the same as manager). */
    public final KnowledgeManager ui;
    public Content content;
    public Maximizer minimizer;

    public ArticleMinimizeState(KnowledgeManager manager) {
        this.manager = manager;
        this.ui = manager;
    }
}
