package app.binding2;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

import com.heapanalytics.android.internal.HeapInternal;

/**
 * Binding helpers for {@link CompoundButton} widgets.
 */
public final class CompoundButtonBindings {

  /**
   * Sets whether the {@link CompoundButton} is checked, only when the state differs from the
   * current one.
   *
   * @param view the {@link CompoundButton} to change.
   * @param checked the new checked state.
   *
   * @see CompoundButton#setChecked(boolean)
   */
  public static void setCheckedIfChanged(
      CompoundButton view,
      boolean checked) {
    // Skipping an unchanged state avoids firing the checked listener, which would otherwise notify
    // the binding and could loop back into this setter.
    if (view.isChecked() != checked) {
      HeapInternal.instrument_android_widget_CompoundButton_setChecked(view, checked);
    }
  }

  /**
   * Sets a listener that reports changes of the checked property to the given callback, or
   * removes the listener when the callback is null.
   *
   * @param view the {@link CompoundButton} which is changing.
   * @param callback the {@link InverseBindingListener} to attach to the checked property.
   */
  public static void bindOnCheckedChanged(
      CompoundButton view,
      InverseBindingListener callback) {
    // A null callback gives a null listener, which removes the current one.
    CompoundButton.OnCheckedChangeListener listener =
        callback == null ? null : new CheckedChangeListener(callback);
    // The setter goes through the Heap hook so analytics can observe the listener.
    HeapInternal.instrument_android_widget_CompoundButton_setOnCheckedChangeListener(view, listener);
  }
}
