/*
 * Reacts to observed values for one of two fragments, chosen by kind. Kind 0 passes an account to
 * a static handler. Every other kind updates the sign-up password screen from a validity flag. A
 * valid password shows the strength text and hides the recommendations. An invalid one does the
 * reverse, sets a weak-password message, and colors the requirement and recommendation lines red.
 */
package app.ui.callbacks2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.signup.SignUpPasswordFragment;
import com.lanletor.hyrecarandroid.R;

import app.ixlatec.Account;

import app.signup.ui.SignUpPasswordBinding;

import extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordStrengthObserver implements Observer {

	// Selects which of the bundled observers runs.
	public final int kind;
	public final Fragment fragment;

	public PasswordStrengthObserver(Fragment fragment, int kind) {

		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object value) {
		switch (kind) {
		case 0:
			LinkItemConnectingFragment.onAccount((LinkItemConnectingFragment) fragment, (Account) value);
			break;
		default:
			SignUpPasswordFragment signUpPasswordFragment = (SignUpPasswordFragment) fragment;
			Boolean isPasswordValid = (Boolean) value;
			SignUpPasswordFragment.Companion companions = SignUpPasswordFragment.Companion;
			Intrinsics.checkNotNullParameter(signUpPasswordFragment, "this$0");

			// The binding field is re-read and checked before each use and throws if unassigned,
			// so the screen's views must be bound before a value arrives.
			SignUpPasswordBinding binding = signUpPasswordFragment.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			TextView textView = binding.strengthText;
			Intrinsics.checkNotNullExpressionValue(textView, "binding.signUpPasswordStrong");
			// A null flag throws here rather than counting as invalid.
			Intrinsics.checkNotNullExpressionValue(isPasswordValid, "isPasswordValid");
			ViewExtensionsKt.setVisible(textView, isPasswordValid);

			binding = signUpPasswordFragment.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			LinearLayout linearLayout = binding.recommendLayout;
			Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.signUpPasswordRecommend");
			// The two views get opposite visibility, so exactly one is shown; e.g. false shows the
			// recommendation layout and hides the strength text.
			ViewExtensionsKt.setVisible(linearLayout, !isPasswordValid);

			// Only the invalid case restyles text, so a valid value leaves the earlier message and
			// colors unchanged.
			if (!isPasswordValid) {
				binding = signUpPasswordFragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				HeapInternal.suppress_android_widget_TextView_setText(binding.requirementsText, signUpPasswordFragment
					.getRes().getString(R.string.sign_up_password_recommend_weak));

				binding = signUpPasswordFragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// The same red color resource is applied to the requirements line and all three
				// recommendation lines.
				binding.requirementsText.setTextColor(signUpPasswordFragment.getRes().getColor(R.color.red_holo));

				binding = signUpPasswordFragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.recommendLettersText.setTextColor(signUpPasswordFragment.getRes().getColor(R.color.red_holo));

				binding = signUpPasswordFragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.recommendSymbolText.setTextColor(signUpPasswordFragment.getRes().getColor(R.color.red_holo));

				binding = signUpPasswordFragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.recommendNumberText.setTextColor(signUpPasswordFragment.getRes().getColor(R.color.red_holo));
			}
			break;
		}
	}
}
