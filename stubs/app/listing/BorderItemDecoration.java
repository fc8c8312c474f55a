// Stand-in (help-centre SDK, not served): draws a border drawable below each row of the article list.
package app.listing;

import android.graphics.drawable.Drawable;

public class BorderItemDecoration extends recycler.BorderItemDecoration {
    public BorderItemDecoration(Drawable border) {
        super(border);
    }
}
