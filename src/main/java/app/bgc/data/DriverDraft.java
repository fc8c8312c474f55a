/*
 * Mutable in-memory holder for the values gathered while a driver submits licence and address
 * details: three uploaded file ids, licence number, barcode, state, street and a location. Every
 * getter returns null until its field is set. Only the three file-id setters reject null, throwing
 * from the Kotlin null check. There is no locking, so one instance shared across threads needs
 * outside coordination.
 */
package app.bgc.data;

import com.lanletor.location.LocationResult;

import kotlin.jvm.internal.Intrinsics;

public final class DriverDraft implements DriverDraftStore {
    public String backFileId;
    public String barcode;
    public String frontFileId;
    public LocationResult location;
    public String licenseNumber;
    public String selfieFileId;
    public String state;
    public String street;

    @Override
    public final String getState() {
        return this.state;
    }

    @Override
    public final LocationResult getLocation() {
        return this.location;
    }

    @Override
    public final String getBackFileId() {
        return this.backFileId;
    }

    @Override
    public final void setStreet(String street) {
        this.street = street;
    }

    @Override
    public final void setState(String state) {
        this.state = state;
    }

    @Override
    public final void setBackFileId(String fileId) {
        // A null here throws at once, so a file id cannot be cleared once set, while the plain
        // string setters such as setStreet accept null and so can clear their fields.
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        this.backFileId = fileId;
    }

    @Override
    public final String getLicenseNumber() {
        return this.licenseNumber;
    }

    @Override
    public final String getBarcode() {
        return this.barcode;
    }

    @Override
    public final String getStreet() {
        return this.street;
    }

    @Override
    public final String getSelfieFileId() {
        return this.selfieFileId;
    }

    @Override
    public final void setFrontFileId(String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        this.frontFileId = fileId;
    }

    @Override
    public final void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    @Override
    public final void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Override
    public final String getFrontFileId() {
        return this.frontFileId;
    }

    @Override
    public final void setSelfieFileId(String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        this.selfieFileId = fileId;
    }

    @Override
    public final void setLocation(LocationResult locationResult) {
        // Stores the given reference without copying, so later changes to that LocationResult are
        // visible through getLocation.
        this.location = locationResult;
    }
}
