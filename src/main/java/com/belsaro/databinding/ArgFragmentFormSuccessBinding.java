// Generated view binding (view binding compiler output) for layout arg_fragment_form_success, written by hand.
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belsaro.R;

/**
 * Typed references to the views of layout arg_fragment_form_success: a title text and two buttons,
 * done and connect more accounts. The binding only holds the views; any text or click handling is
 * set by the caller.
 */
public final class ArgFragmentFormSuccessBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final com.belsaro.ui.components.BelsaroTextView successTitleTextView;
    public final com.belsaro.ui.components.BelsaroBigButton doneButton;
    /**
     * Like the others, this holds a BelsaroBigButton only when the layout's view under that id has
     * that type; otherwise the cast in bind throws first.
     */
    public final com.belsaro.ui.components.BelsaroBigButton connectMoreAccountsButton;

    private ArgFragmentFormSuccessBinding(android.widget.LinearLayout rootView, com.belsaro.ui.components.BelsaroTextView successTitleTextView, com.belsaro.ui.components.BelsaroBigButton doneButton, com.belsaro.ui.components.BelsaroBigButton connectMoreAccountsButton) {
        this.rootView = rootView;
        this.successTitleTextView = successTitleTextView;
        this.doneButton = doneButton;
        this.connectMoreAccountsButton = connectMoreAccountsButton;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ArgFragmentFormSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the root is returned unattached, and the caller adds it, for
        // example by returning it from a fragment's onCreateView.
        View root = inflater.inflate(R.layout.arg_fragment_form_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks successTitleTextView, doneButton and connectMoreAccountsButton in that order. A
     * missing id throws a NullPointerException naming it, and no binding is returned.
     */
    public static ArgFragmentFormSuccessBinding bind(View root) {
        com.belsaro.ui.components.BelsaroTextView successTitleTextView = (com.belsaro.ui.components.BelsaroTextView) root.findViewById(R.id.successTitleTextView);
        if (successTitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: successTitleTextView");
        }
        com.belsaro.ui.components.BelsaroBigButton doneButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.doneButton);
        if (doneButton == null) {
            throw new NullPointerException("Missing required view with ID: doneButton");
        }
        com.belsaro.ui.components.BelsaroBigButton connectMoreAccountsButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.connectMoreAccountsButton);
        if (connectMoreAccountsButton == null) {
            throw new NullPointerException("Missing required view with ID: connectMoreAccountsButton");
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new ArgFragmentFormSuccessBinding((android.widget.LinearLayout) root, successTitleTextView, doneButton, connectMoreAccountsButton);
    }
}
