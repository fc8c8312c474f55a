// Stand-in (help-centre SDK, not served): the base of a scene view bound to a presenter: its state goes through the instance-state
// methods and its toolbar's up button goes back (as the host activity's back does: the scene stack goes back).
package app.screens;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import base.SceneView;

public abstract class FragmentViewBase implements SceneView, ViewBase {
    public final PresenterBase<?> presenterBase;

    public FragmentViewBase(PresenterBase<?> presenter) {
        this.presenterBase = presenter;
    }

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract void onRestoreInstanceState(Bundle savedInstanceState);

    @Override
    public void saveState(Bundle state) {
        onSaveInstanceState(state);
    }

    @Override
    public void restoreState(Bundle state) {
        onRestoreInstanceState(state);
    }

    @Override
    public void onViewCreated() {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) return;
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> {
            android.content.Context context = v.getContext();
            while (!(context instanceof android.app.Activity) && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (context instanceof android.app.Activity) ((android.app.Activity) context).onBackPressed();
        });
    }
}
