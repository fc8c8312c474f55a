/*
 * Abstract data binding for the notification settings screen. It holds the two switches and five
 * text views resolved from the layout, plus the ProfileViewModel variable that the generated
 * subclass reads to fill the texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welvolin.profile.ProfileViewModel;

public abstract class ProfileNotificationBinding extends ViewDataBinding {
    public final SwitchMaterial inAppSwitch;
    public final TextView chatSubtitle;
    public final TextView chatBody;
    public final TextView chatTitle;
    public final SwitchMaterial pushSwitch;
    public final TextView masterSwitchDescription;
    public final TextView masterSwitchTitle;
    /**
     * Written by setProfile, which also marks the binding dirty and requests a rebind; a null
     * profile makes every bound text null.
     */
    public ProfileViewModel profile;

    public ProfileNotificationBinding(Object obj, View view, SwitchMaterial switchMaterial, TextView textView, TextView textView2, TextView textView3, SwitchMaterial switchMaterial2, TextView textView4, TextView textView5) {
        super(obj, view, 0);
        this.inAppSwitch = switchMaterial;
        this.chatSubtitle = textView;
        this.chatBody = textView2;
        this.chatTitle = textView3;
        this.pushSwitch = switchMaterial2;
        this.masterSwitchDescription = textView4;
        this.masterSwitchTitle = textView5;
    }

    /**
     * Implementations must store the model, flag it dirty and request a rebind.
     */
    public abstract void setProfile(ProfileViewModel profileViewModel);
}
