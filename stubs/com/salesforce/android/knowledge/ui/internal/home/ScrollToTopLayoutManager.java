// Stand-in (help-centre SDK, not served): the home list's layout manager: a vertical list that scrolls a row to the top.
package com.salesforce.android.knowledge.ui.internal.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollToTopLayoutManager extends LinearLayoutManager {
    public ScrollToTopLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }
}
