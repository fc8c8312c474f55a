// Stand-in (help-centre SDK, not served): a menu item's drawing style that draws its icon.
package render;

import android.content.Context;
import android.graphics.drawable.Drawable;

import menu.MenuItem;
import style.RenderStyle;

public interface IconRenderer extends RenderStyle {
    Drawable render(Context context, MenuItem item);
}
