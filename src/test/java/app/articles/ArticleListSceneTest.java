package app.articles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import knowledge.ui.HelpCentreTestBase;
import knowledge.ui.KnowledgeManager;
import scene.Scene;

/** Help centre: a category's "show more" opens its article list; an article opens from it, and up goes back home. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListSceneTest extends HelpCentreTestBase {

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void showMoreOpensTheArticleListThenAnArticleThenUpGoesHome() throws Exception {
        openHelpCentre();
        await("the categories", () -> knowledge.findViewById(R.id.knowledge_category_list) != null
                && laidOut(knowledge.findViewById(R.id.knowledge_category_list)).getAdapter().getItemCount() == 4);
        KnowledgeManager manager = knowledge.a.get();
        await("the category previews", () -> ((home.HomeScene) manager.sceneStack.stack.peek().presenter).presenter.groupsCache.size() == 4);
        RecyclerView categories = laidOut(knowledge.findViewById(R.id.knowledge_category_list));
        categories.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        categories = laidOut(knowledge.findViewById(R.id.knowledge_category_list));
        categories.getChildAt(3).findViewById(R.id.knowledge_category_show_more_container).performClick();

        // Payments and fees has no subcategories: its four articles, one page of ten, so no more to load.
        assertEquals(Scene.SCENE_ARTICLE_LIST, manager.sceneStack.stack.peek().scene);
        ArticleListPresenter presenter = (ArticleListPresenter) manager.sceneStack.stack.peek().presenter;
        await("the category's articles", () -> presenter.currentLoader.isDone());
        assertEquals(4, presenter.articles.size());
        assertTrue(!presenter.hasMorePages);
        RecyclerView articles = laidOut(knowledge.findViewById(R.id.knowledge_article_list_body));
        assertEquals(4, articles.getAdapter().getItemCount());
        assertEquals("Can I use a coupon?", ((TextView) articles.getChildAt(0)).getText().toString());

        articles.getChildAt(1).performClick();
        assertEquals(Scene.SCENE_ARTICLE_DETAIL, manager.sceneStack.stack.peek().scene);
        assertEquals("How do I update my card?", ((articledetail.ArticleDetailPresenter) manager.sceneStack.stack.peek().presenter).model.article.getTitle());
        knowledge.onBackPressed();
        assertEquals(Scene.SCENE_ARTICLE_LIST, manager.sceneStack.stack.peek().scene);

        // The list's up button goes back as the back key does.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = knowledge.findViewById(R.id.knowledge_article_list_toolbar);
        View up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) up = toolbar.getChildAt(i);
        }
        up.performClick();
        assertEquals(Scene.SCENE_HOME, manager.sceneStack.stack.peek().scene);
    }
}
