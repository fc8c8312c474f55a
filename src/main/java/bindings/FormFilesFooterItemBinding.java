// Generated view binding (view binding compiler output) for layout arg_forms_files_footer_item, written by hand.
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroTextView;

/**
 * Holds the footer row's views; there is no bind or inflate here, so the caller finds the views
 * and passes them to the public constructor, and nothing checks them for null.
 */
public final class FormFilesFooterItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BelsaroTextView maxReachedView;
    public final ConstraintLayout newFileUploadButton;
    public final BelsaroTextView newFileUploadLabel;

    public FormFilesFooterItemBinding(ConstraintLayout root, BelsaroTextView maxReachedView, ConstraintLayout newFileUploadButton, BelsaroTextView newFileUploadLabel) {
        this.root = root;
        this.maxReachedView = maxReachedView;
        this.newFileUploadButton = newFileUploadButton;
        this.newFileUploadLabel = newFileUploadLabel;
    }

    /**
     * Returns whatever root the caller passed to the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
