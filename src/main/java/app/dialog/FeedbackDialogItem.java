/*
 * Dialog item subclass that declares nothing, so it behaves exactly like its parent type.
 */
package app.dialog;

import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;

public final class FeedbackDialogItem extends InstabugDialogItem {
}
