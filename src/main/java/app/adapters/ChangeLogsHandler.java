/*
 * Serves two unrelated roles, chosen by what the untyped target holds. As a change-log listener it
 * feeds a message sync runner; as a response marshaller it writes either car rentals or a user
 * profile to a ResponseWriter. Each method casts target to the type it expects, so an instance
 * only works in the role its target fits. onResult never reads kind.
 */
package app.adapters;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.fragment.UserProfile;
import com.sendbird.android.internal.message.MessageSyncManagerImpl;

import com.apollographql.apollo.api.internal.ResponseWriter;

import app.channel.BaseChannel;
import app.channel.GroupChannel;
import app.db.message.MessageSyncRunner;
import app.log2.Logger2;
import app.sync.BaseChangeLogsSync;

import java.util.Objects;

import app.sync.MessageChangeLogs;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeLogsHandler implements ResponseFieldMarshaller, BaseChangeLogsSync.ChangeLogsListener {
    /**
     * Selects the marshal branch: 0 writes rentals and any other value writes a user profile.
     */
    public final int kind;
    public final Object target;

    public ChangeLogsHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Stores a non-empty change-log token in the runner's tokenRef, then notifies the runner's
     * change-log handler if one is set. An empty token leaves the stored token unchanged. A target
     * that is not a MessageSyncRunner fails with ClassCastException.
     */
    @Override
    public final void onResult(Object obj) {
        MessageSyncRunner messageSyncRunner = (MessageSyncRunner) this.target;
        MessageChangeLogs messageChangeLogs = (MessageChangeLogs) obj;
        Intrinsics.checkNotNullParameter(messageSyncRunner, "this$0");
        Logger2.d("Changelogs onNext: " + messageSyncRunner.channel.getUrl() + ", result: " + messageChangeLogs);
        if (messageChangeLogs.token.length() > 0) {
            messageSyncRunner.tokenRef.set(messageChangeLogs.token);
        }
        BaseChannel baseChannel = messageSyncRunner.channel;
        Objects.requireNonNull(baseChannel);
        // Both checks read the same channel field, so only group channels reach the handler and
        // other channel types get no notification.
        if ((baseChannel instanceof GroupChannel) && (messageSyncRunner.channel instanceof GroupChannel)) {
            MessageSyncManagerImpl.BaseMessageSyncManagerChangeLogsHandler<GroupChannel> baseMessageSyncManagerChangeLogsHandler = messageSyncRunner.changeLogsHandler;
            if (baseMessageSyncManagerChangeLogsHandler != null) {
                baseMessageSyncManagerChangeLogsHandler.onChangeLogsReceived();
            }
        }
    }

    /**
     * A kind paired with a target of the wrong type fails with ClassCastException at write time,
     * not at construction.
     */
    @Override
    public final void marshal(ResponseWriter jsonWriter) {
        switch (this.kind) {
            case 0:
                CarByIdQuery.Rentals.marshal((CarByIdQuery.Rentals) this.target, jsonWriter);
                return;
            default:
                UserProfile.marshal((UserProfile) this.target, jsonWriter);
                return;
        }
    }
}
