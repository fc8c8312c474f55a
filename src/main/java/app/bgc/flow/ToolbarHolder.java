/*
 * Lets callers obtain a BgcCheckrToolbar without depending on the implementing class.
 */
package app.bgc.flow;

import com.welvolin.bgc.BgcCheckrToolbar;

public interface ToolbarHolder {
   BgcCheckrToolbar getToolbar();
}
