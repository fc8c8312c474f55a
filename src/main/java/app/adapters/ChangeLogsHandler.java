package app.adapters;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.fragment.UserProfile;
import com.sendbird.android.internal.message.MessageSyncManagerImpl;

import com.apollographql.apollo.api.internal.ResponseWriter;

import app.channel.l_2;

import java.util.Objects;

import app.sync.i_2;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import kotlin.jvm.internal.Intrinsics;

/**
 * b ignores kind and expects a y60.x_2 target; f uses kind and expects a rentals or user profile
 * target.
 */
public final class ChangeLogsHandler implements ResponseFieldMarshaller, BottomNavigationView.b_2, q60.a_2.a_3 {
    public final int kind;
    public final Object target;

    public ChangeLogsHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void b(Object obj) {
        y60.x_2 messageSyncRunner = (y60.x_2) this.target;
        i_2 messageChangeLogs = (i_2) obj;
        Intrinsics.checkNotNullParameter(messageSyncRunner, "this$0");
        w60.e_2.a("Changelogs onNext: " + messageSyncRunner.c.h() + ", result: " + messageChangeLogs);
        // An empty token never overwrites the stored one, so the last non-empty token is kept.
        if (messageChangeLogs.d.length() > 0) {
            messageSyncRunner.e.set(messageChangeLogs.d);
        }
        j60.d_2 baseChannel = messageSyncRunner.c;
        // A null channel throws here before the type check.
        Objects.requireNonNull(baseChannel);
        // The second instanceof repeats the first on the same field; only this channel type
        // notifies the handler.
        if ((baseChannel instanceof l_2) && (messageSyncRunner.c instanceof l_2)) {
            MessageSyncManagerImpl.BaseMessageSyncManagerChangeLogsHandler<l_2> baseMessageSyncManagerChangeLogsHandler = messageSyncRunner.d;
            if (baseMessageSyncManagerChangeLogsHandler != null) {
                baseMessageSyncManagerChangeLogsHandler.a();
            }
        }
    }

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
