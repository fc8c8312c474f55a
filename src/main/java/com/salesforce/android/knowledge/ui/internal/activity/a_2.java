// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge UI's fragment host (R8 name a_2): adds the knowledge fragment to the bound activity
// and has it show the top scene whenever a scene is opened or closed.
package com.salesforce.android.knowledge.ui.internal.activity;

import androidx.fragment.app.Fragment;

import lifecycle.ActivityHolder;
import navigation2.SceneNavigator;
import scene.Scene;

public final class a_2 implements SceneNavigator.Listener {
    public static final String TAG = "KnowledgeFragment";

    /** Builder: the fragment factory. */
    public static final class c_2 {
        public KnowledgeFragment.a_2 a;
    }

    public final KnowledgeFragment.a_2 a;
    @SuppressWarnings("unchecked")
    public ActivityHolder<KnowledgeActivity> b = (ActivityHolder<KnowledgeActivity>) ActivityHolder.EMPTY;

    public a_2(c_2 builder) {
        this.a = builder.a;
    }

    /** Adds the knowledge fragment to the activity's content. */
    public void c(KnowledgeActivity activity, boolean animate) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, a.a(), TAG)
                .commitNow();
    }

    void showTopScene() {
        KnowledgeActivity activity = b.get();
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
