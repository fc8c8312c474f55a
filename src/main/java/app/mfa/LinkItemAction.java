/*
 * A one-argument Kotlin function bound to a link-item MFA fragment. It takes the entered code and
 * trims the surrounding whitespace. It stores the result as the state value of the link item view
 * model, then calls submitCode with the fragment's MFA view model.
 */
package app.mfa;

import kotlin.text.StringsKt;

import com.belsaro.ui.features.connection.authentication.mfa.LinkItemMfaFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;


/**
 * Passes the entered code, trimmed, to the link item view model and then notifies the MFA
 * view model.
 */
public final class LinkItemAction extends Lambda implements Function1 {
  public final LinkItemMfaFragment fragment;

  public LinkItemAction(LinkItemMfaFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object object) {
    String it2 = (String)object;
    Intrinsics.checkNotNullParameter(it2, "it");

    LinkItemMfaViewModel linkItemViewModel = fragment.getLinkItemViewModel();
    Objects.requireNonNull(linkItemViewModel);
    // The trimmed code is stored before submitCode runs. For example, "  1234 " is stored as
    // "1234".
    linkItemViewModel.get_state().setValue(StringsKt.trim(it2).toString());
    linkItemViewModel.submitCode(fragment.getMfaViewModel());

    return Unit.INSTANCE;
  }
}
