/*
 * Handles an account click on a LinkItemLoginFragment in two steps. It records a misinformed-click
 * event tagged "has_account_here" with the link item id and the account id. It then fills the
 * fragment's action sheet model with one return-to-search action, a title, a subtitle carrying the
 * configured company name and a dismiss callback, and shows a modal bottom sheet on the parent
 * fragment manager. As a function reference bound to the fragment, it reads the fragment's
 * linkItem, login view model and actionSheetModel, so actionSheetModel must be set before a click
 * arrives.
 */
package app.belsaro.login;

import actionsheet.ActionItem;
import actionsheet.ActionSheetModel;

import kotlin.collections.CollectionsKt;

import app.ixlatec.Account;
import app.ixlatec.LinkItemSearchResponse;
import app.link.login.LoginAnalytics;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.Belsaro;
import com.belsaro.R;
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet;
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;

import kotlin.reflect.KProperty;

public final class AccountClickAction extends FunctionReferenceImpl implements Function0 {
    public AccountClickAction(Object obj) {
        // Arity 0 with obj as the bound receiver; invoke casts that receiver back to
        // LinkItemLoginFragment, so obj must be one.
        super(0, obj, LinkItemLoginFragment.class, "onAccountClick", "onAccountClick()V", 0);
    }

    @Override
    public final Unit invoke() {
        LinkItemLoginFragment linkItemLoginFragment = (LinkItemLoginFragment) this.receiver;
        KProperty<Object>[] kPropertyArr = LinkItemLoginFragment.bindingDelegates;
        Objects.requireNonNull(linkItemLoginFragment);
        String accountId = null;
        try {
            LoginAnalytics navigationHelper = linkItemLoginFragment.getNavigationHelper();
            LinkItemSearchResponse.LinkItem linkItem = linkItemLoginFragment.linkItem;
            // A null link item gives a null id instead of failing, and the account id stays null
            // until the view model holds an account; both go to the tracker as they are.
            String id = linkItem == null ? null : linkItem.getId();
            Account account = linkItemLoginFragment.getLoginViewModel().account.getValue();
            if (account != null) {
                accountId = account.getId();
            }
            navigationHelper.trackMisinformedClicked(id, accountId, "has_account_here");
            ActionSheetModel actionSheetModel = linkItemLoginFragment.actionSheetModel;
            if (actionSheetModel != null) {
                String string = linkItemLoginFragment.getString(R.string.arg_return_to_search);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.arg_return_to_search)");
                // The single ActionItem wraps PopBackScreenAction, and the last argument is
                // CancelLinkTrackingAction; both capture the same fragment.
                actionSheetModel.setContent(CollectionsKt.listOf(new ActionItem(string, new PopBackScreenAction(linkItemLoginFragment), true, false, false)), linkItemLoginFragment.getString(R.string.arg_misinformed_linking), linkItemLoginFragment.getString(R.string.arg_misinformed_linking_subtitle, Belsaro.Companion.getInstance().getConfig().getCompanyName()), new CancelLinkTrackingAction(linkItemLoginFragment));
                new ModalBottomSheet().show(linkItemLoginFragment.getParentFragmentManager(), "MISINFORMED2");
                return Unit.INSTANCE;
            }
            // Reached only when actionSheetModel is null; this throws an uninitialized-property
            // exception, which the catch below receives like any other failure.
            Intrinsics.throwUninitializedPropertyAccessException("actionSheetModel");
            throw null;
        } catch (Exception e) {
            // Every exception from tracking or sheet setup, including the one above, is handed to
            // the fragment's reportException.
            linkItemLoginFragment.reportException(e);
            throw null;
        }
    }
}
