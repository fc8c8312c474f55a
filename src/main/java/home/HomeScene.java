// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// home scene: the home presenter (categories of the group's root category) of a manager.
package home;

import app.knowledge.home.CategoryColorShader;
import app.knowledge.home.HomePresenter;
import knowledge.ui.KnowledgeManager;
import presenter.Presenter;

public final class HomeScene implements Presenter<Object> {
    public static final class Builder {
        public final KnowledgeManager manager;
        public final String categoryGroup;
        public HomeColors colors;

        public Builder(KnowledgeManager manager, String categoryGroup) {
            this.manager = manager;
            this.categoryGroup = categoryGroup;
        }
    }

    public final HomePresenter presenter;

    public HomeScene(Builder builder) {
        HomePresenter.Config config = new HomePresenter.Config(builder.manager, builder.manager.settings.rootCategory);
        if (builder.colors != null) config.colorShader = new CategoryColorShader(builder.colors.color);
        this.presenter = new HomePresenter(config);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
    }
}
