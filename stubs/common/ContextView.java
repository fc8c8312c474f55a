// Stand-in (help-centre SDK, not served): a view that gives its context.
package common;

import android.content.Context;

public interface ContextView {
    Context getContext();
}
