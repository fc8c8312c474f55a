/*
 * Supplies instruction data for four document kinds, each as a Single, and sends a verification
 * document file of a given type; RemoteMissingDocsRepository implements it over remote config and
 * a DocumentUploader.
 */
package zalrivel.upload;

import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;
import com.welvolin.zalrivel.model.DriverLicenseInsRemote;
import com.welvolin.zalrivel.model.DrivingHisInsRemote;
import com.welvolin.zalrivel.model.ProfileImageInsRemote;
import com.welvolin.zalrivel.model.ProofOfResiInsRemote;

import io.reactivex.Single;

import java.io.File;

public interface MissingDocsSource {
    Single<DriverLicenseInsRemote> getDriverLicenseIns();

    Single<DrivingHisInsRemote> getAldeNexIns();

    Single<ProfileImageInsRemote> getProfileImageIns();

    Single<ProofOfResiInsRemote> getProofOfResidencyIns();

    Single uploadVerificationDocument(File file, VerificationDocumentTypeEnum verificationDocumentTypeEnum);
}
