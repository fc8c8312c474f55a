/*
 * Restores the copy-to-clipboard controls of an error details fragment: it re-enables the copy
 * button, hides the copied badge by setting its alpha to zero, and retints the button icon.
 * ClipboardBadgeTimerTask posts it to the UI thread, since it touches views.
 */
package app.errordetails;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.features.common.error.ErrorDetailsFragment;
import androidx.core.content.ContextCompat;

public final class ClipboardBadgeUpdater implements Runnable {
  public final ErrorDetailsFragment fragment;

  public ClipboardBadgeUpdater(ErrorDetailsFragment errorDetailsFragment) {
    this.fragment = errorDetailsFragment;
  }

  public void run() {
    // Posted before the view was destroyed, it has no views left to restore.
    if (this.fragment.getView() == null) {
      return;
    }
    ((ImageView) this.fragment.findCachedViewById(R.id.btn_copy_to_clipboard)).setEnabled(true);
    ((BelsaroTextView) this.fragment.findCachedViewById(R.id.copied_to_clipboard_badge)).setAlpha(0.0f);
    // Tints the copy button back to grey.
    ImageView imageView = (ImageView) this.fragment.findCachedViewById(R.id.btn_copy_to_clipboard);
    Drawable drawable = imageView.getDrawable();
    // ContextCompat resolves the color resource against the fragment's context, and requireContext
    // throws IllegalStateException if the fragment has none.
    int color = ContextCompat.getColor(this.fragment.requireContext(), R.color.arg_colorGrey30);
    androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
  }
}
