package app.binding2;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletor.hyrecarandroid.R;

/**
 * Binding helpers for {@link TextView} and its subclasses, including
 * {@link android.widget.EditText}.
 */
public final class TextViewBindings{

  /**
   * Sets the text only when it differs from the current one. A {@link Spanned} value is
   * compared with {@code equals}, any other value character by character.
   *
   * @param view the {@link TextView} to change.
   * @param text the new text to display.
   *
   * @see TextView#setText(CharSequence)
   */
  public static void setText(TextView view, CharSequence text) {
    setTextIfChanged(view, text);
  }

  /** The same as {@link #setText(TextView, CharSequence)}. */
  public static void setTextIfChanged(TextView view, CharSequence text) {
    final CharSequence old = view.getText();
    // The same instance, or null when the view is already empty, needs no update.
    if (text == old || (text == null && old.length() == 0)) {
      return;
    }
    // Spanned text is compared with equals so that differences in spans still count as a change.
    if (text instanceof Spanned && text.equals(old)) {
      return;
    }

    // For plain text only the characters are compared. For example, "ab" against "ab" returns
    // early, while "ab" against "ac" stops at index 1 and sets the text.
    if (!(text instanceof Spanned)) {
      final int bufferState = text == null ? 1 : 0;
      final int contentState = old == null ? 1 : 0;
      boolean lengthMatch = true;
      // Both must be null or both non-null before the lengths and characters are compared.
      if (bufferState == contentState) {
        final int len = text.length();
        lengthMatch = len == old.length();
        if (lengthMatch) {
          boolean match = true;
          for (int i = 0; i < len; i++) {
            if (text.charAt(i) != old.charAt(i)) {
              match = false;
              break;
            }
          }
          if (match) {
            return;
          }
        }
      }
    }

    // Reached only when the text really differs, so an unchanged value does not restart the
    // watchers.
    HeapInternal.suppress_android_widget_TextView_setText(view, text);
  }

  /**
   * Replaces the text watcher stored in the view's tag with one that forwards to the given
   * listener and callback, or removes it when both are null.
   */
  public static void bindTextWatcher(
      TextView view,
      AfterTextListener afterTextListener,
      InverseBindingListener callback) {
    // The watcher stays null when there is nothing to forward, which leaves the view without one.
    TextWatcherAdapter watcher = null;
    if (afterTextListener != null || callback != null) {
      watcher = new TextWatcherAdapter(callback,
          afterTextListener);
    }

    int flags = TextBindingDefaults.DEFAULT_FLAGS;

    // The current watcher is kept in the view tag so that the next call can detach it and watchers
    // do not pile up.
    final Object oldTag = view.getTag(R.id.textWatcher);
    final TextWatcher newValue = watcher;
    // The tag is updated before the listeners are swapped, so a null watcher also clears the tag.
    view.setTag(R.id.textWatcher, newValue);
    final TextWatcher oldValue = (TextWatcher) oldTag;
    if (oldValue != null) {
      view.removeTextChangedListener(oldValue);
    }
    if (newValue != null) {
      HeapInternal.instrument_android_widget_TextView_addTextChangedListener(view, newValue);
    }

  }

  /**
   * Fails if getText returns null.
   */
  public static String getTextString(TextView view) {
    return view.getText().toString();
  }


  /**
   * Callback invoked after the text changed.
   *
   * @see TextWatcher#afterTextChanged(Editable)
   */
  public interface AfterTextListener {
    /**
     * This method is called to notify you that, somewhere within text, the
     * text has been changed.
     */
    void afterTextChanged(Editable s);
  }

  /**
   * Callback invoked when the text changes.
   *
   * @see TextWatcher#onTextChanged(CharSequence, int, int, int)
   */
  public interface TextChangedListener {
    /**
     * Called when the text changes.
     */
    void onChanged();
  }

  /**
   * Callback invoked before the text changes.
   *
   * @see TextWatcher#beforeTextChanged(CharSequence, int, int, int)
   */
  public interface BeforeTextListener {
    /**
     * Called before the text changes.
     */
    void onBeforeChange();
  }
}
