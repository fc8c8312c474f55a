/*
 * Contract for reading and writing the driver draft one value at a time, with a getter and a
 * setter for each of its eight values; DriverDraft is the in-memory version.
 */
package app.bgc.data;

import com.lanletor.location.LocationResult;

public interface DriverDraftStore {
    String getState();

    LocationResult getLocation();

    String getBackFileId();

    void setStreet(String street);

    void setState(String state);

    void setBackFileId(String fileId);

    String getLicenseNumber();

    String getBarcode();

    String getStreet();

    String getSelfieFileId();

    void setFrontFileId(String fileId);

    void setLicenseNumber(String licenseNumber);

    void setBarcode(String barcode);

    String getFrontFileId();

    void setSelfieFileId(String fileId);

    void setLocation(LocationResult locationResult);
}
