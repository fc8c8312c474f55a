package zalrivel.upload;

import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;
import com.welvolin.zalrivel.model.DriverLicenseInsRemote;
import com.welvolin.zalrivel.model.DrivingHisInsRemote;
import com.welvolin.zalrivel.model.ProfileImageInsRemote;
import com.welvolin.zalrivel.model.ProofOfResiInsRemote;

import ec0.u_2;

import app.adapters.DriverLicenseLoader;
import app.adapters.DrivingHisInsWriter;

import j3.a0_2;

import java.io.File;

import app.bgc.data.ProfileInstructionsLoader;
import app.bgc.data.ResultCallback;

import navigation.RemoteConfigSource;

/**
 * Each instruction getter reads JSON from remote config when it is subscribed to. When reading or
 * parsing fails, the error is logged and an empty default object is emitted, so these singles do
 * not emit an error.
 */
public final class RemoteMissingDocsRepository implements MissingDocsSource {
    public final RemoteConfigSource remoteConfig;
    public final DocumentUploader uploader;

    public RemoteMissingDocsRepository(RemoteConfigSource remoteConfigSource, DocumentUploader documentUploader) {
        this.remoteConfig = remoteConfigSource;
        this.uploader = documentUploader;
    }

    @Override
    public final u_2<ProfileImageInsRemote> getProfileImageIns() {
        // The loader is created with this repository and a selector number that picks its
        // behaviour. The work runs on each subscription, not when the getter is called.
        u_2<ProfileImageInsRemote> single = u_2.e(new ProfileInstructionsLoader(this, 6));
        a0_2.d(single, "create<ProfileImageInsRemote> { emitter ->\n        val rentalRemoteData =  try {\n            val json = remoteConfig.getValue(RC_KEY_PROFILE_IMAGE_INS)\n            Gson().fromJson<ProfileImageInsRemote>(json, ProfileImageInsRemote::class.java)\n        } catch (e: Exception) {\n            Log.e(RC_KEY_PROFILE_IMAGE_INS, e.toString())\n            ProfileImageInsRemote()\n        }\n        emitter.onSuccess(rentalRemoteData)\n    }");
        return single;
    }

    @Override
    public final u_2 uploadVerificationDocument(File file, VerificationDocumentTypeEnum verificationDocumentTypeEnum) {
        // Rejects a null type before delegating. The file is passed through unchecked.
        a0_2.e(verificationDocumentTypeEnum, "type");
        return this.uploader.uploadDocument(file, verificationDocumentTypeEnum);
    }

    @Override
    public final u_2<DriverLicenseInsRemote> getDriverLicenseIns() {
        u_2<DriverLicenseInsRemote> single = u_2.e(new DriverLicenseLoader(this, 5));
        a0_2.d(single, "create<DriverLicenseInsRemote> { emitter ->\n        val driverLicenseInsRemote =  try {\n            val json = remoteConfig.getValue(RC_KEY_DRIVER_LICENSE_INS)\n            Gson().fromJson<DriverLicenseInsRemote>(json, DriverLicenseInsRemote::class.java)\n        } catch (e: Exception) {\n            Log.e(RC_KEY_DRIVER_LICENSE_INS, e.toString())\n            DriverLicenseInsRemote()\n        }\n        emitter.onSuccess(driverLicenseInsRemote)\n    }");
        return single;
    }

    @Override
    public final u_2<DrivingHisInsRemote> getAldeNexIns() {
        u_2<DrivingHisInsRemote> single = u_2.e(new DrivingHisInsWriter(this, 3));
        a0_2.d(single, "create<DrivingHisInsRemote> { emitter ->\n        val rentalRemoteData =  try {\n            val json = remoteConfig.getValue(RC_KEY_DRIVING_HISTORY_INS)\n            Gson().fromJson<DrivingHisInsRemote>(json, DrivingHisInsRemote::class.java)\n        } catch (e: Exception) {\n            Log.e(RC_KEY_DRIVING_HISTORY_INS, e.toString())\n            DrivingHisInsRemote()\n        }\n        emitter.onSuccess(rentalRemoteData)\n    }");
        return single;
    }

    @Override
    public final u_2<ProofOfResiInsRemote> getProofOfResidencyIns() {
        u_2<ProofOfResiInsRemote> single = u_2.e(new ResultCallback(this, 9));
        a0_2.d(single, "create<ProofOfResiInsRemote> { emitter ->\n        val rentalRemoteData =  try {\n            val json = remoteConfig.getValue(RC_KEY_PROOF_OF_RESI_INS)\n            Gson().fromJson<ProofOfResiInsRemote>(json, ProofOfResiInsRemote::class.java)\n        } catch (e: Exception) {\n            Log.e(RC_KEY_PROOF_OF_RESI_INS, e.toString())\n            ProofOfResiInsRemote()\n        }\n        emitter.onSuccess(rentalRemoteData)\n    }");
        return single;
    }
}
