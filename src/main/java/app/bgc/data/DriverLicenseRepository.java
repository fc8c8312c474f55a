/*
 * Contract for the driver verification network calls: loading payment data, checking eligibility,
 * uploading a file to get back a string id, submitting the licence either with a barcode or with
 * front and back images, updating the address and starting a background check. Each result arrives
 * as an RxJava Single, or a Completable for the address update, so failures travel as error
 * signals.
 */
package app.bgc.data;

import app.evdetro.AndroidDLSubmissionMutation;
import app.driver.DriverVerificationStatus;

import com.welvolin.graphql.api.type.FileTypeEnum;
import com.welvolin.payment.data.models.PaymentInformation;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.util.Date;

public interface DriverLicenseRepository {
    Single<PaymentInformation> loadPaymentInformation();

    Single<AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2> submitLicenseAllImages(String frontLicenseFileId, String backLicenseFileId, String selfieFileId);

    Single<Boolean> checkDriverEligibility();

    Single<String> uploadFile(String mimeType, File file, FileTypeEnum fileTypeEnum);

    Single<AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2> submitLicense(String frontLicenseFileId, String barcode, String selfieFileId);

    Completable updateUserAddress(String apartment, String street, String city, String state, String zip);

    Single<DriverVerificationStatus> submitBackgroundCheck(String licenseNumber, String licenseState, Date dateOfBirth, String ssn, String couponCode);
}
