// Stand-in (help-centre SDK, not served): the base of a scene view shown in the knowledge fragment.
package base;

import android.os.Bundle;

public abstract class BaseFragment implements SceneView {
    public int getBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    public void saveState(Bundle state) {
    }

    @Override
    public void restoreState(Bundle state) {
    }
}
