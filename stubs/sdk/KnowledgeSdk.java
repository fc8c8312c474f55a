// Stand-in (help-centre SDK, not served): the knowledge UI as its client opens it.
package sdk;

import android.app.Activity;

public interface KnowledgeSdk {
    interface CloseListener {
        void onClose();
    }

    void launch(Activity activity);
}
