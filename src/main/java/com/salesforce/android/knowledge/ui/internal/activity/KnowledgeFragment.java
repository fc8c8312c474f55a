// Stand-in (help-centre SDK, not served; beside the tree files it names, so it sits in src/main/java): the
// knowledge UI's fragment: shows the view of the scene on top of the manager's scene stack,
// keeping each scene's view state in its stack entry.
package com.salesforce.android.knowledge.ui.internal.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import base.SceneView;
import knowledge.ui.KnowledgeManager;
import navigation2.SceneStack;

public class KnowledgeFragment extends Fragment {
    /** Makes the fragment the host adds. */
    public static final class a_2 {
        public KnowledgeFragment a() {
            return new KnowledgeFragment();
        }
    }

    public FrameLayout container;
    public SceneStack.SceneEntry shownEntry;
    public SceneView shownView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        return container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        showTopScene();
    }

    @Override
    public void onDestroyView() {
        dropShownView();
        container = null;
        super.onDestroyView();
    }

    KnowledgeManager manager() {
        if (!(getActivity() instanceof KnowledgeActivity)) return null;
        return ((KnowledgeActivity) getActivity()).a.get();
    }

    /** Shows the view of the scene on top of the stack, if it is not shown yet. */
    public void showTopScene() {
        KnowledgeManager manager = manager();
        if (container == null || manager == null) return;
        SceneStack.SceneEntry top = manager.sceneStack.stack.peek();
        if (top == shownEntry) return;
        dropShownView();
        if (top == null) return;
        SceneView view = manager.sceneFactory.create(top.presenter, getLayoutInflater());
        shownEntry = top;
        shownView = view;
        if (view != null) {
            View content = view.onCreateView(getLayoutInflater(), container, top.extras);
            container.addView(content);
            view.onViewCreated();
            view.restoreState(top.extras);
        }
    }

    void dropShownView() {
        if (shownView != null) {
            shownView.saveState(shownEntry.extras);
            shownView.onDestroyView();
        }
        if (container != null) container.removeAllViews();
        shownView = null;
        shownEntry = null;
    }
}
