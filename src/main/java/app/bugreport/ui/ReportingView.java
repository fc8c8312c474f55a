/*
 * View contract bound to a Fragment through the base view type. Its methods let a presenter read
 * the typed message, email, title and subtitle, fill or reset the form, show or clear attachments,
 * toggle the send button, and show progress, success, errors, warnings, toasts or a retry prompt;
 * getActivity, getContext and getLocalizedString give it Android context and string lookup by
 * integer key.
 */
package app.bugreport.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.model.Attachment;

import java.util.List;

public interface ReportingView extends BaseContract.View<Fragment> {
  void setTitle(String value);
  void showAttachmentError();
  void showTitledMessage(Spanned titleSpan, String message);
  void showMessage(Spanned spannedString);
  String getMessageText();
  String getEmailText();
  void setMessage(String message);
  void showEmptyState();
  void showAttachments(List<Attachment> attachments);
  void clearAttachments();
  void setSendButtonEnabled(boolean value);
  void showSuccess();
  void showError(String message);
  void showProgress();
  void resetForm();
  void hideProgress();
  void dismissDialog();
  void hideKeyboard();
  void finishView();
  String getTitleText();
  String getSubtitleText();
  Activity getActivity();
  void showAttachment(Attachment attachment);
  void showWarning(String message);
  void showToast(String value);
  void showRetry();
  Context getContext();
  String getLocalizedString(int key);
}
