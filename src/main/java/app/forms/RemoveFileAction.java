/*
 * Captures a FormFilesFragment and a file location as a no-argument action; invoking it asks the
 * fragment's view model to remove that file and returns Unit.
 */
package app.forms;

import kotlin.Unit;
import com.belsaro.ui.features.forms.FormFilesFragment;
import forms.FileLocation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RemoveFileAction extends Lambda implements Function0 {
  public final FormFilesFragment fragment;
  public final FileLocation entry;

  public RemoveFileAction(FormFilesFragment fragment, FileLocation entry) {
    super(0);
    this.fragment = fragment;
    this.entry = entry;
  }

  @Override
  public final Object invoke() {
    FormFilesFragment formFilesFragment = fragment;
    formFilesFragment.getViewModel().removeFile(entry);
    return Unit.INSTANCE;
  }
}
