// Generated view binding (view binding compiler output) for layout obrerio_fragment_obrerio_overlay, written by hand.
package com.lanlazo.obrerio.workflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanlazo.obrerio.workflow.widget.CountdownTimerView;
import com.lanletor.hyrecarandroid.R;

/**
 * Holds the capture overlay's views: the FrameLayout root, the cancel, capture and help buttons,
 * the capture container, the countdown timer, the hint text, the oval image and the success
 * background. The private constructor sets each final field once, so a binding always refers to
 * one inflated tree; a new tree needs a new bind.
 */
public final class ObrerioFragmentObrerioOverlayBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageButton buttonCancel;
    public final ImageButton buttonCapture;
    public final ImageButton buttonHelp;
    public final ConstraintLayout captureContainer;
    public final CountdownTimerView countdownTimer;
    public final TextView hintMessage;
    public final ImageView oval;
    public final FrameLayout successBackground;

    private ObrerioFragmentObrerioOverlayBinding(FrameLayout root, ImageButton buttonCancel, ImageButton buttonCapture, ImageButton buttonHelp, ConstraintLayout captureContainer, CountdownTimerView countdownTimer, TextView hintMessage, ImageView oval, FrameLayout successBackground) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonCapture = buttonCapture;
        this.buttonHelp = buttonHelp;
        this.captureContainer = captureContainer;
        this.countdownTimer = countdownTimer;
        this.hintMessage = hintMessage;
        this.oval = oval;
        this.successBackground = successBackground;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The inflater never attaches the view itself: parent supplies only the layout params, and the
     * root is added afterwards, only when attachToParent is true. This way bind always gets the
     * inflated root, never parent. A null parent with attachToParent true fails in addView.
     */
    public static ObrerioFragmentObrerioOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.obrerio_fragment_obrerio_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the eight children in field order and stops at the first missing id, throwing a
     * NullPointerException that names it. Each view is cast to its declared type, so an id given
     * to another widget class fails with ClassCastException instead.
     */
    public static ObrerioFragmentObrerioOverlayBinding bind(View root) {
        ImageButton buttonCancel = (ImageButton) root.findViewById(R.id.obrerioButtonCancel);
        if (buttonCancel == null) {
            throw new NullPointerException("Missing required view with ID: obrerioButtonCancel");
        }
        ImageButton buttonCapture = (ImageButton) root.findViewById(R.id.obrerioButtonCapture);
        if (buttonCapture == null) {
            throw new NullPointerException("Missing required view with ID: obrerioButtonCapture");
        }
        ImageButton buttonHelp = (ImageButton) root.findViewById(R.id.obrerioButtonHelp);
        if (buttonHelp == null) {
            throw new NullPointerException("Missing required view with ID: obrerioButtonHelp");
        }
        ConstraintLayout captureContainer = (ConstraintLayout) root.findViewById(R.id.obrerioCaptureContainer);
        if (captureContainer == null) {
            throw new NullPointerException("Missing required view with ID: obrerioCaptureContainer");
        }
        // The layout must declare the app's own CountdownTimerView for this id, or the cast fails.
        CountdownTimerView countdownTimer = (CountdownTimerView) root.findViewById(R.id.obrerioCountdownTimer);
        if (countdownTimer == null) {
            throw new NullPointerException("Missing required view with ID: obrerioCountdownTimer");
        }
        TextView hintMessage = (TextView) root.findViewById(R.id.obrerioHintMessage);
        if (hintMessage == null) {
            throw new NullPointerException("Missing required view with ID: obrerioHintMessage");
        }
        ImageView oval = (ImageView) root.findViewById(R.id.obrerioOval);
        if (oval == null) {
            throw new NullPointerException("Missing required view with ID: obrerioOval");
        }
        FrameLayout successBackground = (FrameLayout) root.findViewById(R.id.obrerioSuccessBackground);
        if (successBackground == null) {
            throw new NullPointerException("Missing required view with ID: obrerioSuccessBackground");
        }
        // The root cast assumes the layout's top element is a FrameLayout; that same view is the
        // binding's root and what getRoot() returns.
        return new ObrerioFragmentObrerioOverlayBinding((FrameLayout) root, buttonCancel, buttonCapture, buttonHelp, captureContainer, countdownTimer, hintMessage, oval, successBackground);
    }
}
