// Stand-in (help-centre SDK, not served): the scenes the knowledge UI navigates between.
package scene;

public enum Scene {
    SCENE_NONE, SCENE_HOME, SCENE_CATEGORY_DETAIL, SCENE_ARTICLE_LIST, SCENE_ARTICLE_DETAIL, SCENE_SEARCH
}
