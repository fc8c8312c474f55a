/*
 * Fills the notification settings texts from the ProfileViewModel's notificationSettingsRemote.
 * setProfile stores the model and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings
 * takes and clears the flags under the lock and, when either bit is set, pushes five strings into
 * the chat and master-switch text views. The two switches are resolved but not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welvolin.profile.ProfileViewModel;
import com.lanletor.coremodule.db.NotificationSettingsRemote;
import com.lanletor.hyrecarandroid.R;

public final class ProfileNotificationBindingImpl extends ProfileNotificationBinding {
    /**
     * Untagged views by id: the push switch is in slot 6 and the in-app switch in slot 7; slots 1
     * to 5 are tagged text views and slot 0 is the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.push_is_on, 6);
        sViewsWithIds.put(R.id.in_app_is_on, 7);
    }

    public ProfileNotificationBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, sViewsWithIds));
    }

    private ProfileNotificationBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The casts depend on slot order: 7 in-app switch, 5 chat subtitle, 4 chat body, 3 chat
        // title, 6 push switch, 2 master description, 1 master title.
        super(dataBindingComponent, root, (SwitchMaterial) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (SwitchMaterial) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        this.chatSubtitle.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.chatBody.setTag(null);
        this.chatTitle.setTag(null);
        this.masterSwitchDescription.setTag(null);
        this.masterSwitchTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding.ProfileNotificationBinding
    public final void setProfile(ProfileViewModel profileViewModel) {
        this.profile = profileViewModel;
        synchronized (this) {
            // ORing keeps a pending invalidation, so flags 2 become 3.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j2;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        NotificationSettingsRemote notificationSettingsRemote;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel profileViewModel = this.profile;
        String str6 = null;
        // With no profile or no settings object, every string stays null.
        if ((j2 & 3) != 0) {
            if (profileViewModel != null) {
                notificationSettingsRemote = profileViewModel.notificationSettingsRemote;
            } else {
                notificationSettingsRemote = null;
            }
            if (notificationSettingsRemote != null) {
                str6 = notificationSettingsRemote.getMaster_switch_title();
                str2 = notificationSettingsRemote.getChat_title();
                str3 = notificationSettingsRemote.getChat_body();
                str4 = notificationSettingsRemote.getMaster_switch_description();
                str5 = notificationSettingsRemote.getChat_subtitle();
            } else {
                str5 = null;
                str4 = null;
                str3 = null;
                str2 = null;
            }
            // str6 is reused. It first holds the master switch title, which moves to str, and then
            // takes the chat subtitle; after this step str is the master title and str6 is the
            // subtitle.
            str = str6;
            str6 = str5;
        } else {
            str4 = null;
            str3 = null;
            str2 = null;
            str = null;
        }
        // Bit 1 from setProfile or bit 2 from invalidateAll triggers the writes; flags 3 after
        // both still cause a single pass.
        if ((j2 & 3) != 0) {
            TextViewBindings.setTextIfChanged(this.chatSubtitle, str6);
            TextViewBindings.setTextIfChanged(this.chatBody, str3);
            TextViewBindings.setTextIfChanged(this.chatTitle, str2);
            TextViewBindings.setTextIfChanged(this.masterSwitchDescription, str4);
            TextViewBindings.setTextIfChanged(this.masterSwitchTitle, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending bit 1 is replaced by 2; both lead to the
            // same full refresh.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }
}
