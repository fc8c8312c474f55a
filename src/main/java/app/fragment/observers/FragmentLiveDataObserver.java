/*
 * Forwards an observed value to one of three fragments, with the constructor's int choosing the
 * branch in onChanged. Kind 0 passes an Event to a static method on SelectCalleRenFragment, kind 1
 * shows or hides the sign-up progress bar from a loading flag, and any other kind refreshes the
 * owner-profile list. The fragment must be of the class the kind casts to, or the first change
 * throws a ClassCastException.
 */
package app.fragment.observers;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.forms2.Event;

import adapters.BindingAdapters;

import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;
import com.welvolin.authentication.signup.SignUpPasswordFragment;
import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentLiveDataObserver implements Observer {
    // selects which fragment callback this observer forwards to
    public final int kind;
    public final Fragment fragment;

    /**
     * The kind and fragment are fixed for the observer's lifetime.
     */
    public FragmentLiveDataObserver(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SelectCalleRenFragment.a((SelectCalleRenFragment) this.fragment, (Event) obj);
                return;
            case 1:
                SignUpPasswordFragment signUpPasswordFragment = (SignUpPasswordFragment) this.fragment;
                Boolean isLoading = (Boolean) obj;
                SignUpPasswordFragment.Companion companion = SignUpPasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(signUpPasswordFragment, "this$0");
                ProgressBar progressBar = signUpPasswordFragment.progressBar;
                // An unset progress bar is reported through Intrinsics.throwUninitializedPropertyAccessException, and the throw that follows
                // ends the callback.
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                // A null loading flag throws here and never reaches setVisible.
                Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                BindingAdapters.setVisible(progressBar, isLoading);
                return;
            default:
                OwnerProfileDetailFragment ownerProfileDetailFragment = (OwnerProfileDetailFragment) this.fragment;
                // The string is cast but not otherwise used. Every change, whatever its value,
                // calls showList; a value that is not a String fails the cast first.
                String it = (String) obj;
                OwnerProfileDetailFragment.Companion companion2 = OwnerProfileDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(ownerProfileDetailFragment, "this$0");
                ownerProfileDetailFragment.showList();
                return;
        }
    }
}
