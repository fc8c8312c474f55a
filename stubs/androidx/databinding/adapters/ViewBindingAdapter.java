/*
 * Stand-in for androidx.databinding.adapters.ViewBindingAdapter of the AndroidX data-binding
 * adapters (androidx.databinding:databinding-adapters), which is not served. Written for this
 * project with the member the tree's bindings use: setClickListener for
 * android:onClick together with android:clickable.
 */
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** Sets the click listener, then the clickable state (setting a listener makes a view clickable). */
    public static void setClickListener(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
