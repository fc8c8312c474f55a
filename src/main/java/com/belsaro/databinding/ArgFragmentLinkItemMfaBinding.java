// Generated view binding (view binding compiler output) for layout arg_fragment_link_item_mfa, written by hand.
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.belsaro.R;

/**
 * Holds typed references to the seven required child views of the arg_fragment_link_item_mfa
 * layout, whose root is a LinearLayout. Instances come only from bind, so every public field is
 * non-null once a binding exists.
 */
public final class ArgFragmentLinkItemMfaBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot. It stays private so callers reach
     * children only through the typed fields.
     */
    private final android.widget.LinearLayout rootView;
    public final com.belsaro.ui.components.BelsaroNavigationBar navigationBar;
    public final com.belsaro.ui.components.BelsaroTextView subtitle;
    /**
     * The code entry field is the floating-hint edit text, so its hint motion follows the hint
     * state classes of the components package.
     */
    public final com.belsaro.ui.components.BelsaroFloatingHintEditText mfaEditText;
    public final com.belsaro.ui.components.BelsaroTextView errorText;
    public final com.belsaro.ui.components.BelsaroBigButton continueButton;
    public final com.belsaro.ui.components.BelsaroBigButton requestNewCodeButton;
    public final com.belsaro.ui.components.BelsaroBigButton openEmailAppButton;

    /**
     * Private so that a binding is built only by bind, after each view has been found and checked.
     */
    private ArgFragmentLinkItemMfaBinding(android.widget.LinearLayout rootView, com.belsaro.ui.components.BelsaroNavigationBar navigationBar, com.belsaro.ui.components.BelsaroTextView subtitle, com.belsaro.ui.components.BelsaroFloatingHintEditText mfaEditText, com.belsaro.ui.components.BelsaroTextView errorText, com.belsaro.ui.components.BelsaroBigButton continueButton, com.belsaro.ui.components.BelsaroBigButton requestNewCodeButton, com.belsaro.ui.components.BelsaroBigButton openEmailAppButton) {
        this.rootView = rootView;
        this.navigationBar = navigationBar;
        this.subtitle = subtitle;
        this.mfaEditText = mfaEditText;
        this.errorText = errorText;
        this.continueButton = continueButton;
        this.requestNewCodeButton = requestNewCodeButton;
        this.openEmailAppButton = openEmailAppButton;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, which matches the cast bind performs
     * on the root.
     */
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and then adds the root by hand when attachToParent is true,
     * so the root's layout params come from parent either way. With attachToParent true, parent
     * must not be null, or addView throws NullPointerException.
     */
    public static ArgFragmentLinkItemMfaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.arg_fragment_link_item_mfa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the root has been attached, so a missing child throws while the root
        // is already inside parent.
        return bind(root);
    }

    /**
     * Looks up each child under root in field order and throws NullPointerException naming the
     * first id it does not find. For example, a layout without R.id.errorText fails at that check
     * after navigationBar, subtitle and mfaEditText were found. A view of the wrong class fails
     * its cast with ClassCastException instead.
     */
    public static ArgFragmentLinkItemMfaBinding bind(View root) {
        com.belsaro.ui.components.BelsaroNavigationBar navigationBar = (com.belsaro.ui.components.BelsaroNavigationBar) root.findViewById(R.id.navigationBar);
        if (navigationBar == null) {
            throw new NullPointerException("Missing required view with ID: navigationBar");
        }
        com.belsaro.ui.components.BelsaroTextView subtitle = (com.belsaro.ui.components.BelsaroTextView) root.findViewById(R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: subtitle");
        }
        com.belsaro.ui.components.BelsaroFloatingHintEditText mfaEditText = (com.belsaro.ui.components.BelsaroFloatingHintEditText) root.findViewById(R.id.mfaEditText);
        if (mfaEditText == null) {
            throw new NullPointerException("Missing required view with ID: mfaEditText");
        }
        com.belsaro.ui.components.BelsaroTextView errorText = (com.belsaro.ui.components.BelsaroTextView) root.findViewById(R.id.errorText);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: errorText");
        }
        com.belsaro.ui.components.BelsaroBigButton continueButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.continueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: continueButton");
        }
        com.belsaro.ui.components.BelsaroBigButton requestNewCodeButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.requestNewCodeButton);
        if (requestNewCodeButton == null) {
            throw new NullPointerException("Missing required view with ID: requestNewCodeButton");
        }
        com.belsaro.ui.components.BelsaroBigButton openEmailAppButton = (com.belsaro.ui.components.BelsaroBigButton) root.findViewById(R.id.openEmailAppButton);
        if (openEmailAppButton == null) {
            throw new NullPointerException("Missing required view with ID: openEmailAppButton");
        }
        // The root itself must be a LinearLayout. Any other root type throws ClassCastException
        // here, but only after all seven children were found.
        return new ArgFragmentLinkItemMfaBinding((android.widget.LinearLayout) root, navigationBar, subtitle, mfaEditText, errorText, continueButton, requestNewCodeButton, openEmailAppButton);
    }
}
