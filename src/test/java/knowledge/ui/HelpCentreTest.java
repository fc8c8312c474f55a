/*
 * Drives the help centre end to end under Robolectric, against the servers started by
 * HelpCentreTestBase. Each test opens it as the rental screen does and waits for the knowledge
 * activity's views or presenters to settle. It then clicks rows by position or by text and checks
 * which scene is on top of the KnowledgeManager's scene stack and what the lists show. Lists are
 * measured and laid out by hand so their row views exist. Background loads are awaited either by
 * polling with the main looper idled (await) or by stepping it one task at a time (runTasksUntil),
 * when a test must catch a load still pending. Failures come from pointing ServerSettings at a
 * closed port or from clearing the active network.
 */
package knowledge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.coremodule.core.ServerSettings;
import com.lanletor.hyrecarandroid.R;
import com.salesforce.android.knowledge.ui.ArticleWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.articles.ArticleListPresenter;
import articledetail.ArticleDetailPresenter;
import navigation2.SceneStack;
import scene.Scene;

/** Help centre: opened from the rental screen's help, its categories, a category's articles (its preview, its detail or its article list), an article, search, and its errors. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest extends HelpCentreTestBase {

    /**
     * RecyclerView creates row views only during layout. The fixed 1080 by 4000 pixel size is tall
     * enough for every row these tests read to be bound as a child. The list itself is returned so
     * calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * The view is looked up again on each call, so after a click it reaches whichever list is then
     * on screen, already laid out.
     */
    private RecyclerView categoryList() {
        return laidOut(knowledge.findViewById(R.id.knowledge_category_list));
    }

    /**
     * Gathers the text of every TextView with the given id in the view's subtree, depth-first in
     * child order, so the result follows on-screen order.
     */
    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        collect(view, id, out);
        return out;
    }

    /**
     * The view itself is checked before its children. A view that has the id but is not a TextView
     * adds nothing, and the search still goes down into it.
     */
    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /**
     * Only bound children are searched, so the list must be laid out first. The failure message
     * lists every category name that was found.
     */
    private View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row, R.id.knowledge_category_name).contains(text)) return row;
        }
        throw new AssertionError("no row " + text + " in " + texts(list, R.id.knowledge_category_name));
    }

    @Test
    public void categoriesThenACategorysArticlesThenAnArticle() throws Exception {
        openHelpCentre();
        // The list view may not exist until the categories arrive, so the null check comes first
        // and && keeps getAdapter from being called on null.
        await("the categories", () -> knowledge.findViewById(R.id.knowledge_category_list) != null
                && categoryList().getAdapter().getItemCount() == 4);
        RecyclerView list = categoryList();
        assertEquals(List.of("Getting started", "Rentals", "Payments and fees", "Insurance and claims"), texts(list, R.id.knowledge_category_name));
        assertEquals(View.GONE, knowledge.findViewById(R.id.knowledge_indeterminate_progress).getVisibility());

        // Each category's first three articles load in the background; tapping the header shows them.
        await("the category previews", () -> ((home.HomeScene) knowledge.a.get().sceneStack.stack.peek().presenter).presenter.groupsCache.size() == 4);
        // Idling the main looper runs whatever the click queued before the list is read again.
        rowWithText(list, "Payments and fees").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = categoryList();
        // The four category rows plus the one expanded summary row give 5 items.
        assertEquals(5, list.getAdapter().getItemCount());
        // Payments and fees is the third row (index 2), so its summary row is inserted right after
        // it at index 3.
        View summary = list.getChildAt(3);
        List<String> titles = new ArrayList<>();
        ViewGroup articles = summary.findViewById(R.id.knowledge_category_article_summary_list);
        for (int i = 0; i < articles.getChildCount(); i++) titles.add(((TextView) articles.getChildAt(i)).getText().toString());
        // Four payment articles ordered by title; the preview holds three and offers more.
        assertEquals(List.of("Can I use a coupon?", "How do I update my card?", "How does the deposit work?"), titles);
        // The category has four articles but the preview shows three, so the show-more row stays
        // visible.
        assertEquals(View.VISIBLE, summary.findViewById(R.id.knowledge_category_show_more_container).getVisibility());

        // Opening an article puts its detail scene on top and loads its text.
        articles.getChildAt(1).performClick();
        KnowledgeManager manager = knowledge.a.get();
        // peek leaves the scene on the stack, so the back presses below still find it there.
        SceneStack.SceneEntry top = manager.sceneStack.stack.peek();
        assertEquals(Scene.SCENE_ARTICLE_DETAIL, top.scene);
        ArticleDetailPresenter detail = (ArticleDetailPresenter) top.presenter;
        await("the article", () -> detail.details.isDone());
        ArticleWebView page = knowledge.findViewById(R.id.knowledge_article_webview);
        assertEquals(View.VISIBLE, page.getVisibility());
        // Robolectric's shadow keeps the last loadDataWithBaseURL call, so these checks read the
        // HTML handed to the web view rather than rendered content.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>How do I update my card?</h1>"));
        assertTrue(html, html.contains("Open Profile, then Payment"));

        // Back returns to the home scene; back again closes the help centre.
        knowledge.onBackPressed();
        // The first back pops only the detail scene.
        assertEquals(Scene.SCENE_HOME, manager.sceneStack.stack.peek().scene);
        knowledge.onBackPressed();
        // The second back empties the stack and finishes the activity itself.
        assertTrue(manager.sceneStack.stack.isEmpty());
        assertTrue(knowledge.isFinishing());
    }

    @Test
    public void aCategoryWithSubcategoriesOpensItsDetailThenASubcategorysList() throws Exception {
        openHelpCentre();
        await("the categories", () -> knowledge.findViewById(R.id.knowledge_category_list) != null
                && categoryList().getAdapter().getItemCount() == 4);
        await("the category previews", () -> ((home.HomeScene) knowledge.a.get().sceneStack.stack.peek().presenter).presenter.groupsCache.size() == 4);
        RecyclerView list = categoryList();
        // Rentals is row 1, so its summary row lands at index 2, which is why show-more is taken
        // from child 2.
        rowWithText(list, "Rentals").performClick();
        list = categoryList();
        list.getChildAt(2).findViewById(R.id.knowledge_category_show_more_container).performClick();

        // Rentals has subcategories, so its detail scene shows its articles, then its subcategories.
        KnowledgeManager manager = knowledge.a.get();
        // Payments and fees opens an article list from the same button, but Rentals, which has
        // subcategories, opens a category detail instead.
        assertEquals(Scene.SCENE_CATEGORY_DETAIL, manager.sceneStack.stack.peek().scene);
        // Six items: three articles, the Categories header and two subcategories.
        await("the category's articles", () -> {
            RecyclerView body = knowledge.findViewById(R.id.knowledge_category_detail_body);
            return body != null && body.getAdapter().getItemCount() == 6;
        });
        RecyclerView body = knowledge.findViewById(R.id.knowledge_category_detail_body);
        body.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        body.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < body.getChildCount(); i++) {
            View row = body.getChildAt(i);
            // Rows without a category label are expected to be TextViews themselves, such as the
            // article titles.
            TextView label = row.findViewById(R.id.knowledge_category_category_label);
            rows.add(label != null ? label.getText().toString() : ((TextView) row).getText().toString());
        }
        assertEquals(List.of("How do I pick up my car?", "What if I return the car late?", "Where do I return the car?",
                "Categories", "Picking up a car", "Returning a car"), rows);
        // A navigation icon on the detail toolbar means it shows an up button.
        assertNotNull(((androidx.appcompat.widget.Toolbar) knowledge.findViewById(R.id.knowledge_category_detail_toolbar)).getNavigationIcon());

        // A subcategory without children opens its article list.
        body.getChildAt(5).performClick();
        // Child 5 is Returning a car.
        assertEquals(Scene.SCENE_ARTICLE_LIST, manager.sceneStack.stack.peek().scene);
        await("the subcategory's articles", () -> {
            RecyclerView articles = knowledge.findViewById(R.id.knowledge_article_list_body);
            // Its two articles are the returns ones, in title order.
            return articles != null && articles.getAdapter().getItemCount() == 2;
        });
        RecyclerView articles = knowledge.findViewById(R.id.knowledge_article_list_body);
        articles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        articles.layout(0, 0, 1080, 4000);
        assertEquals("What if I return the car late?", ((TextView) articles.getChildAt(0)).getText().toString());
        assertEquals("Where do I return the car?", ((TextView) articles.getChildAt(1)).getText().toString());
    }

    @Test
    public void showMoreOpensTheArticleListThenAnArticleThenUpGoesHome() throws Exception {
        openHelpCentre();
        await("the categories", () -> knowledge.findViewById(R.id.knowledge_category_list) != null
                && categoryList().getAdapter().getItemCount() == 4);
        KnowledgeManager manager = knowledge.a.get();
        await("the category previews", () -> ((home.HomeScene) manager.sceneStack.stack.peek().presenter).presenter.groupsCache.size() == 4);
        RecyclerView categories = categoryList();
        // Child 2 is the Payments and fees header. Its summary row then sits at child 3.
        categories.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        categories = categoryList();
        categories.getChildAt(3).findViewById(R.id.knowledge_category_show_more_container).performClick();

        // Payments and fees has no subcategories: its four articles, one page of ten, so no more to load.
        assertEquals(Scene.SCENE_ARTICLE_LIST, manager.sceneStack.stack.peek().scene);
        ArticleListPresenter presenter = (ArticleListPresenter) manager.sceneStack.stack.peek().presenter;
        await("the category's articles", () -> presenter.currentLoader.isDone());
        // Four titles sorted, so the coupon article comes first.
        assertEquals(4, presenter.articles.size());
        assertTrue(!presenter.hasMorePages);
        RecyclerView articles = laidOut(knowledge.findViewById(R.id.knowledge_article_list_body));
        assertEquals(4, articles.getAdapter().getItemCount());
        assertEquals("Can I use a coupon?", ((TextView) articles.getChildAt(0)).getText().toString());

        // Child 1 is the card article, and the detail presenter's model carries that same article.
        articles.getChildAt(1).performClick();
        assertEquals(Scene.SCENE_ARTICLE_DETAIL, manager.sceneStack.stack.peek().scene);
        assertEquals("How do I update my card?", ((ArticleDetailPresenter) manager.sceneStack.stack.peek().presenter).model.article.getTitle());
        // Back pops only the detail scene, leaving the list that opened it.
        knowledge.onBackPressed();
        assertEquals(Scene.SCENE_ARTICLE_LIST, manager.sceneStack.stack.peek().scene);

        // The list's up button goes back as the back key does.
        shadowOf(Looper.getMainLooper()).idle();
        // The toolbar's up button is its ImageButton child. The loop keeps the last one it finds.
        Toolbar toolbar = knowledge.findViewById(R.id.knowledge_article_list_toolbar);
        View up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) up = toolbar.getChildAt(i);
        }
        up.performClick();
        // The list sat directly above home, so one up press lands on the home scene.
        assertEquals(Scene.SCENE_HOME, manager.sceneStack.stack.peek().scene);
    }

    @Test
    public void aPageLoadingAfterTheFirstKeepsTheListShownNotTheError() throws Exception {
        ArticleListPresenter presenter = openPaymentsArticleList();

        // Tasks run one at a time, so each load's answer is still queued when it is looked at.
        runTasksUntil(() -> presenter.currentLoader.promise != null);
        assertTrue(presenter.currentLoader.promise.isPending());
        // More is asked for while the first page loads; the second page starts once it is in.
        presenter.loadMore();
        // pageNumber reaches 2 only after the first page is in and the next load has started.
        runTasksUntil(() -> presenter.currentLoader.pageNumber == 2);
        assertTrue(presenter.currentLoader.promise.isPending());
        // While the second page is loading, the list body stays visible and the error view stays
        // gone.
        assertEquals(View.VISIBLE, knowledge.findViewById(R.id.knowledge_article_list_body).getVisibility());
        assertEquals(View.GONE, knowledge.findViewById(R.id.knowledge_error).getVisibility());
    }

    @Test
    public void backFromAnArticleShowsTheArticleListAgain() throws Exception {
        ArticleListPresenter presenter = openPaymentsArticleList();
        await("the category's articles", () -> presenter.currentLoader.isDone());
        // Opens the second article, then goes back at once.
        laidOut(knowledge.findViewById(R.id.knowledge_article_list_body)).getChildAt(1).performClick();
        knowledge.onBackPressed();
        // The idle runs the work that restores the list scene's views before their visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, knowledge.findViewById(R.id.knowledge_article_list_body).getVisibility());
        assertEquals(View.GONE, knowledge.findViewById(R.id.knowledge_indeterminate_progress).getVisibility());
    }

    /**
     * Repeats the clicks that open Payments and fees' article list and returns its presenter
     * without waiting for its load. This lets each caller choose how to wait.
     */
    private ArticleListPresenter openPaymentsArticleList() throws InterruptedException {
        openHelpCentre();
        await("the categories", () -> knowledge.findViewById(R.id.knowledge_category_list) != null
                && categoryList().getAdapter().getItemCount() == 4);
        KnowledgeManager manager = knowledge.a.get();
        await("the category previews", () -> ((home.HomeScene) manager.sceneStack.stack.peek().presenter).presenter.groupsCache.size() == 4);
        categoryList().getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        categoryList().getChildAt(3).findViewById(R.id.knowledge_category_show_more_container).performClick();
        return (ArticleListPresenter) manager.sceneStack.stack.peek().presenter;
    }

    /**
     * Each round runs exactly one queued main-looper task, or sleeps 20 ms when the queue is empty
     * so background threads can post. The condition is checked between tasks, catching states that
     * idle() would run straight past. There are at most 1000 rounds, and the final assert fails if
     * the condition never held.
     */
    private static void runTasksUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(20);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void searchFindsArticlesByTheirText() throws Exception {
        openHelpCentre();
        await("the categories", () -> knowledge.findViewById(R.id.knowledge_category_list) != null
                && categoryList().getAdapter().getItemCount() == 4);
        knowledge.findViewById(R.id.knowledge_home_search).performClick();
        android.widget.EditText field = knowledge.findViewById(R.id.knowledge_search_field);
        // onEditorAction hands IME_ACTION_SEARCH to the field's editor action listener, as
        // pressing the keyboard's search key would.
        field.setText("late fee");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ViewGroup results = knowledge.findViewById(R.id.knowledge_search_results);
        await("the results", () -> results.getChildCount() > 0);
        // Only the returns article's text speaks of a late fee.
        assertEquals(1, results.getChildCount());
        assertEquals("What if I return the car late?", ((TextView) results.getChildAt(0)).getText().toString());
    }

    @Test
    public void anUnreachableHelpCentreServerShowsTheErrorInsteadOfCategories() throws Exception {
        // The original server property is saved so the finally block can put it back for later
        // tests.
        String base = System.getProperty(ServerSettings.PROPERTY);
        int closedPort;
        // Port 0 lets the system pick a free port. The socket closes when the try block ends, so
        // connections to that port are refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ServerSettings.PROPERTY, "http://127.0.0.1:" + closedPort);
        try {
            openHelpCentre();
            // Online but every request fails: the error view, not the offline one.
            await("the error view", () -> knowledge.findViewById(R.id.knowledge_error) != null
                    && knowledge.findViewById(R.id.knowledge_error).getVisibility() == View.VISIBLE);
            // Failed requests while online raise the general error view, not the network one, and
            // leave no spinner.
            assertEquals(View.GONE, knowledge.findViewById(R.id.knowledge_network_error).getVisibility());
            assertEquals(View.GONE, knowledge.findViewById(R.id.knowledge_indeterminate_progress).getVisibility());
        } finally {
            System.setProperty(ServerSettings.PROPERTY, base);
        }
    }

    @Test
    public void offlineWithNothingLoadedShowsTheNetworkError() throws Exception {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Robolectric's connectivity shadow then reports no active network, so the app sees itself
        // as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openHelpCentre();
        // Offline requests are answered from what the session loaded before, here nothing.
        await("the network error view", () -> knowledge.findViewById(R.id.knowledge_network_error) != null
                && knowledge.findViewById(R.id.knowledge_network_error).getVisibility() == View.VISIBLE);
        // Only the network error shows.
        assertEquals(View.GONE, knowledge.findViewById(R.id.knowledge_error).getVisibility());
    }
}
