// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge UI's minimized article state: whether an article is minimized (shrunk to a
// thumbnail over the app) and restoring it; nothing here minimizes an article yet.
package minimize;

import android.app.Activity;
import android.content.Intent;

import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity;

import knowledge.ui.KnowledgeManager;

public final class ArticleMinimizeState {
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

    public ArticleMinimizeState(KnowledgeManager manager) {
        this.manager = manager;
    }
}
