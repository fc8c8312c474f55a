// Stand-in (help-centre SDK, not served): the article group of a category whose articles could not be loaded.
package category;

import java.util.ArrayList;

import model.ArticleGroup;

public final class EmptyArticleGroup extends ArticleGroup {
    public EmptyArticleGroup() {
        super(new ArrayList<>(), false, false);
    }
}
