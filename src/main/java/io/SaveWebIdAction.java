/*
 * When invoked, stores the captured web id in the handler's SessionStore, both in its webId field
 * and as the KEY_WEB_ID preference.
 */
package io;

import app.driver.SessionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveWebIdAction extends Lambda implements Function0 {
    public final BranchDeepLinkHandler component;

    public final String webId;

    public SaveWebIdAction(BranchDeepLinkHandler component, String webId) {
        super(0);
        this.component = component;
        this.webId = webId;
    }

    @Override
    public final Object invoke() {
        SessionStore session = this.component.session;
        String webId = this.webId;
        // areEqual is null-safe, so an unchanged id, including null to null, skips both writes. A
        // change to or from null is written.
        if (!Intrinsics.areEqual(session.webId, webId)) {
            session.webId = webId;
            session.writePreference("KEY_WEB_ID", webId);
        }
        return Unit.INSTANCE;
    }
}
