package app.forms2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.concurrent.AdapterFactories;
import kotlin.jvm.internal.Intrinsics;
import android.widget.EditText;

/**
 * Clear edit text focus on scroll start
 */
public final class FocusClearingScrollListener extends RecyclerView.OnScrollListener {
  public final View view;
  public final EditText editText;

  /**
   * @param view     view used to hide the soft keyboard, may be null
   * @param editText edit text whose focus is cleared
   */
  public FocusClearingScrollListener(View view, EditText editText) {
    this.view = view;
    this.editText = editText;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    super.onScrollStateChanged(recyclerView, newState);
    // This fires only when the user starts a drag, not on settling or idle.
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      View view = this.view;
      if (view != null) {
        AdapterFactories.hideKeyboard(view);
      }
      // editText is never null-checked, so it must be supplied; only the keyboard view may be
      // null.
      if (this.editText.isFocused()) {
        this.editText.clearFocus();
      }
    }
  }
}
