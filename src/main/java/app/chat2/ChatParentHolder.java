/*
 * Holds the chat parent settings, which are read once from cached remote config at construction.
 * It also holds the alert source, the remote config source and one disposable container for
 * subscriptions. After construction chatParent is non-null, because any failure falls back to a
 * default instance.
 */
package app.chat2;

import com.google.gson.Gson;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.ChatParentRemote;

import io.reactivex.disposables.CompositeDisposable;

import app.chat.InAppAlertSource;

import kotlin.jvm.internal.Intrinsics;

import navigation.RemoteConfigSource;

public final class ChatParentHolder {

    public final InAppAlertSource appComponent;
    public ChatParentRemote chatParent;
    public final CompositeDisposable disposables;
    public final RemoteConfigSource remoteConfig;
    /** The inbox tab's unread count, read by the tab host; nothing in the tab posts to it yet. */
    public final androidx.lifecycle.MutableLiveData<Integer> channelUnreads = new androidx.lifecycle.MutableLiveData<>();

    public ChatParentHolder(InAppAlertSource inAppAlertSource, RemoteConfigSource remoteConfigSource) {
        this.appComponent = inAppAlertSource;
        this.remoteConfig = remoteConfigSource;
        this.disposables = new CompositeDisposable();
        ChatParentRemote remote;
        try {
            CachedRCParams cachedRCParamAndUpdate = remoteConfigSource.getCachedRCParamAndUpdate("chat_parent");
            ChatParentRemote chatParentRemote = new Gson().fromJson(cachedRCParamAndUpdate.getValue(), ChatParentRemote.class);
            // Marks the parsed settings as coming from remote config. If Gson returned null for a
            // missing value, this call throws and the catch below applies.
            chatParentRemote.set_isDefault(false);
            Intrinsics.checkNotNullExpressionValue(chatParentRemote,
                    "{\n    val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"chat_parent\")\n    Gson().fromJson(cachedParams.value,ChatParentRemote::class.java ).apply { _isDefault=false }\n  }");
            remote = chatParentRemote;
        }
        catch (Exception e) {
            // This catch is reached by any exception in the lookup, in parsing or in the marking
            // call; the default-constructed object is kept as it is.
            remote = new ChatParentRemote();
        }
        this.chatParent = remote;
    }
}
