/*
 * A lifecycle Observer shared by two fragments and switched on the int type. Type 0 hands each
 * Event to LinkItemDisabledFragment.a. Any other type treats the value as a phone error string for
 * FragmentPhoneEdit: it shows the string on the phone input layout and then toggles the action
 * button.
 */
package listeners2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.search.linkitemdisabled.LinkItemDisabledFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.authentication.phoneverif.FragmentPhoneEdit;

import extensions.ImageButtonHolderExtensionsKt;

import app.signup.ui.PhoneUpdateBaseBinding;

import app.forms2.Event;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.toolbar.views.ImageButtonHolder;

import app.ui.InputErrorsKt;

public final class ChangeObserver implements Observer {
    public final Fragment fragment;
    /**
     * Branch selector. With 0 the fragment must be a LinkItemDisabledFragment, and with any other
     * value a FragmentPhoneEdit, or the cast throws ClassCastException.
     */
    public final int type;

    public ChangeObserver(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    public final void onChanged(Object obj) {
        int i = this.type;
        if (i == 0) {
            LinkItemDisabledFragment.a((LinkItemDisabledFragment) this.fragment, (Event) obj);
        } else {
            FragmentPhoneEdit fragmentPhoneEdit = (FragmentPhoneEdit) this.fragment;
            String str = (String) obj;
            FragmentPhoneEdit.Companion companion = FragmentPhoneEdit.Companion;
            Intrinsics.checkNotNullParameter(fragmentPhoneEdit, "this$0");
            PhoneUpdateBaseBinding phoneUpdateBaseBinding = fragmentPhoneEdit.binding;
            // The binding and actionButtonProvider must both be set before a value arrives.
            if (phoneUpdateBaseBinding != null) {
                TextInputLayout textInputLayout = phoneUpdateBaseBinding.phoneLayout;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.phoneLayout");
                Intrinsics.checkNotNullExpressionValue(str, "phoneError");
                InputErrorsKt.showError(textInputLayout, str);
                ImageButtonHolder imageButtonHolder = fragmentPhoneEdit.actionButtonProvider;
                if (imageButtonHolder != null) {
                    // The action button shows only while the phone has no error text.
                    ImageButtonHolderExtensionsKt.setInvisibleOrGone(imageButtonHolder, !StringsKt.isBlank(str));
                } else {
                    // Kotlin's helper always throws UninitializedPropertyAccessException naming
                    // the property, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("actionButtonProvider");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
