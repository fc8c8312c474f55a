// Generated view binding (view binding compiler output) for layout obrerio_fragment_manual_review, written by hand.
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
 * Holds the manual review layout's views: a root LinearLayout, a preview image, and confirm and
 * retake buttons. The constructor is private, so instances come only from inflate or bind.
 */
public final class ObrerioFragmentManualReviewBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imagePreview;
    public final Button buttonConfirmImage;
    public final Button buttonRetake;

    private ObrerioFragmentManualReviewBinding(LinearLayout root, ImageView imagePreview, Button buttonConfirmImage,
            Button buttonRetake) {
        this.root = root;
        this.imagePreview = imagePreview;
        this.buttonConfirmImage = buttonConfirmImage;
        this.buttonRetake = buttonRetake;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates without attaching and adds the view only when asked, so bind always sees the
     * layout's own root. With attachToParent true, parent must be non-null or addView throws.
     */
    public static ObrerioFragmentManualReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.obrerio_fragment_manual_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child by id and throws a NullPointerException naming the first one
     * missing. The root is cast to LinearLayout, so a root of any other type fails with
     * ClassCastException.
     */
    public static ObrerioFragmentManualReviewBinding bind(View root) {
        ImageView imagePreview = (ImageView) root.findViewById(R.id.obrerioImagePreview);
        if (imagePreview == null) {
            throw new NullPointerException("Missing required view with ID: obrerioImagePreview");
        }
        Button buttonConfirmImage = (Button) root.findViewById(R.id.obrerioButtonConfirmImage);
        if (buttonConfirmImage == null) {
            throw new NullPointerException("Missing required view with ID: obrerioButtonConfirmImage");
        }
        Button buttonRetake = (Button) root.findViewById(R.id.obrerioButtonRetake);
        if (buttonRetake == null) {
            throw new NullPointerException("Missing required view with ID: obrerioButtonRetake");
        }
        return new ObrerioFragmentManualReviewBinding((LinearLayout) root, imagePreview, buttonConfirmImage, buttonRetake);
    }
}
