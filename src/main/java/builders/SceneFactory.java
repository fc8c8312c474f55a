// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge UI's scene views: the view the knowledge fragment shows for a scene's presenter.
package builders;

import android.view.LayoutInflater;

import app.articles.ArticleListAdapter;
import app.articles.ArticleListFragmentView;
import app.knowledge.home.CategoryAdapter;
import app.listing.ScrollController;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.articles.ArticleListPresenter;
import articledetail.ArticleDetailPresenter;
import articledetail.ArticleDetailView;
import app.knowledge.home.HomeFragment;
import base.SceneView;
import home.HomeScene;
import knowledge.category.detail.CategoryDetailAdapter;
import knowledge.category.detail.CategoryDetailFragment;
import knowledge.category.detail.CategoryDetailPresenter;
import presenter.Presenter;
import recycler.ScrollPositionListener;
import search.SearchPresenter;
import search.SearchView;

public class SceneFactory {
    public final Object imageProvider;

    public SceneFactory(Object imageProvider) {
        this.imageProvider = imageProvider;
    }

    /** The view of the presenter's scene; null for a scene without one here. */
    public SceneView create(Presenter<?> presenter, LayoutInflater inflater) {
        if (presenter instanceof HomeScene) {
            HomeScene home = (HomeScene) presenter;
            return new HomeFragment(home.presenter, new CategoryAdapter(inflater, home.presenter));
        }
        if (presenter instanceof CategoryDetailPresenter) {
            CategoryDetailPresenter detail = (CategoryDetailPresenter) presenter;
            return new CategoryDetailFragment(detail, new CategoryDetailAdapter(detail), new ScrollPositionListener());
        }
        if (presenter instanceof ArticleListPresenter) {
            ArticleListPresenter list = (ArticleListPresenter) presenter;
            return new ArticleListFragmentView(list, new ArticleListAdapter(list), new ScrollController(new LinearLayoutManager(inflater.getContext())));
        }
        if (presenter instanceof SearchPresenter) {
            return new SearchView((SearchPresenter) presenter);
        }
        if (presenter instanceof ArticleDetailPresenter) {
            return new ArticleDetailView((ArticleDetailPresenter) presenter);
        }
        return null;
    }
}
