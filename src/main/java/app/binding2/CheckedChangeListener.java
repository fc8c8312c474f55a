/*
 * Bridges a compound button's checked-change events to data binding. Each change goes first to the
 * delegate, when one is set, and then to the inverse binding callback.
 */
package app.binding2;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final CompoundButton.OnCheckedChangeListener delegate = null;
  public final InverseBindingListener changeCallback;

  public CheckedChangeListener(InverseBindingListener changeCallback) {
    this.changeCallback = changeCallback;
  }

  @Override
  public final void onCheckedChanged(CompoundButton view, boolean checked) {
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = delegate;
    if (onCheckedChangeListener != null) {
      onCheckedChangeListener.onCheckedChanged(view, checked);
    }
    // The callback runs on every change, whether or not a delegate ran first.
    this.changeCallback.onChange();
  }
}
