/*
 * Reacts when a password field's reveal state changes. A reveal is tracked as SHOW_PASSWORD with
 * the link item and account ids. The field key is then added to or removed from the view model's
 * touchedFields, which the adapter reads to restore reveal state on rebind.
 */
package app.belsaro.login;

import com.belsaro.Belsaro;
import com.belsaro.analytics.TrackEvents;

import app.analytics3.AnalyticsTracker;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ixlatec.Account;
import app.ixlatec.LinkItemSearchResponse.LinkItem;
import app.model.PartnerLinkData;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PasswordDisplayListener extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LinkItem linkItem;
        String str;
        String p0 = (String) obj;
        boolean booleanValue = ((Boolean) obj2);
        Intrinsics.checkNotNullParameter(p0, "p0");
        AuthFormAdapter receiver = (AuthFormAdapter) this.receiver;
        // Only reveals are tracked; hiding the password sends no event.
        if (booleanValue) {
            // Either id is null when the account or partner data holds no value; the event is
            // still sent with null entries.
            Account acct = receiver.accountModel.account.getValue();
            if (acct != null) {
                str = acct.getId();
            } else {
                str = null;
            }
            PartnerLinkData partnerLinkData = receiver.appModel.getPdStateLiveData().getValue();
            if (partnerLinkData != null) {
                linkItem = partnerLinkData.dataPartner;
            } else {
                linkItem = null;
            }

            // Uses the app-wide tracker. With none set, the event is skipped but touchedFields is
            // still updated.
            AnalyticsTracker belsaro_segment = Belsaro.Companion.getInstance().getSegment$app_release();
            if (belsaro_segment != null) {
                TrackEvents event = TrackEvents.SHOW_PASSWORD;
                Map properties = MapsKt.mapOf(new Pair("linkItem", linkItem != null ? linkItem.getId() : null), new Pair("accountId", str));
                AnalyticsTracker.trackEventWithDefaults(belsaro_segment, event, properties, 4);
            }
        }
        LoginFormViewModel vm = receiver.viewModel;
        // Updated on both reveal and hide, so the set holds only the keys currently shown in
        // clear.
        if (booleanValue) {
            vm.touchedFields.add(p0);
        } else {
            vm.touchedFields.remove(p0);
        }
        return Unit.INSTANCE;
    }

    public PasswordDisplayListener(Object receiver) {
        super(2, receiver, AuthFormAdapter.class, "passwordDisplayChangeListener", "passwordDisplayChangeListener(Ljava/lang/String;Z)V", 0);
    }

}
