/*
 * Abstract base holding the back button, fragment container and title views of the host layout;
 * the 0 passed up declares no observed local fields.
 */
package views.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BackTitleHostBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final FrameLayout hostFragment;

    public final TextView title;

    public BackTitleHostBinding(Object _bindingComponent, View _root, ImageView backButton, FrameLayout hostFragment, TextView title) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.hostFragment = hostFragment;
        this.title = title;
    }

}
