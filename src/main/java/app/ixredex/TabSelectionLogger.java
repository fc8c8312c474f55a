/*
 * Logs a TAB_SELECT event through c_2 when callback a fires, tagged with the tab class name;
 * callback c only captures the tab with HeapInternal and b does nothing.
 */
package app.ixredex;

import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.library.visualusersteps.c_2;

public final class TabSelectionLogger implements TabLayout.BaseOnTabSelectedListener {

    public final String tabName;

    public TabSelectionLogger(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public void a(TabLayout.Tab tab) {
        HeapInternal.capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(tab);
        // The message joins tabName, " - ", the tab class simple name and " #" with d plus one, so
        // a d of 0 gives "#1".
        c_2.l().f("TAB_SELECT",
                tabName + " - " +
                        tab.getClass().getSimpleName() + " #" + (tab.d + 1),
                TabLayout.Tab.class.getName());
    }

    @Override
    public void b() {
    }

    @Override
    public void c(TabLayout.Tab tab) {
        HeapInternal.capture_com_google_android_material_tabs_TabLayout_OnTabSelectedListener_onTabSelected(tab);
    }
}
