// Stand-in (help-centre SDK, not served): what the knowledge fragment needs of a scene's view: its Android view, made and dropped
// with the scene, and its saved state.
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface SceneView {
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState);

    void onDestroyView();

    /** After onCreateView: the view is in its container. */
    default void onViewCreated() {
    }

    void saveState(Bundle state);

    void restoreState(Bundle state);
}
