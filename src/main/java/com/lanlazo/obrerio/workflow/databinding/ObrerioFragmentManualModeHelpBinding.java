// Generated view binding (view binding compiler output) for layout obrerio_fragment_manual_mode_help, written by hand.
package com.lanlazo.obrerio.workflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lanletor.hyrecarandroid.R;

/**
 * Typed view holder for the manual mode help layout: its root layout and its continue button.
 */
public final class ObrerioFragmentManualModeHelpBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button buttonContinue;

    private ObrerioFragmentManualModeHelpBinding(LinearLayout root, Button buttonContinue) {
        this.root = root;
        this.buttonContinue = buttonContinue;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ObrerioFragmentManualModeHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand means bind always receives the
        // layout's own root; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.obrerio_fragment_manual_mode_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The button id is the same one the auto mode tutorial uses; the lookup searches only under
     * root, so each binding finds the button in its own layout.
     */
    public static ObrerioFragmentManualModeHelpBinding bind(View root) {
        Button buttonContinue = (Button) root.findViewById(R.id.obrerioButtonContinue);
        if (buttonContinue == null) {
            throw new NullPointerException("Missing required view with ID: obrerioButtonContinue");
        }
        // The cast requires the layout's root element to be a LinearLayout, otherwise
        // ClassCastException.
        return new ObrerioFragmentManualModeHelpBinding((LinearLayout) root, buttonContinue);
    }
}
