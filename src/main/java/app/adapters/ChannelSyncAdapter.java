/*
 * Wraps a target object and an integer kind so one class can act as a channel change-log listener,
 * a GraphQL variables writer and a GraphQL response writer. As a listener it feeds each sync
 * result into the repository's channel cache until the cache reports the sync complete, and then
 * stops the repository's change-log sync. The variables writer always treats the target as an
 * upload-missing-documents mutation. For the response writer, kind picks the type the target is
 * written as.
 */
package app.adapters;

import app.channel2.ChannelRepository;

import com.welvolin.graphql.api.ExtendRentalMutation;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.SubmitBGCMutation;
import com.welvolin.graphql.api.UploadMissingDocsMutation;
import com.welvolin.graphql.api.fragment.RentalFragment;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import app.log2.Logger2;

import kotlin.jvm.internal.Intrinsics;

import app.sync.BaseChangeLogsSync;
import app.sync.ChannelSyncResult;

import java.io.IOException;

public final class ChannelSyncAdapter implements ResponseFieldMarshaller, InputFieldMarshaller, BaseChangeLogsSync.ChangeLogsListener {
    public final int kind;
    public final Object target;

    @Override // app.sync.BaseChangeLogsSync.ChangeLogsListener
    public final void onResult(Object obj) {
        ChannelRepository controller = (ChannelRepository) this.target;
        ChannelSyncResult channelSyncResult = (ChannelSyncResult) obj;
        Logger2.debug(Intrinsics.stringPlus("channel sync done: ", Boolean.valueOf(controller.channelManager.getChannelCacheManager().isChannelSyncCompleted())));
        // While the sync is incomplete, each result's channel list is stored in the query's order;
        // null stands for no deleted channel URLs.
        if (!controller.channelManager.getChannelCacheManager().isChannelSyncCompleted()) {
            controller.channelManager.getChannelCacheManager().updateSyncedChannels(controller.query.order, channelSyncResult.list, null);
            return;
        }
        // Reached only once the cache reports completion; the sync object may be absent, hence the
        // null check.
        BaseChangeLogsSync baseChangeLogsSync = controller.changeLogsSync;
        if (baseChangeLogsSync != null) {
            baseChangeLogsSync.stop();
        }
    }

    public ChannelSyncAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind: whenever this writer is used, the target must be an UploadMissingDocsMutation.
     */
    @Override // com.apollographql.apollo.api.internal.InputFieldMarshaller
    public final void marshal(InputFieldWriter writer) throws IOException {
        ((UploadMissingDocsMutation) this.target).variables().marshaller().marshal(writer);
    }

    @Override // com.apollographql.apollo.api.internal.ResponseFieldMarshaller
    public final void marshal(ResponseWriter jsonReader2) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 writes a RentalPeriod, 1 a Coupon, 2 a BackgroundCheck, and any other value a
        // rental Overview fragment.
        switch (kind) {
            case 0:
                ExtendRentalMutation.RentalPeriod.marshal((ExtendRentalMutation.RentalPeriod) target, jsonReader2);
                return;
            case 1:
                GetPriceBreakdownQuery.Coupon.marshal((GetPriceBreakdownQuery.Coupon) target, jsonReader2);
                return;
            case 2:
                SubmitBGCMutation.BackgroundCheck.marshal((SubmitBGCMutation.BackgroundCheck) target, jsonReader2);
                return;
            default:
                RentalFragment.Overview.marshalFields((RentalFragment.Overview) target, jsonReader2);
                return;
        }
    }
}
