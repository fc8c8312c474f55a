/*
 * Gives one list row an accessibility description taken from the host activity's item list at a
 * fixed position, and marks that row clickable.
 */
package app.bugreport.ui2;

import android.view.View;

import app.accessibility.BaseAccessibilityDelegate;

import app.accessibility.info.NodeInfo;

import app.items.TextItem;

import com.instabug.bug.view.reporting.BugReportActivity;

import java.util.List;

public final class ListItemAccessibilityDelegate extends BaseAccessibilityDelegate {
    public final BugReportActivity host;

    public final int position;

    public ListItemAccessibilityDelegate(BugReportActivity bugReportActivity, int i) {
        this.host = bugReportActivity;
        this.position = i;
    }

    @Override 
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfo nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        List<TextItem> list = this.host.items;
        if (list != null) {
            // The item's level is passed to getString as a string resource id, so position must be
            // a valid index into items; when items is null only the base class defaults apply.
            nodeInfo.setContentDescription(this.host.getString(
                    list.get(this.position).level));
            nodeInfo.setClickable(true);
        }
    }
}
