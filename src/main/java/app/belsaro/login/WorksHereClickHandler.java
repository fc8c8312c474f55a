/*
 * Records, for a LinkItemLoginFragment, a misinformed-click event tagged "works_here" with the
 * link item id and the account id from the login view model, and does nothing else.
 */
package app.belsaro.login;

import app.ixlatec.Account;
import app.ixlatec.LinkItemSearchResponse;
import app.link.login.LoginAnalytics;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class WorksHereClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final LinkItemLoginFragment fragment;

    public WorksHereClickHandler(LinkItemLoginFragment linkItemLoginFragment) {
        super(0);
        this.fragment = linkItemLoginFragment;
    }

    @Override
    public final Unit invoke() {
        LinkItemLoginFragment linkItemLoginFragment = this.fragment;
        KProperty<Object>[] bindingDelegates = LinkItemLoginFragment.bindingDelegates;
        LoginAnalytics navigationHelper = linkItemLoginFragment.getNavigationHelper();
        LinkItemSearchResponse.LinkItem linkItem = this.fragment.linkItem;
        String accountId = null;
        // A missing link item, or a view model with no account yet, gives a null id that is passed
        // to the tracker rather than skipped.
        String id = linkItem == null ? null : linkItem.getId();
        Account account = this.fragment.getLoginViewModel().account.getValue();
        if (account != null) {
            accountId = account.getId();
        }
        navigationHelper.trackMisinformedClicked(id, accountId, "works_here");
        return Unit.INSTANCE;
    }
}
