package app.binding2;

import android.view.View;

/**
 * Binding helpers for plain {@link View}s.
 */
public final class ViewBindings {

  /**
   * Sets the click listener of the view and whether it is clickable.
   *
   * @param view of the listener to attach
   * @param clickListener to apply to the view
   * @param isClickable to add/remove click event propagation
   */
  public static void bindClickListener(
      View view,
      View.OnClickListener clickListener,
      boolean isClickable) {
    // Setting a listener normally makes the view clickable, so setClickable comes after it to keep
    // the requested value.
    view.setOnClickListener(clickListener);
    view.setClickable(isClickable);
  }
}
