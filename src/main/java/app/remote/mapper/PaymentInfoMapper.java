/*
 * Maps the payment-information query response to the domain PaymentInformation, and doubles as
 * object and list readers for generated response models, picked by type. apply walks viewer, me,
 * fragments and the payment fragment in turn. A null anywhere on that path, or a null from the
 * converter, ends in one generic exception. The object reader dispatches on type, while the list
 * reader ignores type and always reads rental periods.
 */
package app.remote.mapper;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolin.graphql.api.GetPaymentInformationQuery;
import com.welvolin.graphql.api.SubmitDamageClaimMutation;
import com.welvolin.graphql.api.ViewerUserSummaryQuery;
import com.welvolin.graphql.api.fragment.RentalInfo;
import com.welvolin.payment.data.models.PaymentInformation;

import app.concurrent.AdapterFactories;

import app.evdetro.ManualDLSubmissionMutation;

import io.reactivex.functions.Function;

import license.verification.CompletionStatus;
import license.verification.VerificationResult;

public final class PaymentInfoMapper implements Function,
        ResponseReader.ObjectReader, ResponseReader.ListReader {


    public static final PaymentInfoMapper paymentInfoMapper
            = new PaymentInfoMapper(0);
    public static final PaymentInfoMapper mapperOne
            = new PaymentInfoMapper(1);
    public static final PaymentInfoMapper mapperTwo
            = new PaymentInfoMapper(2);
    public static final PaymentInfoMapper mapperThree
            = new PaymentInfoMapper(3);
    public static final PaymentInfoMapper mapperFour
            = new PaymentInfoMapper(4);

    // Selects which reader this shared instance performs in read().
    public final int type;

    @Override
    public final Object apply(Object o) throws Exception {
        Response response = (Response) o;
        PaymentInformation paymentInformation = null;
        GetPaymentInformationQuery.Data data = (GetPaymentInformationQuery.Data) response.getData();
        if (data != null) {
            GetPaymentInformationQuery.Viewer viewer = data.getViewer();
            if (viewer != null) {
                GetPaymentInformationQuery.Me me = viewer.getMe();
                if (me != null) {
                    GetPaymentInformationQuery.Me.Fragments fragments = me.getFragments();
                    if (fragments != null) {
                        com.welvolin.graphql.api.fragment.PaymentInformation remotePaymentInformationResponse = fragments.getPaymentInformation();
                        if (remotePaymentInformationResponse != null) {
                            // AdapterFactories converts the fragment, and its result is used as
                            // is. A null result is treated the same as a missing fragment.
                            paymentInformation = AdapterFactories.toDomainPaymentInformation(remotePaymentInformationResponse);
                        }
                    }
                }
            }
        }
        // The same message covers every missing link on the path. It reaches the Single from
        // getPaymentInformation through map.
        if (paymentInformation == null) throw new Exception("Query PaymentInformation Error");
        return paymentInformation;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        switch (type) {
            case 1:
                // Type 1 reads a damage-claim result and type 2 reads the viewer summary.
                // paymentInfoMapper has type 0, so as a reader it takes the default branch.
                return SubmitDamageClaimMutation.SubmitDamageClaim.Companion.invoke(responseReader);
            case 2:
                return ViewerUserSummaryQuery.Viewer.Companion.invoke(responseReader);
            // Types 0, 3, 4 and anything unmatched build the manual submission directly. The reads
            // must follow FIELDS order, typename first.
            default:
                {
                    ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages.ImagesFieldMapper companion = ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages.FIELD_MAPPER;
                    ResponseField[] fields = ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages.FIELDS;
                    String typename = responseReader.readString(fields[0]);
                    String result = responseReader.readString(fields[1]);
                    // A null string stays null instead of going through safeValueOf, which leaves
                    // verificationResult null. The status read below is handled the same way.
                    VerificationResult verificationResult = result == null ? null : VerificationResult.Companion.safeValueOf(result);
                    String status = responseReader.readString(fields[2]);
                    CompletionStatus completionStatus = status == null ? null : CompletionStatus.Companion.safeValueOf(status);
                    // Indices 3 and 4 stay plain strings and go to the constructor after the two
                    // converted values.
                    String detailText = responseReader.readString(fields[3]);
                    String extraText = responseReader.readString(fields[4]);
                    return new ManualDLSubmissionMutation.SubmitDriverLicenseVerificationImages(typename, verificationResult, completionStatus, detailText, extraText);
                }
        }
    }

    public PaymentInfoMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object read(ResponseReader.ListItemReader listReader) {
        // Each list element is read as a nested object and built by the RentalPeriod companion.
        // type plays no part here.
        return listReader.readObject((ResponseReader.ObjectReader<RentalInfo.RentalPeriod>) reader -> RentalInfo.RentalPeriod.Companion.invoke(reader));
    }
}
