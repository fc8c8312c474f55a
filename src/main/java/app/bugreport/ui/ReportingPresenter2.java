/*
 * Presenter contract built on the base presenter contract, whose view drives it through hooks such
 * as onStart, onViewReady, onActivityResult and restoreState, and which handles the draft comment,
 * email, attachments, capture, preview and sending of a report.
 */
package app.bugreport.ui;

import android.content.Intent;
import android.os.Bundle;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.model.Attachment;

public interface ReportingPresenter2 extends BaseContract.Presenter {
  void onStart();
  String getTitle();
  boolean canSubmit();
  void discardDraft();
  void dismiss();
  void sendReport();
  void attachFile(String path);
  void addAttachment(Attachment attachment);
  void clearDraft();
  void showPreview();
  void hideAttachments();
  void reportEvent(String type, String eventParam);
  void setComment(String comment);
  void setEmail(String email);
  void startCapture();
  void onViewReady();
  void onActivityResult(int requestCode, int resultCode, Intent data);
  void getEmail();
  String getComment();
  void restoreState(Bundle savedState);
}
