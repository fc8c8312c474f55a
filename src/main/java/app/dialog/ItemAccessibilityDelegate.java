/*
 * Accessibility delegate for a dialog item's description view: after the base setup of the node
 * info, it picks a fixed description by the item's identifier, inserting the adapter's app name
 * for some, and passes it to info.H.
 */
package app.dialog;

import android.view.View;

import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

public final class ItemAccessibilityDelegate extends y1.a_2 {
  public final DialogItemAdapter adapter;

  public final InstabugDialogItem item;

  public ItemAccessibilityDelegate(DialogItemAdapter adapter, InstabugDialogItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, z1.f_2 info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    DialogItemAdapter adapter2 = adapter;
    InstabugDialogItem item2 = item;
    String accessibilityDescription = "";
    // Identifiers 0, 1, 3 and 5 have texts; any other leaves the empty string. With an app label
    // of MyApp, identifier 5 yields "Request a new feature for MyApp"; with no context the name
    // part is empty.
    switch (item2.getIdentifier()) {
      case 0:
        accessibilityDescription = String.format("Something in %s is broken or doesn’t work as expected", adapter2.getAppName());
        break;
      case 1:
        accessibilityDescription = String.format("New ideas or enhancements for %s", adapter2.getAppName());
        break;
      case 3:
        accessibilityDescription = "Help, support and other inquiries";
        break;
      case 5:
        accessibilityDescription = String.format("Request a new feature for %s", adapter2.getAppName());
        break;
    }
    info.H(accessibilityDescription);
  }
}
