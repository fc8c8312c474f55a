/*
 * Presenter for a DialogView that only hands the view to the base presenter and adds no behavior.
 */
package app.dialog;

import com.instabug.library.core.ui.BasePresenter;

public final class DialogPresenter extends BasePresenter {
  public DialogPresenter(DialogView view) {
    super(view);
  }
}
