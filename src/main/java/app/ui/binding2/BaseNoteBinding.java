/*
 * Abstract binding base for a note layout: it holds references to an action button, three text
 * views and a divider, and leaves rebinding to subclasses such as NoteBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseNoteBinding extends ViewDataBinding {
    public BaseNoteBinding(Object bindingComponent, View view, MaterialButton actionButton, TextView description, View divider, TextView note, TextView title) {
        // Zero local field slots, so this layout observes no LiveData.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.description = description;
        this.divider = divider;
        this.note = note;
        this.title = title;
    }

    public final MaterialButton actionButton;
    public final TextView description;
    public final View divider;
    public final TextView note;
    public final TextView title;
}
