/*
 * Wraps a call to the presenter's view finishActivity as a Runnable, so finishing can be handed to
 * anything that accepts a Runnable.
 */
package app.dialog;

public final class FinishActivityRunnable implements Runnable {
  public final DialogActivityPresenter presenter;

  public FinishActivityRunnable(DialogActivityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    presenter.view.finishActivity();
  }
}
