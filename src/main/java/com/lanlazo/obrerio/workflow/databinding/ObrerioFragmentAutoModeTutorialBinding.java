// Generated view binding (view binding compiler output) for layout obrerio_fragment_auto_mode_tutorial, written by hand.
package com.lanlazo.obrerio.workflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lanletor.hyrecarandroid.R;

/**
 * Typed view holder for the auto mode tutorial layout: its root layout, continue button and
 * tutorial image, each found once by id.
 */
public final class ObrerioFragmentAutoModeTutorialBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button buttonContinue;
    public final ImageView image;

    private ObrerioFragmentAutoModeTutorialBinding(LinearLayout root, Button buttonContinue, ImageView image) {
        this.root = root;
        this.buttonContinue = buttonContinue;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ObrerioFragmentAutoModeTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added afterwards, so root is the inflated layout
        // itself rather than the parent; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.obrerio_fragment_auto_mode_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view under root. A missing id ends in a NullPointerException naming
     * it, so a layout edit that drops or renames a view fails here rather than at first use.
     */
    public static ObrerioFragmentAutoModeTutorialBinding bind(View root) {
        Button buttonContinue = (Button) root.findViewById(R.id.obrerioButtonContinue);
        if (buttonContinue == null) {
            throw new NullPointerException("Missing required view with ID: obrerioButtonContinue");
        }
        ImageView image = (ImageView) root.findViewById(R.id.obrerioTutorialImage);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: obrerioTutorialImage");
        }
        // The cast requires the layout's root element to be a LinearLayout; any other root throws
        // ClassCastException.
        return new ObrerioFragmentAutoModeTutorialBinding((LinearLayout) root, buttonContinue, image);
    }
}
