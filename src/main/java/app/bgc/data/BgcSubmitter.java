/*
 * Acts as the mapping step in BgcRepositoryImpl.submitBgc. There it turns a cached pair of license
 * number and date of birth, together with draft values and a coupon code, into the
 * background-check request. It is also a Single source that streams a Retrofit response body into
 * a local file and emits that File.
 */
package app.bgc.data;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import kotlin.Pair;

import com.google.gson.internal.bind.util.ISO8601Utils;

import io.reactivex.functions.Function;

import retrofit2.Response;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.text.ParsePosition;
import java.util.Date;

import okhttp3.ResponseBody;

/**
 * Constructor choice fixes the roles: (owner, key) for the BGC submission, (path, response) for
 * the file write in subscribe.
 */
public final class BgcSubmitter implements Function, SingleOnSubscribe {
    public final Object owner;

    public final String key;

    public BgcSubmitter(Object owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        BgcRepositoryImpl bgcRepositoryImpl = (BgcRepositoryImpl) this.owner;
        String couponCode = this.key;
        Pair licenseAndBirthDate = (Pair) value;
        String licenseNumber = (String) licenseAndBirthDate.getFirst();
        String dateOfBirth = (String) licenseAndBirthDate.getSecond();
        DriverLicenseRepository driverLicenseRepository = bgcRepositoryImpl.graphQl;
        String savedLicenseNumber = bgcRepositoryImpl.memCache.getLicenseNumber();
        String fallback = "";
        // The saved license number and the barcode each fall back to an empty string when the
        // draft holds null; fallback is reused as the barcode value.
        if (savedLicenseNumber == null) {
            savedLicenseNumber = fallback;
        }
        // ISO8601Utils.parse throws ParseException on a malformed or empty date, which fails the
        // submission Single rather than sending a null date.
        Date birthDate = ISO8601Utils.parse(dateOfBirth, new ParsePosition(0));
        String barcode = bgcRepositoryImpl.memCache.getBarcode();
        if (barcode != null) {
            fallback = barcode;
        }
        return driverLicenseRepository.submitBackgroundCheck(licenseNumber, savedLicenseNumber, birthDate, fallback, couponCode);
    }

    @Override
    public final void subscribe(SingleEmitter channelEmitter) throws Exception {
        // Owner must be a Retrofit Response whose body is a ResponseBody; key is the local destination
        // path.
        String localFilePath = this.key;
        Response response = (Response) this.owner;
        try {
            File file = new File(localFilePath);
            // Creates missing parent directories before Okio opens the file; opening it overwrites
            // any existing content.
            file.getParentFile().mkdirs();
            BufferedSource source = null;
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            ResponseBody responseBody = (ResponseBody) response.body();
            if (responseBody != null) {
                source = responseBody.source();
            }
            // With no body, the opened file is closed and left empty. A plain Exception is thrown,
            // which bypasses the IOException catch; Single.create then delivers it as the error.
            if (source == null) {
                sink.close();
                throw new Exception("Response body null");
            }
            BufferedSink output = sink;
            try {
                output.writeAll(source);
            } finally {
                output.close();
            }
            channelEmitter.onSuccess(file);
        } catch (IOException writeError) {
            writeError.printStackTrace();
            channelEmitter.onError(writeError);
        }
    }

    public BgcSubmitter(String localFilePath, Response response) {
        this.key = localFilePath;
        this.owner = response;
    }
}
