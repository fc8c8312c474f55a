/*
 * Base type for the profile image screen binding. It exposes the footer and continue buttons, the
 * cancel and preview images, the preview layout, three text views, the included error view binding
 * and a toolbar, along with the ProfileImageViewModel they are bound to. The subclass implements
 * setViewModel and the rebinding; this class only stores the references passed to its constructor.
 */
package zalrivel.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welvolin.uikit.main.HcToolbar;

import profile.image.ProfileImageViewModel;

public abstract class ProfileImageBinding extends ViewDataBinding {

    public final MaterialButton footerButton;

    public final ImageView cancelButton;

    public final MaterialButton continueButton;

    public final TextView detailListText;

    public final TextView detailTitle;

    public final TextView caption;

    public final ImageView previewImage;

    public final RelativeLayout previewLayout;

    public final ErrorViewBinding errorView;

    public final HcToolbar toolbar;

    /**
     * Set through the subclass's setViewModel, which also flags the binding for a rebind.
     */
    public ProfileImageViewModel viewModel;

    public ProfileImageBinding(Object _bindingComponent, View _root, MaterialButton footerButton,
                               ImageView cancelButton, MaterialButton continueButton, TextView detailListText,
                               TextView detailTitle, TextView caption, ImageView previewImage,
                               RelativeLayout previewLayout, ErrorViewBinding errorView, HcToolbar toolbar) {
        // 4 observable slots: isLoading in two slots, profileImageData and the included error
        // view.
        super(_bindingComponent, _root, 4);
        this.footerButton = footerButton;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.detailListText = detailListText;
        this.detailTitle = detailTitle;
        this.caption = caption;
        this.previewImage = previewImage;
        this.previewLayout = previewLayout;
        this.errorView = errorView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ProfileImageViewModel viewModel);
}
