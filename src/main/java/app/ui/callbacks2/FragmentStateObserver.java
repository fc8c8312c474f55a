/*
 * Forwards LiveData changes to one of three fragment reactions, picked by the kind code. The value
 * is cast to partner link data for kind 0 and to a loading flag for kind 1. For any other kind it
 * is cast to a flag that enables or disables the sign-up action button.
 */
package app.ui.callbacks2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.model.PartnerLinkData;

import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment;
import com.belsaro.ui.features.forms.FormFilesFragment;
import com.welvolin.authentication.signup.SignUpPasswordFragment;

import extensions.ImageButtonHolderExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.toolbar.views.ImageButtonHolder;

public final class FragmentStateObserver implements Observer {

	// Selects which of the bundled observers runs.
	public final int kind;
	/**
	 * Must be the fragment type that the branch chosen by kind casts it to.
	 */
	public final Fragment fragment;

	public FragmentStateObserver(Fragment fragment, int kind) {

		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object value) {
		// Any kind other than 0 or 1 is handled as the sign-up button case.
		switch (kind) {
		case 0:
			LinkItemConnectingFragment.onLinkData((LinkItemConnectingFragment) fragment, (PartnerLinkData) value);
			break;
		case 1:
			FormFilesFragment.onLoadingChanged((FormFilesFragment) fragment, (Boolean) value);
			break;
		default:
			SignUpPasswordFragment signUpPasswordFragment = (SignUpPasswordFragment) fragment;
			Boolean isNextable = (Boolean) value;
			SignUpPasswordFragment.Companion companion = SignUpPasswordFragment.Companion;
			Intrinsics.checkNotNullParameter(signUpPasswordFragment, "this$0");

			ImageButtonHolder buttonHolder = signUpPasswordFragment.getActionButtonProvider();
			// A null flag fails this check with an exception instead of being read as false.
			Intrinsics.checkNotNullExpressionValue(isNextable, "isNextable");
			ImageButtonHolderExtensionsKt.setEnabled(buttonHolder, isNextable);
			break;
		}
	}
}
