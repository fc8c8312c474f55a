/*
 * Gives callers access to an ActionToolbar held by the implementer.
 */
package app.toolbar.views;

import com.welvolin.uikit.main.ActionToolbar;

public interface ActionToolbarHolder {
    ActionToolbar getActionToolbar();
}
