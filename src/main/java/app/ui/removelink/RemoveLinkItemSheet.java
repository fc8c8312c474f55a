/*
 * Shows a confirmation bottom sheet for removing a linked item from an account. show() records a
 * revoke-access click when an analytics tracker exists, then builds a confirm action backed by
 * ConfirmRemoveAction and a cancel action that does nothing. It fills the given
 * BottomSheetViewModel with these actions and with a title and body text built from the link
 * item's name and the configured company name. Only after that does it open a new ModalBottomSheet
 * on the parent fragment manager. The confirm action runs later, using values captured from this
 * call.
 */
package app.ui.removelink;

import android.content.Context;

import androidx.camera.core.CollectionLifecycle;
import androidx.fragment.app.Fragment;

import accountui.AccountModel;
import accountui.ConfirmAccountDeletionContinuation;

import app.analytics3.AnalyticsTracker;

import app.belsaro.api.Api;

import app.ixlatec.LinkItemSearchResponse;

import base.Pair;
import kotlin.Unit;

import com.belsaro.Belsaro;
import com.belsaro.analytics.TrackEvents;
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet;

import app.core.BuildersKt;

import app.forms2.UiEventsDispatcher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import lifecycle.ViewModelKt;

import ui.sheet.ActionItem;
import ui.sheet.BottomSheetViewModel;
import ui.sheet.EmptyAction;

import kotlin.jvm.internal.Intrinsics;

import util.AdaEmbedSettings;
import util.MapUtils;

import java.util.List;

public final class RemoveLinkItemSheet {

    public static final void show(Fragment fragment, final String screen, BottomSheetViewModel actionSheetModel, Api belsaroApi, final AccountModel accountModel, final String accountId, final LinkItemSearchResponse.LinkItem linkItem) {
        // screen is not checked, so it may be null, and it goes unchanged into both analytics
        // payloads.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(actionSheetModel, "actionSheetModel");
        Intrinsics.checkNotNullParameter(belsaroApi, "serviceApi");
        Intrinsics.checkNotNullParameter(accountModel, "accountModel");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(linkItem, "linkItem");
        // This is read once here and captured by the confirm action, so the user id reported on
        // confirm is the one that was current when the sheet opened.
        final String publicUserId = belsaroApi.getUserId();
        Belsaro belsaro = Belsaro.Companion.getInstance();
        AnalyticsTracker segment = belsaro.getSegment$app_release();
        // Analytics are optional: with no tracker the click is not recorded and the sheet still
        // opens.
        if (segment != null) {
            TrackEvents trackEvents = TrackEvents.REVOKE_ACCESS_CLICK;
            Pair[] pairArr = new Pair[3];
            pairArr[0] = new Pair("screen", screen);
            pairArr[1] = new Pair("accountId", accountId);
            String id = linkItem.getId();
            pairArr[2] = new Pair("linkItem", id);
            segment.trackEvent(trackEvents, MapUtils.mapOf(pairArr), null);
        }
        String string = fragment.getString(com.belsaro.R.string.arg_remove_link_item_action_sheet_button_title);
        Intrinsics.checkNotNullExpressionValue(string, "fragment.getString(R.str…ction_sheet_button_title)");

        // Confirm action: reports the disconnect and starts deleting the account.
        final class ConfirmRemoveAction extends Lambda implements Function0 {
            public ConfirmRemoveAction() {
                // Arity 0 matches Function0, whose invoke takes no arguments.
                super(0);
            }

            @Override
            public final Object invoke() {
                // The singleton is looked up again at confirm time rather than reused from show(),
                // so this uses whatever dispatcher and tracker exist at that moment.
                UiEventsDispatcher publicBi = Belsaro.Companion.getInstance().getPublicBi$app_release();
                if (publicBi != null) {
                    UiEventsDispatcher.dispatch$default(publicBi, "account status - disconnected", linkItem.getId(), accountId, AdaEmbedSettings.DEFAULTS, publicUserId, 32);
                }
                AnalyticsTracker segment2 = Belsaro.Companion.getInstance().getSegment$app_release();
                if (segment2 != null) {
                    Pair[] pairArr2 = new Pair[3];
                    pairArr2[0] = new Pair("screen", screen);
                    pairArr2[1] = new Pair("accountId", accountId);
                    String id2 = linkItem.getId();
                    pairArr2[2] = new Pair("linkItem", id2);
                    AnalyticsTracker.trackEvent$default(segment2, TrackEvents.REVOKE_ACCESS_CONFIRM_CLICK, MapUtils.mapOf(pairArr2), 4);
                }
                accountModel.awaitingConfirmation = false;
                // Deletion runs in the scope taken from accountModel, not from the fragment, and
                // is given accountModel and accountId. The awaitingConfirmation flag is cleared
                // before this work is launched.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(accountModel), null, new ConfirmAccountDeletionContinuation(accountModel, accountId, null), 3);
                // Unit is returned to fill Function0's Object result.
                return Unit.INSTANCE;
            }
        }

        Context context = fragment.requireContext();
        String cancel = context.getString(com.belsaro.R.string.arg_cancel);
        // The confirm item is listed first and the cancel item, wired to EmptyAction, second.
        List listOf = CollectionLifecycle.listOf(new ActionItem[]{new ActionItem(string, new ConfirmRemoveAction(), false, true), new ActionItem(cancel, EmptyAction.INSTANCE, false, false)});
        String string2 = fragment.getString(com.belsaro.R.string.arg_remove_link_item_action_sheet_title, linkItem.getName());
        Intrinsics.checkNotNullExpressionValue(string2, "fragment.getString(\n    …  linkItem.name\n        )");
        Belsaro quanevel = Belsaro.Companion.getInstance();
        // The body text takes two format arguments: the link item's name and the company name from
        // the Belsaro config.
        String string3 = fragment.getString(com.belsaro.R.string.arg_remove_link_item_action_sheet_text, linkItem.getName(), quanevel.getConfig().getCompanyName());
        Intrinsics.checkNotNullExpressionValue(string3, "fragment.getString(\n    …fig.companyName\n        )");
        // The shared model is filled before the sheet is created and shown. The last argument is
        // passed as null.
        actionSheetModel.configure(listOf, string2, string3, null);
        new ModalBottomSheet().show(fragment.getParentFragmentManager(), null);
    }
}
