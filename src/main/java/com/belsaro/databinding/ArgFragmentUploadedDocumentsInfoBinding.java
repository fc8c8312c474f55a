// Generated view binding (view binding compiler output) for layout arg_fragment_uploaded_documents_info, written by hand.
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belsaro.R;

/**
 * Holds typed references to the navigation bar and the two big buttons of
 * arg_fragment_uploaded_documents_info. All three are required, and the root must be a
 * LinearLayout.
 */
public final class ArgFragmentUploadedDocumentsInfoBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final com.belsaro.ui.components.BelsaroNavigationBar navigationBar;
    public final com.belsaro.ui.components.BelsaroBigButton viewDocumentsButton;
    public final com.belsaro.ui.components.BelsaroBigButton deleteAllDocumentsButton;

    private ArgFragmentUploadedDocumentsInfoBinding(android.widget.LinearLayout rootView, com.belsaro.ui.components.BelsaroNavigationBar navigationBar, com.belsaro.ui.components.BelsaroBigButton viewDocumentsButton, com.belsaro.ui.components.BelsaroBigButton deleteAllDocumentsButton) {
        this.rootView = rootView;
        this.navigationBar = navigationBar;
        this.viewDocumentsButton = viewDocumentsButton;
        this.deleteAllDocumentsButton = deleteAllDocumentsButton;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so parent's layout params still apply, then adds the root to parent only
     * when attachToParent is true. That case needs a non-null parent.
     */
    public static ArgFragmentUploadedDocumentsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.arg_fragment_uploaded_documents_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the three ids in field order and throws NullPointerException naming the first one
     * absent. For example, a layout lacking deleteAllDocumentsButton fails after the two earlier
     * lookups succeeded.
     */
    public static ArgFragmentUploadedDocumentsInfoBinding bind(View root) {
        com.belsaro.ui.components.BelsaroNavigationBar navigationBar = (com.belsaro.ui.components.BelsaroNavigationBar) root.findViewById(R.id.navigationBar);
        if (navigationBar == null) {
            throw new NullPointerException("Missing required view with ID: navigationBar");
        }
        com.belsaro.ui.components.BelsaroBigButton viewDocumentsButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.viewDocumentsButton);
        if (viewDocumentsButton == null) {
            throw new NullPointerException("Missing required view with ID: viewDocumentsButton");
        }
        com.belsaro.ui.components.BelsaroBigButton deleteAllDocumentsButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.deleteAllDocumentsButton);
        if (deleteAllDocumentsButton == null) {
            throw new NullPointerException("Missing required view with ID: deleteAllDocumentsButton");
        }
        // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ArgFragmentUploadedDocumentsInfoBinding((android.widget.LinearLayout) root, navigationBar, viewDocumentsButton, deleteAllDocumentsButton);
    }
}
