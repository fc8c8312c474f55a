// Generated view binding (view binding compiler output) for layout arg_fragment_link_item_login, written by hand.
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belsaro.R;

/**
 * Typed references to the views of layout arg_fragment_link_item_login: a navigation bar, a title,
 * the login form's field list, an error text and a continue button. bind either finds all five or
 * throws, so no field is ever null.
 */
public final class ArgFragmentLinkItemLoginBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    /**
     * The five children are public final and set once. The root stays private behind getRoot, as
     * the ViewBinding interface expects.
     */
    public final com.belsaro.ui.components.BelsaroNavigationBar navigationBar;
    public final com.belsaro.ui.components.BelsaroTextView title;
    public final androidx.recyclerview.widget.RecyclerView formList;
    public final com.belsaro.ui.components.BelsaroTextView errorText;
    public final com.belsaro.ui.components.BelsaroBigButton continueButton;

    private ArgFragmentLinkItemLoginBinding(android.widget.LinearLayout rootView, com.belsaro.ui.components.BelsaroNavigationBar navigationBar, com.belsaro.ui.components.BelsaroTextView title, androidx.recyclerview.widget.RecyclerView formList, com.belsaro.ui.components.BelsaroTextView errorText, com.belsaro.ui.components.BelsaroBigButton continueButton) {
        this.rootView = rootView;
        this.navigationBar = navigationBar;
        this.title = title;
        this.formList = formList;
        this.errorText = errorText;
        this.continueButton = continueButton;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ArgFragmentLinkItemLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for its params, but is attached only when asked.
        // Attaching a null parent throws.
        View root = inflater.inflate(R.layout.arg_fragment_link_item_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing id. For example, if formList is absent, the lookups of
     * navigationBar and title succeed and the third throws "Missing required view with ID:
     * formList".
     */
    public static ArgFragmentLinkItemLoginBinding bind(View root) {
        com.belsaro.ui.components.BelsaroNavigationBar navigationBar = (com.belsaro.ui.components.BelsaroNavigationBar) root.findViewById(R.id.navigationBar);
        if (navigationBar == null) {
            throw new NullPointerException("Missing required view with ID: navigationBar");
        }
        com.belsaro.ui.components.BelsaroTextView title = (com.belsaro.ui.components.BelsaroTextView) root.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: title");
        }
        androidx.recyclerview.widget.RecyclerView formList = (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.formList);
        if (formList == null) {
            throw new NullPointerException("Missing required view with ID: formList");
        }
        com.belsaro.ui.components.BelsaroTextView errorText = (com.belsaro.ui.components.BelsaroTextView) root.findViewById(R.id.errorText);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: errorText");
        }
        com.belsaro.ui.components.BelsaroBigButton continueButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: continueButton");
        }
        // The root is cast to LinearLayout; a layout with a different root type throws
        // ClassCastException here.
        return new ArgFragmentLinkItemLoginBinding((android.widget.LinearLayout) root, navigationBar, title, formList, errorText, continueButton);
    }
}
