/*
 * Wraps a target object and an integer kind to serve as several unrelated callbacks. As a mapping
 * function it either builds a multi-day saving label for a car or returns a Boolean from a user's
 * document flags and the session's phone verification state. As a repository listener it applies a
 * channel change-log result to a group channel collection: it deletes channels by URL and then
 * notifies the collection. As a timer listener it drives a Pinger's cycle of sending a ping and
 * then arming a pong timeout through CallbackAdapter. It also reports permission-request errors
 * and writes GraphQL variables and responses, with kind selecting the response type.
 */
package app.adapters;

import android.util.Log;

import booking.dates.DateSelectionViewModel;

import app.channel.GroupChannel;

import app.channel2.ChannelRepository;

import app.collection.ChangelogBatch;
import app.collection.CollectionEventSource;
import app.collection.GroupChannelCollection;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.graphql.api.SignUpUserMutation;
import com.welvolin.graphql.api.UpdatePaymentInfoMutation;
import com.welvolin.graphql.api.UploadMissingDocsMutation;
import com.welvolin.graphql.api.fragment.RentalFragment;
import com.welvolin.profile.ProfileViewModel;
import com.welvolin.usermanager.User;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.lanletor.hyrecarandroid.R;

import command.OutgoingPing;

import kotlin.jvm.functions.Function0;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.log2.LogTag;
import app.log2.Logger2;

import io.reactivex.functions.Function;

import com.welvolin.profile.PriceFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.socket.Pinger;

import app.sync.ChannelChangeLogsResult;

import app.util.LoopBound;
import timing.TaskTimer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ChatSyncListener implements InputFieldMarshaller, ResponseFieldMarshaller, PermissionRequestErrorListener, ChannelRepository.ChannelRepositoryListener, TaskTimer.Listener, Function, androidx.arch.core.util.Function {
    /**
     * Only apply and the response marshal read this; the other callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    public ChatSyncListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Function, androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Kind 0 maps a CarInfo to a label string; every other kind maps a User to a Boolean.
        switch (this.kind) {
            case 0: {
                DateSelectionViewModel dateSelectionViewModel = (DateSelectionViewModel) this.target;
                CarInfo carInfo = (CarInfo) obj;
                Integer monthlyPriceInCents = carInfo.getMonthlyPriceInCents();
                if (monthlyPriceInCents != null) {
                    int monthlyPrice = monthlyPriceInCents.intValue();
                    Integer dailyPriceInCents = carInfo.getDailyPriceInCents();
                    if (dailyPriceInCents != null) {
                        int dailyPrice = dailyPriceInCents.intValue();
                        // Saving of the monthly price against thirty days at the daily price, in percent
                        int monthAtDailyPrice = dailyPrice * 30;
                        // Example: a daily price of 5000 cents and a monthly price of 120000 cents
                        // give 150000, then (150000 - 120000) * 100 / 150000 = 20 percent. Integer
                        // division truncates, so 1.9 becomes 1.
                        int discountPercent = ((monthAtDailyPrice - monthlyPrice) * 100) / monthAtDailyPrice;
                        // Anything below one percent yields no label, including a negative result
                        // when the monthly price exceeds thirty daily prices.
                        if (discountPercent < 1) {
                            return "";
                        }
                        // The per-day figure is the monthly price divided by thirty in whole
                        // cents, 4000 in the example above, formatted by PriceFormatter.
                        String string = dateSelectionViewModel.r.getString(R.string.multiple_day_save, String.valueOf(discountPercent), PriceFormatter.formatCentsOptionalDecimals(monthlyPrice / 30));
                        return string;
                    }
                }
                // Reached when either price is missing.
                return "";
            }
            default: {
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                User user = (User) obj;
                // Returns false only when phone verification is complete and none of the four
                // documents is confirmed; a null user counts as having none.
                return (user != null ? !Intrinsics.areEqual(user.isDriverLicense(), Boolean.TRUE) : true) && (user != null ? !Intrinsics.areEqual(user.isProfileImage(), Boolean.TRUE) : true) && (user != null ? !Intrinsics.areEqual(user.isProofOfResidency(), Boolean.TRUE) : true) && (user != null ? !Intrinsics.areEqual(user.isAldeNex(), Boolean.TRUE) : true) && Intrinsics.areEqual(profileViewModel.userSession.phoneVerificationComplete, Boolean.TRUE) ? false : true;
            }
        }
    }

    @Override // app.channel2.ChannelRepository.ChannelRepositoryListener
    public void onChannelResult(LoopBound result) {
        // Only a Success result is applied; any other result is logged and otherwise ignored.
        GroupChannelCollection collection = (GroupChannelCollection) this.target;
        Logger2.debug(Intrinsics.stringPlus("++ result: ", result));
        if (result instanceof LoopBound.Success) {
            ChannelChangeLogsResult channelChangeLogsResult = (ChannelChangeLogsResult) ((LoopBound.Success) result).value;
            // The new change-log token is stored before the rest of the result is applied.
            collection.changeLogToken.set(channelChangeLogsResult.getToken());
            // The cache receives both updates and deletions only while the full channel sync is
            // still incomplete.
            if (!collection.collectionManager.getChannelCacheManager().isChannelSyncCompleted()) {
                collection.collectionManager.getChannelCacheManager().updateSyncedChannels(collection.query.order, channelChangeLogsResult.getUpdatedChannels(), channelChangeLogsResult.getDeletedChannelUrls());
            }
            // The batch is computed from updated channels alone; deletions are merged into it
            // below.
            ChangelogBatch batch = collection.calculateUpdateAction2(CollectionEventSource.CHANNEL_CHANGELOG, channelChangeLogsResult.getUpdatedChannels());
            List<String> list = channelChangeLogsResult.getDeletedChannelUrls();
            Logger2.debug(Intrinsics.stringPlus("deleting channels: ", Integer.valueOf(list.size())));
            // Stays empty when no URLs were deleted, so the union below adds nothing.
            Iterable emptyOrList = EmptyList.INSTANCE;
            if (!list.isEmpty()) {
                // Deleted channels leave the persistent data source before they leave the
                // in-memory set.
                collection.collectionManager.getChannelCacheManager().channelDataSource.deleteChannels(list, false);
                // Holding the set's lock keeps the scan and the removal together against other
                // code that synchronizes on the same set.
                synchronized (collection.channels) {
                    HashSet<GroupChannel> hashSet = collection.channels;
                    ArrayList list2 = new ArrayList();
                    // Matches by URL, so each in-memory channel whose URL appears in the deleted
                    // list is removed.
                    for (Object channel : hashSet) {
                        if (list.contains(((GroupChannel) channel).getUrl())) {
                            list2.add(channel);
                        }
                    }
                    if (!list2.isEmpty()) {
                        collection.channels.removeAll(CollectionsKt.toSet(list2));
                        emptyOrList = list2;
                    } else {
                        emptyOrList = EmptyList.INSTANCE;
                    }
                }
            }
            // The removed channels are merged into pendingMessages; union keeps the existing
            // entries first and drops duplicates.
            batch.pendingMessages = CollectionsKt.toList(CollectionsKt.union(batch.pendingMessages, emptyOrList));
            collection.notifyChanges(batch);
        } else {
            boolean failed = result instanceof LoopBound.ChangelogTimestamp;
        }
    }

    @Override // timing.TaskTimer.Listener
    public void onTimeout() {
        Pinger pinger = (Pinger) this.target;
        Logger2 logger2 = Logger2.INSTANCE;
        LogTag logTag = LogTag.PINGER;
        logger2.log(logTag, ">> Pinger::onTimeout(timer : " + pinger.pingTimer + ')');
        // Consumes the forced-ping flag, so each time it is set it forces at most one ping.
        boolean andSet = pinger.active.getAndSet(false);
        // The 500 ms slack lets a timer that fires slightly early still ping. With intervalMs at
        // 15000 and the last ping 14600 ms ago, 14600 + 500 = 15100 passes the check.
        long elapsed = System.currentTimeMillis() - pinger.lastPingTime + 500;
        if (andSet || elapsed >= pinger.intervalMs) {
            logger2.log(logTag, "[Pinger] sendPing(forcedPing: " + andSet + ')');
            // The ping records whether the app context is in the foreground.
            OutgoingPing outgoingPing = new OutgoingPing(pinger.context.isForeground());
            pinger.onPing.invoke(outgoingPing);
            // The pong timer is created, stored and started while holding the Pinger's lock, so
            // other code that locks the Pinger sees the new, already started timer.
            synchronized (pinger) {
                Logger2.INSTANCE.logInternal(LogTag.PINGER, Intrinsics.stringPlus("++ startPongTimer() pongTimer: ", pinger.pongTimer));
                // CallbackAdapter's onTimeout ignores its kind, so when this timer fires after
                // timeoutMs it reports a ping timeout to the Pinger.
                TaskTimer pongTimer = new TaskTimer("pong", pinger.timeoutMs, new CallbackAdapter(pinger, 3));
                pinger.pongTimer = pongTimer;
                pongTimer.start();
            }
            return;
        }
        // If the ping is neither forced nor due, nothing is sent and no pong timer is armed.
        Logger2.INSTANCE.log(logTag, "-- skip sendPing interval=" + pinger.intervalMs + ", diff=" + elapsed);
    }

    /**
     * Every permission-request error is logged and then runs the same callback; the error details
     * are not passed on.
     */
    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public void onError(DexterError error) {
        Function0 function0 = (Function0) this.target;
        Log.e("PERMISSION_REQUEST", error.toString());
        function0.invoke();
    }

    /**
     * Ignores kind; the target must be a SignUpUserMutation here.
     */
    @Override // com.apollographql.apollo.api.internal.InputFieldMarshaller
    public void marshal(InputFieldWriter writer) throws IOException {
        ((SignUpUserMutation) this.target).variables().marshaller().marshal(writer);
    }

    @Override // com.apollographql.apollo.api.internal.ResponseFieldMarshaller
    public void marshal(ResponseWriter jsonReader2) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 1 writes UpdatePaymentInfo, kind 2 the upload-missing-documents Data, and any other
        // value a CurrentRentalPeriod fragment.
        if (kind == 1) {
            UpdatePaymentInfoMutation.UpdatePaymentInfo.marshal((UpdatePaymentInfoMutation.UpdatePaymentInfo) target, jsonReader2);
        } else if (kind != 2) {
            RentalFragment.CurrentRentalPeriod.marshalFields((RentalFragment.CurrentRentalPeriod) target, jsonReader2);
        } else {
            UploadMissingDocsMutation.Data.marshal((UploadMissingDocsMutation.Data) target, jsonReader2);
        }
    }
}
