// Generated view binding (view binding compiler output) for layout arg_fragment_form, written by hand.
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belsaro.R;

/**
 * Typed references to the views of layout arg_fragment_form, looked up once in bind so callers
 * never search by id again. The layout holds both a form (field list, error box, submit button)
 * and an already-filled view with its own done button; this class sets no visibility, so which one
 * shows is up to the caller.
 */
public final class ArgFragmentFormBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot with its concrete type. bind casts the inflated
     * root to TouchInterceptingLinearLayout, so a layout with any other root type fails there with
     * ClassCastException.
     */
    private final com.belsaro.ui.components.TouchInterceptingLinearLayout rootView;
    public final com.belsaro.ui.components.BelsaroNavigationBar navigationBar;
    public final android.widget.LinearLayout contentView;
    public final androidx.recyclerview.widget.RecyclerView fieldsRecyclerView;
    public final com.belsaro.ui.components.BelsaroTextView errorBox;
    public final com.belsaro.ui.components.BelsaroBigButton submitButton;
    public final android.widget.LinearLayout alreadyFilledFormView;
    public final com.belsaro.ui.components.BelsaroBigButton alreadyFilledDoneButton;

    /**
     * Private: instances come only from bind, or from inflate, which calls bind.
     */
    private ArgFragmentFormBinding(com.belsaro.ui.components.TouchInterceptingLinearLayout rootView, com.belsaro.ui.components.BelsaroNavigationBar navigationBar, android.widget.LinearLayout contentView, androidx.recyclerview.widget.RecyclerView fieldsRecyclerView, com.belsaro.ui.components.BelsaroTextView errorBox, com.belsaro.ui.components.BelsaroBigButton submitButton, android.widget.LinearLayout alreadyFilledFormView, com.belsaro.ui.components.BelsaroBigButton alreadyFilledDoneButton) {
        this.rootView = rootView;
        this.navigationBar = navigationBar;
        this.contentView = contentView;
        this.fieldsRecyclerView = fieldsRecyclerView;
        this.errorBox = errorBox;
        this.submitButton = submitButton;
        this.alreadyFilledFormView = alreadyFilledFormView;
        this.alreadyFilledDoneButton = alreadyFilledDoneButton;
    }

    @Override
    public com.belsaro.ui.components.TouchInterceptingLinearLayout getRoot() {
        return rootView;
    }

    public static ArgFragmentFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still takes the layout params from parent but adds nothing
        // yet. With attachToParent true the parent must be non-null, or addView throws; a null
        // parent with false is allowed.
        View root = inflater.inflate(R.layout.arg_fragment_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required id in layout order and stops at the first one missing, throwing a
     * NullPointerException that names it. For example, a layout without errorBox fails after
     * navigationBar, contentView and fieldsRecyclerView are found, with "Missing required view
     * with ID: errorBox".
     */
    public static ArgFragmentFormBinding bind(View root) {
        // findViewById searches root and all its descendants. The cast assumes the view with that
        // id has this type, and a mismatch throws ClassCastException, not the NullPointerException
        // below.
        com.belsaro.ui.components.BelsaroNavigationBar navigationBar = (com.belsaro.ui.components.BelsaroNavigationBar) root.findViewById(R.id.navigationBar);
        if (navigationBar == null) {
            throw new NullPointerException("Missing required view with ID: navigationBar");
        }
        android.widget.LinearLayout contentView = (android.widget.LinearLayout) root.findViewById(R.id.contentView);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: contentView");
        }
        androidx.recyclerview.widget.RecyclerView fieldsRecyclerView = (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.fieldsRecyclerView);
        if (fieldsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: fieldsRecyclerView");
        }
        com.belsaro.ui.components.BelsaroTextView errorBox = (com.belsaro.ui.components.BelsaroTextView) root.findViewById(R.id.errorBox);
        if (errorBox == null) {
            throw new NullPointerException("Missing required view with ID: errorBox");
        }
        com.belsaro.ui.components.BelsaroBigButton submitButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.submitButton);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: submitButton");
        }
        android.widget.LinearLayout alreadyFilledFormView = (android.widget.LinearLayout) root.findViewById(R.id.alreadyFilledFormView);
        if (alreadyFilledFormView == null) {
            throw new NullPointerException("Missing required view with ID: alreadyFilledFormView");
        }
        com.belsaro.ui.components.BelsaroBigButton alreadyFilledDoneButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.alreadyFilledDoneButton);
        if (alreadyFilledDoneButton == null) {
            throw new NullPointerException("Missing required view with ID: alreadyFilledDoneButton");
        }
        // Every child is found by now, so only the root cast can still fail.
        return new ArgFragmentFormBinding((com.belsaro.ui.components.TouchInterceptingLinearLayout) root, navigationBar, contentView, fieldsRecyclerView, errorBox, submitButton, alreadyFilledFormView, alreadyFilledDoneButton);
    }
}
