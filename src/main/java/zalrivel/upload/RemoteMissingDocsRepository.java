/*
 * Implements MissingDocsSource by building each instructions Single with Single.create around a
 * loader object that receives this repository and a numeric argument. Uploads go straight to the
 * injected DocumentUploader. Both dependencies are set once in the constructor, and the getters
 * share no other state.
 */
package zalrivel.upload;

import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;
import com.welvolin.zalrivel.model.DriverLicenseInsRemote;
import com.welvolin.zalrivel.model.DrivingHisInsRemote;
import com.welvolin.zalrivel.model.ProfileImageInsRemote;
import com.welvolin.zalrivel.model.ProofOfResiInsRemote;

import io.reactivex.Single;

import app.adapters.DriverLicenseLoader;
import app.adapters.DrivingHisInsWriter;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import app.bgc.data.ProfileInstructionsLoader;
import app.bgc.data.ResultCallback;

import navigation.RemoteConfigSource;

public final class RemoteMissingDocsRepository implements MissingDocsSource {
    public final RemoteConfigSource remoteConfig;
    /**
     * Every upload goes through this uploader; the repository adds only the null check on the
     * type.
     */
    public final DocumentUploader uploader;

    public RemoteMissingDocsRepository(RemoteConfigSource remoteConfigSource, DocumentUploader documentUploader) {
        this.remoteConfig = remoteConfigSource;
        this.uploader = documentUploader;
    }

    @Override
    public final Single<ProfileImageInsRemote> getProfileImageIns() {
        // Single.create defers the loader's work until subscription, so each subscriber triggers
        // its own run; the numeric argument is passed to the loader as is.
        Single<ProfileImageInsRemote> single = Single.create(new ProfileInstructionsLoader(this, 6));
        // Single.create does not return null, so this check passes; its long message is text that
        // would be shown only if the check ever failed.
        Intrinsics.checkNotNullExpressionValue(single, "create<ProfileImageInsRemote> { emitter ->\n        val rentalRemoteData =  try {\n            val json = remoteConfig.getValue(RC_KEY_PROFILE_IMAGE_INS)\n            Gson().fromJson<ProfileImageInsRemote>(json, ProfileImageInsRemote::class.java)\n        } catch (e: Exception) {\n            Log.e(RC_KEY_PROFILE_IMAGE_INS, e.toString())\n            ProfileImageInsRemote()\n        }\n        emitter.onSuccess(rentalRemoteData)\n    }");
        return single;
    }

    @Override
    public final Single uploadVerificationDocument(File file, VerificationDocumentTypeEnum verificationDocumentTypeEnum) {
        // A null type fails here before the uploader is called; the file is not checked at this
        // level and goes to the uploader unchanged.
        Intrinsics.checkNotNullParameter(verificationDocumentTypeEnum, "type");
        return this.uploader.uploadDocument(file, verificationDocumentTypeEnum);
    }

    @Override
    public final Single<DriverLicenseInsRemote> getDriverLicenseIns() {
        // Built the same way as the profile image Single, with its own loader class and argument.
        Single<DriverLicenseInsRemote> single = Single.create(new DriverLicenseLoader(this, 5));
        Intrinsics.checkNotNullExpressionValue(single, "create<DriverLicenseInsRemote> { emitter ->\n        val driverLicenseInsRemote =  try {\n            val json = remoteConfig.getValue(RC_KEY_DRIVER_LICENSE_INS)\n            Gson().fromJson<DriverLicenseInsRemote>(json, DriverLicenseInsRemote::class.java)\n        } catch (e: Exception) {\n            Log.e(RC_KEY_DRIVER_LICENSE_INS, e.toString())\n            DriverLicenseInsRemote()\n        }\n        emitter.onSuccess(driverLicenseInsRemote)\n    }");
        return single;
    }

    @Override
    public final Single<DrivingHisInsRemote> getAldeNexIns() {
        // Follows the same deferred pattern, here with DrivingHisInsWriter as the loader.
        Single<DrivingHisInsRemote> single = Single.create(new DrivingHisInsWriter(this, 3));
        Intrinsics.checkNotNullExpressionValue(single, "create<DrivingHisInsRemote> { emitter ->\n        val rentalRemoteData =  try {\n            val json = remoteConfig.getValue(RC_KEY_DRIVING_HISTORY_INS)\n            Gson().fromJson<DrivingHisInsRemote>(json, DrivingHisInsRemote::class.java)\n        } catch (e: Exception) {\n            Log.e(RC_KEY_DRIVING_HISTORY_INS, e.toString())\n            DrivingHisInsRemote()\n        }\n        emitter.onSuccess(rentalRemoteData)\n    }");
        return single;
    }

    @Override
    public final Single<ProofOfResiInsRemote> getProofOfResidencyIns() {
        // Follows the same pattern again, using ResultCallback as the loader for
        // ProofOfResiInsRemote.
        Single<ProofOfResiInsRemote> single = Single.create(new ResultCallback(this, 9));
        // As in the other getters, the message only labels the null check.
        Intrinsics.checkNotNullExpressionValue(single, "create<ProofOfResiInsRemote> { emitter ->\n        val rentalRemoteData =  try {\n            val json = remoteConfig.getValue(RC_KEY_PROOF_OF_RESI_INS)\n            Gson().fromJson<ProofOfResiInsRemote>(json, ProofOfResiInsRemote::class.java)\n        } catch (e: Exception) {\n            Log.e(RC_KEY_PROOF_OF_RESI_INS, e.toString())\n            ProofOfResiInsRemote()\n        }\n        emitter.onSuccess(rentalRemoteData)\n    }");
        return single;
    }
}
