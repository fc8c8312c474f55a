// Stand-in (help-centre SDK, not served): the collapsing toolbar of the category scenes (the header image with the title).
package com.salesforce.android.knowledge.ui.internal.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TintedCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public TintedCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public TintedCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
