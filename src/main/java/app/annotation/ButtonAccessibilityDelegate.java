/*
 * Adds a "Button" role description on top of the default accessibility node info of its host view.
 */
package app.annotation;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

// Announces the host view to accessibility services as a button.
public final class ButtonAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Runs first so the default fields are filled in before the role is added.
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setRoleDescription("Button");
    }
}
