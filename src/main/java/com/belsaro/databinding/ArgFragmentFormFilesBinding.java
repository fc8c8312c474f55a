// Generated view binding (view binding compiler output) for layout arg_fragment_form_files, written by hand.
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belsaro.R;

/**
 * Typed references to the views of layout arg_fragment_form_files: two toolbar holders (back and
 * close), a field list and a done button. Its root is a plain LinearLayout, so any LinearLayout
 * root passes the cast in bind.
 */
public final class ArgFragmentFormFilesBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    /**
     * The back and close holders are ConstraintLayouts, not buttons, so a caller that wants a
     * click handler sets it on the holder itself.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarBackHolder;
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarCloseHolder;
    public final androidx.recyclerview.widget.RecyclerView fieldsRecyclerView;
    public final com.belsaro.ui.components.BelsaroBigButton doneButton;

    /**
     * Reached only through bind; every field it receives has already been checked to be non-null.
     */
    private ArgFragmentFormFilesBinding(android.widget.LinearLayout rootView, androidx.constraintlayout.widget.ConstraintLayout toolbarBackHolder, androidx.constraintlayout.widget.ConstraintLayout toolbarCloseHolder, androidx.recyclerview.widget.RecyclerView fieldsRecyclerView, com.belsaro.ui.components.BelsaroBigButton doneButton) {
        this.rootView = rootView;
        this.toolbarBackHolder = toolbarBackHolder;
        this.toolbarCloseHolder = toolbarCloseHolder;
        this.fieldsRecyclerView = fieldsRecyclerView;
        this.doneButton = doneButton;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ArgFragmentFormFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. When attachToParent is true, parent must be non-null before addView
        // is called.
        View root = inflater.inflate(R.layout.arg_fragment_form_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast in layout order. A layout missing both toolbarCloseHolder and doneButton reports
     * only toolbarCloseHolder, because the lookups stop at the first null.
     */
    public static ArgFragmentFormFilesBinding bind(View root) {
        androidx.constraintlayout.widget.ConstraintLayout toolbarBackHolder = (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.toolbarBackHolder);
        if (toolbarBackHolder == null) {
            throw new NullPointerException("Missing required view with ID: toolbarBackHolder");
        }
        androidx.constraintlayout.widget.ConstraintLayout toolbarCloseHolder = (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(R.id.toolbarCloseHolder);
        if (toolbarCloseHolder == null) {
            throw new NullPointerException("Missing required view with ID: toolbarCloseHolder");
        }
        androidx.recyclerview.widget.RecyclerView fieldsRecyclerView = (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.fieldsRecyclerView);
        if (fieldsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: fieldsRecyclerView");
        }
        com.belsaro.ui.components.BelsaroBigButton doneButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.doneButton);
        if (doneButton == null) {
            throw new NullPointerException("Missing required view with ID: doneButton");
        }
        // The cast needs a LinearLayout root; a root of any other type throws ClassCastException
        // here.
        return new ArgFragmentFormFilesBinding((android.widget.LinearLayout) root, toolbarBackHolder, toolbarCloseHolder, fieldsRecyclerView, doneButton);
    }
}
