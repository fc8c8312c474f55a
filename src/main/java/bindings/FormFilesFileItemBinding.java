// Generated view binding (view binding compiler output) for layout arg_forms_files_file_item, written by hand.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Holds the views of one file row, each looked up once by bind; the constructor is private, so
 * bind (directly or through inflate) is the only way to build one.
 */
public final class FormFilesFileItemBinding implements ViewBinding {
    /**
     * The row's top view, returned by getRoot; bind casts the given view to ConstraintLayout, so a
     * layout with another top view type fails with ClassCastException.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final BelsaroTextView fileNameText;
    public final AppCompatImageView icon;
    public final ProgressBar progressIndicator;
    public final AppCompatImageView removeButton;
    public final BelsaroTextView statusText;

    private FormFilesFileItemBinding(ConstraintLayout root, ConstraintLayout container, BelsaroTextView fileNameText, AppCompatImageView icon, ProgressBar progressIndicator, AppCompatImageView removeButton, BelsaroTextView statusText) {
        this.root = root;
        this.container = container;
        this.fileNameText = fileNameText;
        this.icon = icon;
        this.progressIndicator = progressIndicator;
        this.removeButton = removeButton;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with the parent's layout params but attachToRoot false, so the caller must add the
     * returned root to the parent itself.
     */
    public static FormFilesFileItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.arg_forms_files_file_item, parent, false));
    }

    /**
     * Looks up each child in turn; the first missing ID throws NullPointerException naming that
     * ID, so a layout edit that drops or renames a view fails here instead of at first use. Each
     * lookup is cast to its expected type, so a view of another type throws ClassCastException.
     */
    public static FormFilesFileItemBinding bind(View root) {
        ConstraintLayout container = (ConstraintLayout) root.findViewById(R.id.formFilesFileContainer);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: formFilesFileContainer");
        }
        BelsaroTextView fileNameText = (BelsaroTextView) root.findViewById(R.id.formFilesFileNameText);
        if (fileNameText == null) {
            throw new NullPointerException("Missing required view with ID: formFilesFileNameText");
        }
        AppCompatImageView icon = (AppCompatImageView) root.findViewById(R.id.formFilesFileIcon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: formFilesFileIcon");
        }
        ProgressBar progressIndicator = (ProgressBar) root.findViewById(R.id.formFilesFileProgressIndicator);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: formFilesFileProgressIndicator");
        }
        AppCompatImageView removeButton = (AppCompatImageView) root.findViewById(R.id.formFilesFileRemoveButton);
        if (removeButton == null) {
            throw new NullPointerException("Missing required view with ID: formFilesFileRemoveButton");
        }
        BelsaroTextView statusText = (BelsaroTextView) root.findViewById(R.id.formFilesFileStatusText);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: formFilesFileStatusText");
        }
        return new FormFilesFileItemBinding((ConstraintLayout) root, container, fileNameText, icon, progressIndicator, removeButton, statusText);
    }
}
