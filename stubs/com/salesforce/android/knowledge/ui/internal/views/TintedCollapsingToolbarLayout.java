// Stand-in (help-centre SDK, not served): the collapsing toolbar of the category scenes (the header image with the title).
package com.salesforce.android.knowledge.ui.internal.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TintedCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public TintedCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public TintedCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tints the toolbar's icons (navigation, overflow) and the collapsed title with one colour. */
    public void setToolbarTint(int color) {
        setCollapsedTitleTextColor(color);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) {
                Toolbar toolbar = (Toolbar) child;
                Drawable navigation = toolbar.getNavigationIcon();
                if (navigation != null) navigation.mutate().setTint(color);
                Drawable overflow = toolbar.getOverflowIcon();
                if (overflow != null) overflow.mutate().setTint(color);
            }
        }
    }
}
