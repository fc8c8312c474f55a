/*
 * Routes chat navigation requests in two ways: merchant and owner requests go to the shared
 * AppNavigator for the held activity, and message requests start MessageActivity intents from that
 * activity. Both dependencies are fixed at construction.
 */
package app.chat2;

import android.app.Activity;

import com.welvolin.chat.views.MessageActivity;
import com.lanletor.coremodule.core.AppNavigator;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavSource;

public final class ChatNavigatorImpl implements ChatNavigator {

    public final Activity activity;
    public final AppNavigator navigator;

    public ChatNavigatorImpl(Activity activity, AppNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public final void openChat(String merchantId, String merchantName, String env) {
        // Only env is null-checked here; merchantId and merchantName pass through unchecked to
        // openMerchantDetail.
        Intrinsics.checkNotNullParameter(env, "env");
        this.navigator.openMerchantDetail(this.activity, merchantId, merchantName, env);
    }

    @Override
    public final void openMessage(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        activity.startActivity(MessageActivity.Companion.createChannelIntent(this.activity, id));
    }

    @Override
    public final void openOwnerChat(String ownerId, NavSource navKey) {
        Intrinsics.checkNotNullParameter(ownerId, "ownerId");
        Intrinsics.checkNotNullParameter(navKey, "navKey");
        // Opens the owner detail screen through AppNavigator and passes the navigation source
        // along unchanged.
        this.navigator.openOwnerDetail(this.activity, ownerId, navKey);
    }

    @Override
    public final void openMessageList() {
        // The support path without the external chat: MessageActivity shows the support chat.
        activity.startActivity(MessageActivity.Companion.createSupportIntent(this.activity));
    }
}
