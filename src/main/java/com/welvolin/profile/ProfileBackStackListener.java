/*
 * Updates the profile toolbar from a ProfileContainerFragment whenever the back stack it listens
 * to changes. The title falls back to the profile string resource when the container reports none.
 * The back button shows only while the container's child fragment manager holds entries.
 */
package com.welvolin.profile;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;

/** Keeps the toolbar title and back button in sync with the child back stack. */
public final class ProfileBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final ProfileContainerFragment container;

    public ProfileBackStackListener(ProfileContainerFragment profileFragment) {
        this.container = profileFragment;
    }

    @Override
    public final void onBackStackChanged() {
        ProfileContainerFragment this$0 = this.container;
        TextView textView = this$0.getToolbarProvider().getHcToolbar().getTitle();
        CharSequence title = this$0.getTitle();
        // Example: a null getTitle() shows R.string.profile, while an empty but non-null title is
        // kept as it is.
        if (title == null) {
            title = this$0.getText(R.string.profile);
        }
        HeapInternal.suppress_android_widget_TextView_setText(textView, title);
        ImageButton imageButton = this$0.getToolbarProvider().getHcToolbar().getBackButton();
        // A count of 0 hides the back button, and one or more entries shows it.
        Boolean valueOf = Boolean.valueOf(this$0.getChildFragmentManager().getBackStackEntryCount() != 0);
        BindingAdapters.setVisible(imageButton, valueOf == null ? false : valueOf.booleanValue());
    }
}
