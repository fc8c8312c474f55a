package app.adapters;

import app.evdetro.AndroidDLSubmissionMutation;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

import license.verification.CompletionStatus;
import license.verification.VerificationResult;

/**
 * Response readers of the license submission (androidDLSubmission): DATA reads the operation's
 * data, its one object field through SUBMISSION, which reads the submission's fields in FIELDS
 * order.
 */
public final class DataMappers implements ResponseFieldMapper, ResponseReader.ObjectReader {
    public static final DataMappers DATA = new DataMappers(0);

    public static final DataMappers SUBMISSION = new DataMappers(1);

    public final int kind;

    public DataMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object map(ResponseReader reader) {
        return new AndroidDLSubmissionMutation.DataFieldMapperHolder(
                (AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2) reader.readObject(
                        AndroidDLSubmissionMutation.DataFieldMapperHolder.FIELDS[0], SUBMISSION));
    }

    @Override
    public final Object read(ResponseReader reader) {
        ResponseField[] fields = AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2.FIELDS;
        String typename = reader.readString(fields[0]);
        // A missing status stays null; a value this client does not know becomes UNKNOWN__.
        String verification = reader.readString(fields[1]);
        VerificationResult verificationStatus = verification == null ? null : VerificationResult.Companion.safeValueOf(verification);
        String completion = reader.readString(fields[2]);
        CompletionStatus status = completion == null ? null : CompletionStatus.Companion.safeValueOf(completion);
        String licenseNumber = reader.readString(fields[3]);
        String dateOfBirth = reader.readString(fields[4]);
        return new AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2(typename, verificationStatus, status, licenseNumber, dateOfBirth);
    }
}
