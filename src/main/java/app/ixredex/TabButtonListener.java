/*
 * Turns a tab selection into a recorded user step by writing a description into the shared step of
 * a TouchedViewsProcessor and handing it, with the recorder, to the callback treated as a
 * StepSink. Callbacks a and c both capture the tab with HeapInternal and then report it, while b
 * does nothing. After each report the listener passes itself to the layout's k method.
 */
package app.ixredex;

import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;
import com.instabug.library.visualusersteps.a_2;

import usersteps.StepSink;

public final class TabButtonListener implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    public final a_2 stepsRecorder;
    public final TabLayout tabLayout;
    public final TouchedViewsProcessor.StepCallback callback;
    public final TouchedViewsProcessor processor;

    public TabButtonListener(TouchedViewsProcessor processor, TabLayout tabLayout, TouchedViewsProcessor.StepCallback callback, a_2 stepsRecorder) {
        this.processor = processor;
        this.tabLayout = tabLayout;
        this.callback = callback;
        this.stepsRecorder = stepsRecorder;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        HeapInternal.capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(tab);
        reportTabSelection(tab, tabLayout);
    }

    @Override
    public void b() {
    }

    @Override
    public void c(TabLayout.Tab tab) {
        HeapInternal.capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(tab);
        reportTabSelection(tab, tabLayout);
    }

    /**
     * The description is chosen by priority: non-empty tab.b text, then a saved icon bitmap from
     * tab.a when the layout is not private, then tab.g's content description, then "a button"; for
     * example, an empty b with a non-null a on a private layout falls through to the
     * content-description check.
     */
    public void reportTabSelection(TabLayout.Tab tab, TabLayout tabs) {
        if (tab != null) {
            if (!TextUtils.isEmpty(tab.b)) {
                processor.step.description = String.format("the button \"%s\"", tab.b.toString());
                ((StepSink) callback).addStep(stepsRecorder, processor.step);
            } else if (tab.a != null && !VisualUserStepsHelper.isPrivateView(tabs)) {
                // The tab only shows an icon, so its bitmap is saved and reported instead
                BitmapUtils.saveDrawableBitmap(tab.a, System.currentTimeMillis(),
                        new TabIconSaveCallback(processor, callback, stepsRecorder));
            } else if (!TextUtils.isEmpty(tab.g != null ? tab.g.getContentDescription() : null)) {
                processor.step.description = String.format("the button \"%s\"", tab.g != null ? tab.g.getContentDescription() : null);
                ((StepSink) callback).addStep(stepsRecorder, processor.step);
            } else {
                processor.step.description = "a button";
                ((StepSink) callback).addStep(stepsRecorder, processor.step);
            }
        } else {
            ((StepSink) callback).addStep(stepsRecorder, processor.step);
        }
        // Runs on every path, including a null tab, which records the step with whatever
        // description it already holds.
        tabs.k(this);
    }
}
