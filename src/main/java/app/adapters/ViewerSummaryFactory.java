/*
 * Maps a top-level response reader to data for one of two operations by kind: 0 the viewer user
 * summary query, and any other kind ManualDLSubmissionMutation.
 */
package app.adapters;

import com.welvolin.graphql.api.ViewerUserSummaryQuery;

import app.evdetro.ManualDLSubmissionMutation;
import app.remote.mapper.PaymentInfoMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

public final class ViewerSummaryFactory implements ResponseFieldMapper {
    public static final ViewerSummaryFactory FIRST = new ViewerSummaryFactory(0);
    public static final ViewerSummaryFactory SECOND = new ViewerSummaryFactory(1);
    public final int kind;

    public ViewerSummaryFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
        switch (this.kind) {
            case 0:
                return ViewerUserSummaryQuery.mapData(responseReader);
            default:
                String queryDocument = ManualDLSubmissionMutation.QUERY_DOCUMENT;
                ManualDLSubmissionMutation.ImagesData.ImagesDataFieldMapper companion = ManualDLSubmissionMutation.ImagesData.FIELD_MAPPER;
                // Unlike kind 0, this branch builds the data inline. It reads the one declared
                // field, FIELDS[0], as a nested object through PaymentInfoMapper.mapperFour, then
                // wraps the result in the mutation's ImagesData holder.
                ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages images = (ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages) responseReader.readObject(ManualDLSubmissionMutation.ImagesData.FIELDS[0], PaymentInfoMapper.mapperFour);
                return new ManualDLSubmissionMutation.ImagesData(images);
        }
    }
}
