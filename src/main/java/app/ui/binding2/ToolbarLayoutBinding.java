/*
 * Abstract data-binding base for a layout with a back button, a content container, a fragment
 * container and a BgcCheckrToolbar. It stores these four views and declares zero local observable
 * fields to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welvolin.bgc.BgcCheckrToolbar;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final LinearLayout contentContainer;

    public final FrameLayout fragmentContainer;

    public final BgcCheckrToolbar toolbar;

    public ToolbarLayoutBinding(Object _bindingComponent, View _root, ImageButton backButton, LinearLayout contentContainer, FrameLayout fragmentContainer, BgcCheckrToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.contentContainer = contentContainer;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

}
