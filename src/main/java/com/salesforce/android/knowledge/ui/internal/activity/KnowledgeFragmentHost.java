// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge UI's fragment host: adds the knowledge fragment to the bound activity
// and has it show the top scene whenever a scene is opened or closed.
package com.salesforce.android.knowledge.ui.internal.activity;

import androidx.fragment.app.Fragment;

import lifecycle.ActivityHolder;
import navigation2.SceneNavigator;
import scene.Scene;

public final class KnowledgeFragmentHost implements SceneNavigator.Listener {
    public static final String TAG = "KnowledgeFragment";

    /** Builder: the fragment factory. */
    public static final class Builder {
        public KnowledgeFragment.a_2 fragmentFactory;
    }

    public final KnowledgeFragment.a_2 fragmentFactory;
    @SuppressWarnings("unchecked")
    public ActivityHolder<KnowledgeActivity> activityHolder = (ActivityHolder<KnowledgeActivity>) ActivityHolder.EMPTY;

    public KnowledgeFragmentHost(Builder builder) {
        this.fragmentFactory = builder.fragmentFactory;
    }

    /** Adds the knowledge fragment to the activity's content. */
    public void addFragment(KnowledgeActivity activity, boolean animate) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragmentFactory.a(), TAG)
                .commitNow();
    }

    void showTopScene() {
        KnowledgeActivity activity = activityHolder.get();
        if (activity == null) return;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof KnowledgeFragment) ((KnowledgeFragment) fragment).showTopScene();
    }

    @Override
    public void onSceneOpened(Scene from, Scene to) {
        showTopScene();
    }

    @Override
    public void onSceneClosed(Scene from, Scene to) {
        showTopScene();
    }
}
