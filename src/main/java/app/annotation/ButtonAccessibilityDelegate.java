package app.annotation;

import android.view.View;

import accessibility.AccessibilityDelegateBase;
import nodeinfo.NodeInfo;

// Announces the host view to accessibility services as a button.
public final class ButtonAccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfo info) {
        // The base class fills in the node first, so the role description is added on top of its
        // values.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setRoleDescription("Button");
    }
}
