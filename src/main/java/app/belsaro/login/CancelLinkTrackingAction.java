/*
 * Zero-argument Kotlin callback bound to a LinkItemLoginFragment. When invoked, it reports a
 * "cancel" misinformed-click event through the fragment's LoginAnalytics helper, tagged with the
 * selected link item id and the current account id.
 */
package app.belsaro.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ixlatec.Account;
import app.ixlatec.LinkItemSearchResponse;
import app.link.login.LoginAnalytics;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;

import kotlin.reflect.KProperty;

import kotlin.Unit;

public final class CancelLinkTrackingAction extends Lambda implements Function0 {
    public final LinkItemLoginFragment fragment;

    @Override
    public final Object invoke() {
        LinkItemLoginFragment linkItemLoginFragment = this.fragment;
        KProperty<Object>[] kPropertyArr = LinkItemLoginFragment.bindingDelegates;
        LoginAnalytics navigationHelper = linkItemLoginFragment.getNavigationHelper();
        LinkItemSearchResponse.LinkItem linkItem = this.fragment.linkItem;
        String str = null;
        // Each id falls back to null when the fragment has no link item or the view model holds no
        // account, so the event is still sent.
        String id = linkItem != null ? linkItem.getId() : null;
        Account account = this.fragment.getLoginViewModel().account.getValue();
        if (account != null) {
            str = account.getId();
        }
        navigationHelper.trackMisinformedClicked(id, str, "cancel");
        return Unit.INSTANCE;
    }

    public CancelLinkTrackingAction(LinkItemLoginFragment linkItemLoginFragment) {
        super(0);
        this.fragment = linkItemLoginFragment;
    }
}
