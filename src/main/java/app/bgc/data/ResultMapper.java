/*
 * Combines a GraphQL response marshaller and a Single mapping Function, both switching on kind,
 * with owner cast to the matching type. Kind 0 of apply is the barcode-path mapper in
 * BgcRepositoryImpl.submitLicense and forwards the verification result to afterSubmitLicense.
 * Other kinds shrink a damage-report bitmap and save it as a JPEG, returning its path.
 */
package app.bgc.data;

import android.graphics.Bitmap;

import app.claim.DamageReportViewModel;
import app.evdetro.AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2;

import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery;
import com.welvolin.graphql.api.RequestBookingMutation;
import com.welvolin.graphql.api.UpdateFirstNameMutation;
import com.welvolin.graphql.api.fragment.UserPrivateDetails;

import io.reactivex.functions.Function;

import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import app.claim.store.DamageReasonStore;

public final class ResultMapper implements Function, ResponseFieldMarshaller {
    public final int kind;
    public final Object owner;

    @Override
    public final void marshal(ResponseWriter jsonReader2) {
        int kind = this.kind;
        Object target = this.owner;
        // Kinds 0 and 1 have no case and marshal owner as a background-check fragment.
        switch (kind) {
            case 2:
                ((AndroidFetchBelsaroTokenQuery.Data) target).marshaller().marshal(jsonReader2);
                return;
            case 3:
                ((RequestBookingMutation.Rental) target).marshaller().marshal(jsonReader2);
                return;
            case 4:
                ((UpdateFirstNameMutation.Data) target).marshaller().marshal(jsonReader2);
                return;
            default:
                ((UserPrivateDetails.BackgroundCheck) target).marshaller().marshal(jsonReader2);
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Object target = this.owner;
        switch (kind) {
            case 0: {
                BgcRepositoryImpl bgcRepositoryImpl = (BgcRepositoryImpl) target;
                SubmitDriverLicenseVerificationV2 result = (SubmitDriverLicenseVerificationV2) value;
                return bgcRepositoryImpl.afterSubmitLicense(result);
            }
            default: {
                DamageReportViewModel viewModel = (DamageReportViewModel) target;
                Bitmap bitmap = (Bitmap) value;
                DamageReasonStore store = viewModel.reasonStore;
                // A null store throws NullPointerException before any scaling and fails the
                // mapping.
                Objects.requireNonNull(store);
                // Scale so that the longer side is 512 pixels
                float factor = 512.0F / Math.max(bitmap.getHeight(), bitmap.getWidth());
                // Example: a 2048x1024 bitmap gives factor 0.25 and becomes 512x256. Smaller
                // images are scaled up the same way, and the int casts truncate fractions.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * factor),
                        (int) (bitmap.getHeight() * factor), true);
                String absolutePath;
                try {
                    File file = store.createImageFile();
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        // Quality 100 keeps full JPEG quality, so the size reduction comes only
                        // from the scaling.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                    }
                    absolutePath = file.getAbsolutePath();
                } catch (Exception saveError) {
                    absolutePath = "";
                }
                return absolutePath;
            }
        }
    }

    public ResultMapper(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
