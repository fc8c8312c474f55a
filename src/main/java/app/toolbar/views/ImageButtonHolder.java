/*
 * Gives callers access to an ImageButton held by the implementer.
 */
package app.toolbar.views;

import android.widget.ImageButton;

public interface ImageButtonHolder {
    ImageButton getImageButton();
}
