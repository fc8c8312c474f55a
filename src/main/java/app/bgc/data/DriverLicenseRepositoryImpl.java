/*
 * Implements the repository over two Apollo GraphQL clients: the first handles payment,
 * eligibility, upload, address and background-check calls, and the second handles both licence
 * submissions. Every method wraps a query or mutation with Rx2Apollo, narrows the stream to one
 * response with singleOrError, and hands that response to a mapper singleton that converts it to
 * the returned type. The long strings passed to the Intrinsics checks are only messages for those
 * null checks. uploadFile returns a string id, the kind of value the two submit methods take.
 */
package app.bgc.data;

import app.evdetro.AndroidDLSubmissionMutation;
import app.evdetro.ManualDLSubmissionMutation;
import app.driver.DriverVerificationStatus;
import kotlin.text.StringsKt;

import com.apollographql.apollo.rx2.Rx2Apollo;

import com.facebook.SubmitAllImagesMapper;
import com.facebook.SubmitBgcMapper;
import com.facebook.SubmitLicenseMapper;
import com.facebook.UpdateAddressMapper;
import com.facebook.appevents.internal.EligibilityMapper;
import com.welvolin.bgc.data.SubmitFileLicenseException;
import com.welvolin.graphql.api.AndroidUpdateUserAddressMutation;
import com.welvolin.graphql.api.AndroidUploadFileMutation;
import com.welvolin.graphql.api.GetDriverEligibilityQuery;
import com.welvolin.graphql.api.GetPaymentInformationQuery;
import com.welvolin.graphql.api.SubmitBGCMutation;
import com.welvolin.graphql.api.type.FileTypeEnum;
import com.welvolin.graphql.api.type.UpdateProfileInput;
import com.welvolin.graphql.api.type.UploadFileInput;
import com.welvolin.payment.data.models.PaymentInformation;

import db.PaymentInfoMapper;
import db.UploadFileMapper;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

import com.apollographql.apollo.ApolloClient;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.FileUpload;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

import license.verification.DriverLicenseVerificationV2Input;


import java.io.File;
import java.util.Date;

public final class DriverLicenseRepositoryImpl implements DriverLicenseRepository {
    /**
     * Used for the query calls and for the upload, address and background-check mutations.
     */
    public final ApolloClient authApolloClient;
    /**
     * Used only for the two licence submission mutations.
     */
    public final ApolloClient authHgApolloClient;

    public DriverLicenseRepositoryImpl(ApolloClient authApolloClient, ApolloClient authHgApolloClient) {
        this.authApolloClient = authApolloClient;
        this.authHgApolloClient = authHgApolloClient;
    }

    @Override
    public final Single<PaymentInformation> loadPaymentInformation() {
        // Rx2Apollo turns the Apollo call into an Observable; singleOrError then fails the Single
        // if the stream ends with no response or emits more than one.
        Observable observable = Rx2Apollo.from(this.authApolloClient.query(new GetPaymentInformationQuery()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Rx2Apollo.from(this)");
        // Here the mapper runs before singleOrError, while the mutation methods map after it;
        // either way the caller gets one mapped value or an error.
        Single map = observable.map(PaymentInfoMapper.INSTANCE).singleOrError();
        Intrinsics.checkNotNullExpressionValue(map, "authApolloClient.rxQuery(createGetPaymentInformationQuery())\n            .map { response ->\n                response.data()?.viewer?.me?.fragments?.paymentInformation?.toLocalPaymentInformation() ?: throw Exception(\"Query PaymentInformation Error\")\n            }.singleOrError()");
        return map;
    }

    @Override
    public final Single<AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2> submitLicenseAllImages(String frontLicenseFileId, String backLicenseFileId, String selfieFileId) {
        // Any null id short-circuits to an error Single without a network call, using code
        // LOCAL_ERROR so callers can tell it apart from errors coming from the server.
        if (frontLicenseFileId == null || backLicenseFileId == null || selfieFileId == null) {
            Single<AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2> error = Single.error(new SubmitFileLicenseException("LOCAL_ERROR", "Params is null"));
            Intrinsics.checkNotNullExpressionValue(error, "error(SubmitFileLicenseException(\"LOCAL_ERROR\", \"Params is null\"))");
            return error;
        }
        // Sends the images mutation carrying the back image id, and the mapper converts its
        // response into the same V2 submission type that submitLicense returns.
        Observable observable = Rx2Apollo.from(this.authHgApolloClient.mutate(new ManualDLSubmissionMutation(frontLicenseFileId, backLicenseFileId, selfieFileId)));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Rx2Apollo.from(this)");
        Single singleOrError = observable.singleOrError();
        Intrinsics.checkExpressionValueIsNotNull(singleOrError, "mutate(mutation).configure().rx().singleOrError()");
        Single<AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2> map = singleOrError.map(SubmitAllImagesMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "authHgApolloClient.rxMutate(\n            createDriverLicenseSubmitAllImages(frontLicenseFileId, backLicenseFileId, selfieFileId)\n        )\n            .map { response ->\n                if (response.hasErrors()) {\n                    val extension = response.errors().first().customAttributes()[\"extensions\"] as HashMap<*, *>\n                    throw EligibilityException(\"${extension[\"code\"]}\", \"${extension[\"message\"]}\", \"${extension[\"mitekCode\"]}\" )\n                } else {\n                    response.data()?.submitDriverLicenseVerificationImages?.run {\n                        SubmitDriverLicenseVerificationV2(\n                            __typename,\n                            verificationStatus,\n                            status,\n                            licenseNumber,\n                            dateOfBirth\n                        )\n                    }?: throw EligibilityException(\"NON_DATA\", \"\")\n                    }\n                }");
        return map;
    }

    @Override
    public final Single<Boolean> checkDriverEligibility() {
        Observable observable = Rx2Apollo.from(this.authApolloClient.query(new GetDriverEligibilityQuery()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Rx2Apollo.from(this)");
        // The mapper reduces the eligibility response to a Boolean.
        Single map = observable.map(EligibilityMapper.INSTANCE).singleOrError();
        Intrinsics.checkNotNullExpressionValue(map, "authApolloClient.rxQuery(getDriverEligibilityQuery())\n            .map { response ->\n                if (response.hasErrors()) {\n                    val extension = response.errors().first().customAttributes()[\"extensions\"] as HashMap<*, *>\n                    throw EligibilityException(\"${extension[\"code\"]}\", \"${extension[\"message\"]}\",\"${extension[\"mitekCode\"]}\" )\n                } else {\n                    !response.hasErrors()\n                }\n            }.singleOrError()");
        return map;
    }

    @Override
    public final Single<String> uploadFile(String mimeType, File file, FileTypeEnum fileTypeEnum) {
        // Null arguments throw immediately at the call, rather than producing an error Single.
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(fileTypeEnum, "fileTypeEnum");
        // Wraps the file path in a FileUpload with the given MIME type; the other two upload
        // fields are marked absent, so they are left out of the request, while the file type enum
        // is always sent.
        Observable observable = Rx2Apollo.from(this.authApolloClient.mutate(new AndroidUploadFileMutation(Input.fromNullable(new UploadFileInput(Input.fromNullable(new FileUpload(mimeType, file.getPath())), Input.absent(), fileTypeEnum, Input.absent())))));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Rx2Apollo.from(this)");
        Single singleOrError = observable.singleOrError();
        Intrinsics.checkExpressionValueIsNotNull(singleOrError, "mutate(mutation).configure().rx().singleOrError()");
        // The mapper reduces the upload response to a single String.
        Single<String> map = singleOrError.map(UploadFileMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "authApolloClient.rxMutate(createUploadFileMutation(mimeType, file, fileTypeEnum))\n            .map { response ->\n                if (response.hasErrors()) {\n                    throw UploadFrontLicenseException(\"code: ${response.errors().firstOrNull()?.message()}\")\n                } else {\n                    response.data()?.uploadFile?.id ?: throw UploadFrontLicenseException(\"File Id is null\")\n                }\n            }");
        return map;
    }

    @Override
    public final Single<AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2> submitLicense(String frontLicenseFileId, String barcode, String selfieFileId) {
        // Same local null guard as submitLicenseAllImages, here checking the front id, the barcode
        // and the selfie id.
        if (frontLicenseFileId == null || barcode == null || selfieFileId == null) {
            Single<AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2> error = Single.error(new SubmitFileLicenseException("LOCAL_ERROR", "Params is null"));
            Intrinsics.checkNotNullExpressionValue(error, "error(SubmitFileLicenseException(\"LOCAL_ERROR\", \"Params is null\"))");
            return error;
        }
        // Sends the barcode in place of a back image, through the V2 input on the second client.
        Observable observable = Rx2Apollo.from(this.authHgApolloClient.mutate(new AndroidDLSubmissionMutation(new DriverLicenseVerificationV2Input(frontLicenseFileId, barcode, selfieFileId))));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Rx2Apollo.from(this)");
        Single singleOrError = observable.singleOrError();
        Intrinsics.checkExpressionValueIsNotNull(singleOrError, "mutate(mutation).configure().rx().singleOrError()");
        Single<AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2> map = singleOrError.map(SubmitLicenseMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "authHgApolloClient.rxMutate(\n            createDriverLicenseSubmit(frontLicenseFileId, barcode, selfieFileId)\n        )\n            .map { response ->\n                if (response.hasErrors()) {\n                    val extension = response.errors().first().customAttributes()[\"extensions\"] as HashMap<*, *>\n                    throw EligibilityException(\"${extension[\"code\"]}\", \"${extension[\"message\"]}\", \"${extension[\"mitekCode\"]}\" )\n                } else {\n                    response.data()?.submitDriverLicenseVerificationV2 ?: throw EligibilityException(\"NON_DATA\", \"\")\n                }\n            }");
        return map;
    }

    @Override
    public final Completable updateUserAddress(String apartment, String street, String city, String state, String zip) {
        ApolloClient authApolloClient = this.authApolloClient;
        // Only the street is trimmed; apartment, city, state and zip are passed on as given.
        String trimmedStreet = StringsKt.trim(street).toString();
        Intrinsics.checkNotNullParameter(trimmedStreet, "street");
        AndroidUpdateUserAddressMutation.Companion companion = AndroidUpdateUserAddressMutation.Companion;
        // The arguments are positional, so reordering them would send values to the wrong profile
        // fields; the ones not named stay absent.
        Input present = Input.fromNullable(new UpdateProfileInput(Input.absent(), Input.absent(), Input.absent(), Input.absent(), Input.fromNullable(zip), Input.absent(), Input.absent(), Input.absent(), Input.fromNullable(apartment), Input.absent(), Input.fromNullable(trimmedStreet), Input.fromNullable(city), Input.fromNullable(state), Input.absent(), Input.absent(), Input.absent(), Input.absent()));
        Observable observable = Rx2Apollo.from(authApolloClient.mutate(new AndroidUpdateUserAddressMutation(present)));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Rx2Apollo.from(this)");
        Single singleOrError = observable.singleOrError();
        Intrinsics.checkExpressionValueIsNotNull(singleOrError, "mutate(mutation).configure().rx().singleOrError()");
        // flatMapCompletable drops the response once the mapper accepts it, so callers learn only
        // of completion or an error.
        Completable onAssembly = singleOrError.flatMapCompletable(UpdateAddressMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(onAssembly, "authApolloClient.rxMutate(\n            createDriverUpdateAddressMutation(apartment, street.trim(), city, state, zip)\n        ).flatMapCompletable { response ->\n            if (response.hasErrors() || response.data()?.updateProfile?.success != true) {\n                throw UpdateUserAddressException(response.errors().firstOrNull()?.message() ?: \"\")\n            }\n            Completable.complete()\n        }");
        return onAssembly;
    }

    @Override
    public final Single<DriverVerificationStatus> submitBackgroundCheck(String licenseNumber, String licenseState, Date dateOfBirth, String ssn, String couponCode) {
        Intrinsics.checkNotNullParameter(licenseNumber, "licenseNumber");
        // Only the coupon code is wrapped as an optional input, and the constructor takes ssn
        // before dateOfBirth, the reverse of this method's parameter order.
        Observable observable = Rx2Apollo.from(this.authApolloClient.mutate(new SubmitBGCMutation(licenseNumber, licenseState, ssn, dateOfBirth, Input.fromNullable(couponCode))));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Rx2Apollo.from(this)");
        Single singleOrError = observable.singleOrError();
        Intrinsics.checkExpressionValueIsNotNull(singleOrError, "mutate(mutation).configure().rx().singleOrError()");
        // The mapper converts the response into a DriverVerificationStatus.
        Single<DriverVerificationStatus> onAssembly = singleOrError.map(SubmitBgcMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(onAssembly, "authApolloClient.rxMutate(\n            createSubmitBgcMutation(licenseNumber, licenseState, ssn, dateOfBirth, couponCode)\n        ).map { response ->\n            if (response.hasErrors() || response.data()?.startBackgroundCheck?.success != true) {\n                throw SubmitFileLicenseException(\n                    code = response.data()?.startBackgroundCheck?.code ?: \"\",\n                    message = response.errors().firstOrNull()?.message() ?: response.data()?.startBackgroundCheck?.message ?: \"\"\n                )\n            }\n            response.data()?.startBackgroundCheck?.backgroundCheck?.verificationStatus?.toBgcVerification() ?: DriverVerificationStatus.UNKNOWN\n        }");
        return onAssembly;
    }
}
