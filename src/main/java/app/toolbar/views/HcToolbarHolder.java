/*
 * Gives callers access to an HcToolbar held by the implementer.
 */
package app.toolbar.views;

import com.welvolin.uikit.main.HcToolbar;

public interface HcToolbarHolder {
    HcToolbar getHcToolbar();
}
