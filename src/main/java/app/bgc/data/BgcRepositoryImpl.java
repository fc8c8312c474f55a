/*
 * Implements the background-check repository by combining a GraphQL-facing license repository, an
 * in-memory draft of the driver's answers, a location cache, remote config and shared preferences.
 * Image uploads store their returned file ids in the draft. submitLicense later sends those ids
 * through one of two mutations, chosen by the "BgcBarcodeManual" preference that
 * setLocationEnabled writes. Both license paths end in afterSubmitLicense, which caches the
 * license number and date of birth; submitBgc then reads a cached pair plus draft values to send
 * the background check. setLocation stages state and location in the draft, and clear copies them
 * to the cache.
 */
package app.bgc.data;

import android.content.res.Resources;

import app.evdetro.AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2;

import com.welvolin.bgc.checkout.data.CheckoutData;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.graphql.api.type.FileTypeEnum;
import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.States;
import com.lanletor.location.LocationResult;

import ads2.StateList;

import oblanex.IdListWriter;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableDoFinally;

import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import license.verification.VerificationResult;

import navigation.RemoteConfigSource;

import app.driver.DriverVerificationStatus;

import prefs.Preferences;

public final class BgcRepositoryImpl implements BgcRepository {
    public final LocationCache diskCache;

    public final RemoteConfigSource dataSource;

    public final DriverLicenseRepository graphQl;

    public final DriverDraftStore memCache;

    public final Preferences prefs;

    public final Resources resources;

    public BgcRepositoryImpl(DriverLicenseRepository driverLicenseRepository, DriverDraftStore driverDraftStore, LocationCache locationCache, RemoteConfigSource remoteConfigSource, Preferences preferences, Resources resources) {
        this.graphQl = driverLicenseRepository;
        this.memCache = driverDraftStore;
        this.diskCache = locationCache;
        this.dataSource = remoteConfigSource;
        this.prefs = preferences;
        this.resources = resources;
    }

    /**
     * Both submitLicense mappers call this. A null license number or date of birth is cached as an
     * empty string. The result is the verification status's raw value, or an empty string when the
     * status or its raw value is null, so callers never get null.
     */
    public final String afterSubmitLicense(SubmitDriverLicenseVerificationV2 submitDriverLicenseVerificationV2) {
        LocationCache locationCache = this.diskCache;

        String licenseNumber = submitDriverLicenseVerificationV2.licenseNumber;

        if (licenseNumber == null) {
            licenseNumber = "";
        }

        String dateOfBirth = submitDriverLicenseVerificationV2.dateOfBirth;

        if (dateOfBirth == null) {
            dateOfBirth = "";
        }

        locationCache.storeAddress(licenseNumber, dateOfBirth);

        VerificationResult verificationResult = submitDriverLicenseVerificationV2.verificationStatus;

        String status = "";

        if (verificationResult != null) {
            String rawValue = verificationResult.getRawValue();

            if (rawValue == null) {
                rawValue = status;
            }

            status = rawValue;
        }

        return status;
    }

    @Override
    public final Single<PaymentInformation> getPaymentInformation() {
        return this.graphQl.loadPaymentInformation();
    }

    @Override
    public final Single<LocationResult> getLocation() {
        return this.diskCache.observeLocation();
    }

    @Override
    public final Single<Boolean> hasValidDocument() {
        return this.graphQl.checkDriverEligibility();
    }

    @Override
    public final Single<String> uploadImage(String mimeType, File file, FileTypeEnum fileTypeEnum) {
        // After a successful upload, UploadResultHandler files the returned id in the draft slot
        // for fileTypeEnum, where submitLicense reads it, so uploads must finish before
        // submitting. A failed upload leaves the draft unchanged.
        Single<String> upload = this.graphQl.uploadFile(mimeType, file, fileTypeEnum).doOnSuccess(new UploadResultHandler(fileTypeEnum, this));
        return upload;
    }

    @Override
    public final boolean isEligible() {
        return this.diskCache.hasLocation();
    }

    @Override
    public final void setLocationEnabled(boolean manual) {
        // Persists the flag that submitLicense reads; true selects the all-images submission.
        Preferences preferences = this.prefs;
        Boolean value = manual;
        if (value == null) {
            preferences.sharedPreferences.edit().remove("BgcBarcodeManual").apply();
        } else {
            preferences.sharedPreferences.edit().putBoolean("BgcBarcodeManual", value).apply();
        }
    }

    @Override
    public final void setSsn(String value) {
        // The SSN is kept in the draft's barcode field, where BgcSubmitter reads it.
        this.memCache.setBarcode(value);
    }

    @Override
    public final Single<CheckoutData> getCheckoutData() {
        // Each subscription runs ResultCallback kind 0, which parses the "bgc_checkout" remote
        // config and fails with NoSuchElementException when it is absent or unparsable.
        Single checkout = Single.create(new ResultCallback(this, 0));
        return checkout;
    }

    @Override
    public final Single<String> getAddress() {
        return this.diskCache.observeAddress();
    }

    @Override
    public final Completable getCouponInfo(String barcode) {
        // Nothing runs until subscription; each subscriber invokes FileDownloader with this
        // repository and the barcode, and onAssembly applies any RxJava assembly hook.
        FileDownloader fileDownloader = new FileDownloader(this, barcode, 0);
        Completable completable = RxJavaPlugins.onAssembly(new CompletableCreate(fileDownloader));
        return completable;
    }

    @Override
    public final ArrayList<States> getStates() {
        RemoteConfigSource remoteConfigSource = this.dataSource;
        // The 5 is the list's initial capacity; the loader fills items from the remote config.
        StateList listHolder = new StateList(5);
        IdListWriter.loadStates(remoteConfigSource, listHolder, this.resources);
        return (ArrayList) listHolder.items;
    }

    @Override
    public final Single<DriverVerificationStatus> submitBgc(String couponCode) {
        // The cached pair is read per subscription and flatMapped into BgcSubmitter, which adds
        // the draft's saved license number, the SSN and the coupon code to the background-check
        // request.
        Single submission = this.diskCache.observeAddressPair().flatMap(new BgcSubmitter(this, couponCode));

        return submission;
    }

    @Override
    public final Single<DriverVerificationStatus> submitBgcFromSsn() {
        // The SSN flow always submits with this fixed coupon code.
        String defaultCouponCode = "APPFREEBGCABTEST";

        return this.submitBgc(defaultCouponCode);
    }

    @Override
    public final void clear() {
        // Persists whatever setLocation last staged in the draft, so setLocation should run first.
        this.diskCache.storeLocation(this.memCache.getState(), this.memCache.getLocation());
    }

    @Override
    public final Completable updateUserAddress(String apartment, String street, String city, String state, String postalCode) {
        Completable updateUserAddress = this.graphQl.updateUserAddress(apartment, street, city, state, postalCode);

        // doFinally runs this after completion, error or disposal, so the state lands in the
        // draft's license-number slot whether or not the server update succeeded; BgcSubmitter
        // later reads that slot.
        StateSaveTask stateSaveTask = new StateSaveTask(this, state);

        Objects.requireNonNull(updateUserAddress);

        Completable completable = RxJavaPlugins.onAssembly(new CompletableDoFinally(updateUserAddress, stateSaveTask));

        return completable;
    }

    @Override
    public final Single<String> submitLicense() {
        boolean manual;
        Boolean barcodeManual;

        // A missing key counts as false, so the barcode path is the default until
        // setLocationEnabled has run.
        if (!this.prefs.sharedPreferences.contains("BgcBarcodeManual")) {
            barcodeManual = null;
        } else {
            barcodeManual = this.prefs.sharedPreferences.getBoolean("BgcBarcodeManual", false);
        }

        if (barcodeManual != null) {
            manual = barcodeManual.booleanValue();
        } else {
            manual = false;
        }

        if (manual) {
            // The manual path sends the front, back and selfie file ids;
            // ProfileInstructionsLoader's apply forwards the result to afterSubmitLicense.
            Single allImagesSubmission = this.graphQl.submitLicenseAllImages(this.memCache.getFrontFileId(),
                    this.memCache.getBackFileId(), this.memCache.getSelfieFileId()).map(new ProfileInstructionsLoader(this, 0));

            return allImagesSubmission;
        } else {
            // The barcode path sends the front id, the draft's street value and the selfie id;
            // ResultMapper kind 0 also ends in afterSubmitLicense.
            Single barcodeSubmission = this.graphQl.submitLicense(this.memCache.getFrontFileId(), this.memCache.getStreet(), this.memCache.getSelfieFileId()).map(new ResultMapper(this, 0));
            return barcodeSubmission;
        }
    }

    @Override
    public final void setLocation(String state, LocationResult locationResult) {
        // Only stages the values in the draft; clear copies them to the location cache.
        this.memCache.setState(state);
        this.memCache.setLocation(locationResult);
    }
}
