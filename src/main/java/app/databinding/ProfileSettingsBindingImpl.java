/*
 * Binds the profile settings screen, a scroll view whose LinearLayout holds seven included
 * simple_row layouts, to a ProfileViewModel. Six rows take their titles from the view model's
 * profileSettingsRemote and accountDeletionRemote objects and forward taps through onClick to the
 * view model's navigator; the seventh, actionButton, only shows the actionTitle LiveData. Dirty
 * bits mark what to refresh, and every binding pass ends by flushing each row's own pending
 * bindings, so this parent controls when its included rows update.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import uikitbinding.SimpleRowBinding;
import androidx.appcompat.content.res.AppCompatResources;
import app.callback.ClickCallback;

import com.welvolin.profile.ProfileViewModel;
import com.lanletor.coremodule.db.AccountDeletionRemote;
import com.lanletor.coremodule.db.ProfileSettingsRemote;
import com.lanletor.hyrecarandroid.R;

public final class ProfileSettingsBindingImpl extends ProfileSettingsBinding implements ClickCallback.ClickHandler {

    /**
     * Nine binding slots; setIncludes says the view in slot 1 contains seven simple_row includes,
     * which mapBindings places as child bindings in slots 2 to 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    static {
        sIncludes.setIncludes(1, 
            new String[] {"simple_row", "simple_row", "simple_row", "simple_row", "simple_row", "simple_row", "simple_row"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.simple_row, R.layout.simple_row,R.layout.simple_row,R.layout.simple_row, R.layout.simple_row, R.layout.simple_row, R.layout.simple_row});
    }
    public final SimpleRowBinding deleteAccountRow;
    public final SimpleRowBinding reportBugRow;
    public final SimpleRowBinding tosRow;
    public final SimpleRowBinding locationReviewRow;
    public final SimpleRowBinding notificationRow;
    public final SimpleRowBinding privacyRow;
    public final SimpleRowBinding actionButton;
    // OnClickListener for the locationReviewRow
    public final ClickCallback locationReviewClickListener;
    // OnClickListener for the deleteAccountRow
    public final ClickCallback deleteAccountClickListener;
    // OnClickListener for the reportBugRow
    public final ClickCallback reportBugClickListener;
    // OnClickListener for the tosRow
    public final ClickCallback tosClickListener;
    // OnClickListener for the privacyRow
    public final ClickCallback privacyClickListener;
    // OnClickListener for the notificationRow
    public final ClickCallback notificationClickListener;
    // Whether this binding is marked dirty, and which of its fields are dirty.
    public long dirtyFlags = -1L;

    public ProfileSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes sIncludes and no id-only views, so slots 2 to 8 come back as SimpleRowBinding
        // objects rather than plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
    }
    private ProfileSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Setting mContainingBinding on each row sends any rebind that the row requests to this
        // parent. The parent then runs its own executeBindings and, through it, the row's pending
        // bindings.
        this.notificationRow = (SimpleRowBinding) bindings[2];
        if (notificationRow != null) {
            notificationRow.mContainingBinding = this;
        }
        this.tosRow = (SimpleRowBinding) bindings[3];
        if (tosRow != null) {
            tosRow.mContainingBinding = this;
        }
        this.privacyRow = (SimpleRowBinding) bindings[4];
        if (privacyRow != null) {
            privacyRow.mContainingBinding = this;
        }
        this.deleteAccountRow = (SimpleRowBinding) bindings[5];
        if (deleteAccountRow != null) {
            deleteAccountRow.mContainingBinding = this;
        }
        this.reportBugRow = (SimpleRowBinding) bindings[6];
        if (reportBugRow != null) {
            reportBugRow.mContainingBinding = this;
        }
        this.locationReviewRow = (SimpleRowBinding) bindings[7];
        if (locationReviewRow != null) {
            locationReviewRow.mContainingBinding = this;
        }
        this.actionButton = (SimpleRowBinding) bindings[8];
        if (actionButton != null) {
            actionButton.mContainingBinding = this;
        }
        setRootTag(root);
        // listeners
        this.locationReviewClickListener = new ClickCallback(this, 6);
        this.deleteAccountClickListener = new ClickCallback(this, 4);
        this.reportBugClickListener = new ClickCallback(this, 5);
        this.tosClickListener = new ClickCallback(this, 2);
        this.privacyClickListener = new ClickCallback(this, 3);
        this.notificationClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. Each row is invalidated as well, so its own
                // views redraw with the values this pass sets.
                dirtyFlags = 0x4L;
        }
        notificationRow.invalidateAll();
        tosRow.invalidateAll();
        privacyRow.invalidateAll();
        deleteAccountRow.invalidateAll();
        reportBugRow.invalidateAll();
        locationReviewRow.invalidateAll();
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or if any included row does. This
        // keeps the parent's pass from being skipped while a row still needs one.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (notificationRow.hasPendingBindings()) {
            return true;
        }
        if (tosRow.hasPendingBindings()) {
            return true;
        }
        if (privacyRow.hasPendingBindings()) {
            return true;
        }
        if (deleteAccountRow.hasPendingBindings()) {
            return true;
        }
        if (reportBugRow.hasPendingBindings()) {
            return true;
        }
        if (locationReviewRow.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the actionTitle LiveData, is watched; a change to it sets bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelActionTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x2 marks a new view model, which makes every title be read again, because both masks
        // 0x6 and 0x7 include it.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so changes made while the rows are being
        // updated start a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelActionTitleGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelActionTitle = null;
        java.lang.String profileSettingsRemoteNotificationSettings = null;
        java.lang.String profileSettingsRemotePrivacySettings = null;
        java.lang.String profileSettingsRemoteLocationReview = null;

        ProfileViewModel viewModel = mViewModel;
        java.lang.String profileSettingsRemoteTosSettings = null;
        java.lang.String profileSettingsRemoteReportBug = null;
        java.lang.String accountDeletionRemoteFooterButtonTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The two remote objects are plain fields, not LiveData. Their titles are read only on
            // a new view model or a full invalidate (mask 0x6), so a later change inside them
            // shows up only after one of those.
            if ((dirtyFlags & 0x6L) != 0) {
                ProfileSettingsRemote profileSettingsRemote = null;
                AccountDeletionRemote accountDeletionRemote = null;
                if (viewModel != null) {
                    // read viewModel.profileSettingsRemote
                    profileSettingsRemote = viewModel.profileSettingsRemote;
                    // read viewModel.accountDeletionRemote
                    accountDeletionRemote = viewModel.accountDeletionRemote;
                }
                // With no view model or a null remote object, the matching row titles stay null
                // and are passed to setTitle as null.
                if (profileSettingsRemote != null) {
                    // read viewModel.profileSettingsRemote.privacy_settings
                    profileSettingsRemotePrivacySettings = profileSettingsRemote.getPrivacy_settings();
                    // read viewModel.profileSettingsRemote.location_review
                    profileSettingsRemoteLocationReview = profileSettingsRemote.getLocation_review();
                    // read viewModel.profileSettingsRemote.tos_settings
                    profileSettingsRemoteTosSettings = profileSettingsRemote.getTos_settings();
                    // read viewModel.profileSettingsRemote.report_bug
                    profileSettingsRemoteReportBug = profileSettingsRemote.getReport_bug();
                    // read viewModel.profileSettingsRemote.notification_settings
                    profileSettingsRemoteNotificationSettings = profileSettingsRemote.getNotification_settings();
                }
                if (accountDeletionRemote != null) {
                    // read viewModel.accountDeletionRemote.footer_button_title
                    accountDeletionRemoteFooterButtonTitle = accountDeletionRemote.getFooter_button_title();
                }
            }

            // The actionTitle block sits only under the outer 0x7 mask, so any dirty bit
            // re-registers slot 0 and reads the value again. For example, a lone actionTitle
            // change (0x1) skips the 0x6 block and updates only actionButton.
            if (viewModel != null) {
                // read viewModel.actionTitle
                viewModelActionTitle = viewModel.actionTitle;
            }
            updateLiveDataRegistration(0, viewModelActionTitle);

            if (viewModelActionTitle != null) {
                // read viewModel.actionTitle.getValue()
                viewModelActionTitleGet = viewModelActionTitle.getValue();
            }
        }
        // deleteAccountRow takes its title from accountDeletionRemote; the other five rows take
        // theirs from profileSettingsRemote.
        if ((dirtyFlags & 0x6L) != 0) {
            this.notificationRow.setTitle(profileSettingsRemoteNotificationSettings);
            this.tosRow.setTitle(profileSettingsRemoteTosSettings);
            this.privacyRow.setTitle(profileSettingsRemotePrivacySettings);
            this.deleteAccountRow.setTitle(accountDeletionRemoteFooterButtonTitle);
            this.reportBugRow.setTitle(profileSettingsRemoteReportBug);
            this.locationReviewRow.setTitle(profileSettingsRemoteLocationReview);
        }
        // Icon, click listener and background do not depend on the view model, so they are applied
        // only on the full-invalidate bit. The chevron drawable is looked up separately for each
        // row.
        if ((dirtyFlags & 0x4L) != 0) {
            this.notificationRow.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.ic_chevron_right));
            this.notificationRow.setOnRowClickListener(this.notificationClickListener);
            this.notificationRow.setRowBackground(ViewDataBinding.g(mRoot));
            this.tosRow.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.ic_chevron_right));
            this.tosRow.setOnRowClickListener(this.tosClickListener);
            this.tosRow.setRowBackground(ViewDataBinding.g(mRoot));
            this.privacyRow.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.ic_chevron_right));
            this.privacyRow.setOnRowClickListener(this.privacyClickListener);
            this.privacyRow.setRowBackground(ViewDataBinding.g(mRoot));
            this.deleteAccountRow.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.ic_chevron_right));
            this.deleteAccountRow.setOnRowClickListener(this.deleteAccountClickListener);
            this.deleteAccountRow.setRowBackground(ViewDataBinding.g(mRoot));
            this.reportBugRow.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.ic_chevron_right));
            this.reportBugRow.setOnRowClickListener(this.reportBugClickListener);
            this.reportBugRow.setRowBackground(ViewDataBinding.g(mRoot));
            this.locationReviewRow.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.ic_chevron_right));
            this.locationReviewRow.setOnRowClickListener(this.locationReviewClickListener);
            this.locationReviewRow.setRowBackground(ViewDataBinding.g(mRoot));
        }
        // 0x7 covers all three own bits, so the action title is applied again on every pass that
        // has any own dirty bit.
        if ((dirtyFlags & 0x7L) != 0) {
            this.actionButton.setTitle(viewModelActionTitleGet);
        }
        // Flushing the rows here applies the titles, icons and listeners just set on them within
        // this same pass. It runs even with no own bit set, which covers passes started only by a
        // row's own rebind request.
        notificationRow.executePendingBindings();
        tosRow.executePendingBindings();
        privacyRow.executePendingBindings();
        deleteAccountRow.executePendingBindings();
        reportBugRow.executePendingBindings();
        locationReviewRow.executePendingBindings();
        actionButton.executePendingBindings();
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        ProfileViewModel viewModel = mViewModel;
        // The view model is read once before the switch. A null view model or an unknown id does
        // nothing, and each case opens one navigator destination.
        switch (sourceId) {
        case 1: {
            if ((viewModel) != (null)) {
                viewModel.navigator.showNotificationSettings();
            }
            break;
        }
        case 6: {
            if ((viewModel) != (null)) {
                viewModel.navigator.openLocationReview();
            }
            break;
        }
        case 5: {
            if ((viewModel) != (null)) {
                viewModel.navigator.openReportBug();
            }
            break;
        }
        case 3: {
            if ((viewModel) != (null)) {
                viewModel.navigator.openPrivacyScreen();
            }
            break;
        }
        case 2: {
            if ((viewModel) != (null)) {
                viewModel.navigator.openTermsScreen();
            }
            break;
        }
        case 4: {
            if ((viewModel) != (null)) {
                viewModel.navigator.openDeleteAccount();
            }
            break;
        }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.actionTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
