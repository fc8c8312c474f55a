/*
 * Click handler for one option row: it records which position was picked, redraws the list, and
 * passes the chosen text to the adapter's listener.
 */
package com.instabug.survey.ui.step.mcq;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class OptionClickListener implements View.OnClickListener{

    public final OptionsAdapter adapter;
    public final int position;
    public final String answer;

    public OptionClickListener(OptionsAdapter adapter, int position, String answer) {
        this.adapter = adapter;
        this.position = position;
        this.answer = answer;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        // The selection is stored and the list redrawn before the listener runs, so the listener
        // sees the new highlight already in place.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onOptionSelected(answer);
    }
}
