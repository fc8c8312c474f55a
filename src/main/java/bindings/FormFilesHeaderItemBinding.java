// Generated view binding (view binding compiler output) for layout arg_forms_files_header_item, written by hand.
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroTextView;

/**
 * Holds the header row's count, subtitle and title views; the public constructor takes them as
 * given, with no lookup or null check.
 */
public final class FormFilesHeaderItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BelsaroTextView count;
    public final BelsaroTextView subtitle;
    public final BelsaroTextView title;

    public FormFilesHeaderItemBinding(ConstraintLayout root, BelsaroTextView count, BelsaroTextView subtitle, BelsaroTextView title) {
        this.root = root;
        this.count = count;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
