// Stand-in (help-centre SDK, not served): a scene view with a toolbar.
package app.screens;

import androidx.appcompat.widget.Toolbar;

public interface ViewBase {
    Toolbar getToolbar();
}
