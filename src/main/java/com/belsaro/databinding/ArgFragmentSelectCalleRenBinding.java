// Generated view binding (view binding compiler output) for layout arg_fragment_select_payroll_provider, written by hand.
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belsaro.R;

/**
 * Holds typed references to the five required children of the arg_fragment_select_payroll_provider
 * layout, rooted at a LinearLayout. The class name and the layout name differ, so inflate must
 * keep using this layout id.
 */
public final class ArgFragmentSelectCalleRenBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final com.belsaro.ui.components.BelsaroNavigationBar navigationBar;
    public final com.belsaro.ui.components.BelsaroTextView titleTextView;
    public final com.belsaro.ui.components.BelsaroEditText searchProvidersEditText;
    /**
     * Typed as a plain ImageView, so the layout may declare any ImageView subclass under this id.
     */
    public final android.widget.ImageView clearSearchImageButton;
    /**
     * Stored as found. No adapter or layout manager is set here, so the owner must attach both
     * before any rows show.
     */
    public final androidx.recyclerview.widget.RecyclerView payrollProvidersRecyclerView;

    /**
     * Private so that instances exist only after bind has checked every child.
     */
    private ArgFragmentSelectCalleRenBinding(android.widget.LinearLayout rootView, com.belsaro.ui.components.BelsaroNavigationBar navigationBar, com.belsaro.ui.components.BelsaroTextView titleTextView, com.belsaro.ui.components.BelsaroEditText searchProvidersEditText, android.widget.ImageView clearSearchImageButton, androidx.recyclerview.widget.RecyclerView payrollProvidersRecyclerView) {
        this.rootView = rootView;
        this.navigationBar = navigationBar;
        this.titleTextView = titleTextView;
        this.searchProvidersEditText = searchProvidersEditText;
        this.clearSearchImageButton = clearSearchImageButton;
        this.payrollProvidersRecyclerView = payrollProvidersRecyclerView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and then adds the root itself when attachToParent is true, so
     * parent still supplies layout params when it is not attached. A null parent with
     * attachToParent true throws NullPointerException at addView.
     */
    public static ArgFragmentSelectCalleRenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.arg_fragment_select_payroll_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the children in the order navigationBar, titleTextView, searchProvidersEditText,
     * clearSearchImageButton, payrollProvidersRecyclerView. The first missing id throws
     * NullPointerException with that id in the message, and a view of the wrong type throws
     * ClassCastException.
     */
    public static ArgFragmentSelectCalleRenBinding bind(View root) {
        com.belsaro.ui.components.BelsaroNavigationBar navigationBar = (com.belsaro.ui.components.BelsaroNavigationBar) root.findViewById(R.id.navigationBar);
        if (navigationBar == null) {
            throw new NullPointerException("Missing required view with ID: navigationBar");
        }
        com.belsaro.ui.components.BelsaroTextView titleTextView = (com.belsaro.ui.components.BelsaroTextView) root.findViewById(R.id.titleTextView);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: titleTextView");
        }
        com.belsaro.ui.components.BelsaroEditText searchProvidersEditText = (com.belsaro.ui.components.BelsaroEditText) root.findViewById(R.id.searchProvidersEditText);
        if (searchProvidersEditText == null) {
            throw new NullPointerException("Missing required view with ID: searchProvidersEditText");
        }
        android.widget.ImageView clearSearchImageButton = (android.widget.ImageView) root.findViewById(R.id.clearSearchImageButton);
        if (clearSearchImageButton == null) {
            throw new NullPointerException("Missing required view with ID: clearSearchImageButton");
        }
        androidx.recyclerview.widget.RecyclerView payrollProvidersRecyclerView = (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.payrollProvidersRecyclerView);
        if (payrollProvidersRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: payrollProvidersRecyclerView");
        }
        // The cast requires a LinearLayout root, and a different root type fails here after all
        // five lookups succeeded.
        return new ArgFragmentSelectCalleRenBinding((android.widget.LinearLayout) root, navigationBar, titleTextView, searchProvidersEditText, clearSearchImageButton, payrollProvidersRecyclerView);
    }
}
