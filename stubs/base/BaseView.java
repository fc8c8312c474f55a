// Stand-in (help-centre SDK, not served): a scene view that gives its context.
package base;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
