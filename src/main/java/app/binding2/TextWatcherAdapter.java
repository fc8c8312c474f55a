/*
 * Forwards TextWatcher events to listeners that may each be absent. The before-change and change
 * listeners run when set. The inverse binding callback runs on each text change, and the
 * after-text listener runs once the edit is done. Every call is guarded, so any of them may be
 * null.
 */
package app.binding2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/** Adapts the {@link TextWatcher} callbacks to our custom interfaces. */
public final class TextWatcherAdapter implements TextWatcher {
  public final InverseBindingListener bindingCallback;
  public final TextViewBindings.AfterTextListener afterListener;
  public final TextViewBindings.BeforeTextListener beforeListener = null;
  public final TextViewBindings.TextChangedListener changeListener = null;

  public TextWatcherAdapter(
      InverseBindingListener bindingCallback,
      TextViewBindings.AfterTextListener afterListener) {
    this.bindingCallback = bindingCallback;
    this.afterListener = afterListener;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    if (beforeListener != null) {
      beforeListener.onBeforeChange();
    }
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    if (changeListener != null) {
      changeListener.onChanged();
    }
    // The binding callback fires in onTextChanged rather than afterTextChanged, right after the
    // change listener in the same event.
    if (bindingCallback != null) {
      bindingCallback.onChange();
    }
  }

  @Override
  public final void afterTextChanged(Editable s) {
    if (afterListener != null) {
      afterListener.afterTextChanged(s);
    }
  }
}
