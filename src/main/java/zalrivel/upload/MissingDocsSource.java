package zalrivel.upload;

import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;
import com.welvolin.zalrivel.model.DriverLicenseInsRemote;
import com.welvolin.zalrivel.model.DrivingHisInsRemote;
import com.welvolin.zalrivel.model.ProfileImageInsRemote;
import com.welvolin.zalrivel.model.ProofOfResiInsRemote;

import ec0.u_2;

import java.io.File;

/**
 * Supplies the instruction content for each missing-document screen and uploads verification
 * documents.
 */
public interface MissingDocsSource {
    u_2<DriverLicenseInsRemote> getDriverLicenseIns();

    u_2<DrivingHisInsRemote> getAldeNexIns();

    u_2<ProfileImageInsRemote> getProfileImageIns();

    u_2<ProofOfResiInsRemote> getProofOfResidencyIns();

    u_2 uploadVerificationDocument(File file, VerificationDocumentTypeEnum verificationDocumentTypeEnum);
}
