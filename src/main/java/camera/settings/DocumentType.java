/*
 * Wraps a document type name and classifies it by exact match or by prefix; null becomes an empty
 * name, so every check returns false rather than throwing.
 */
package camera.settings;

import java.io.Serializable;

public final class DocumentType implements Serializable {
    public final String type;

    public DocumentType(String type) {
        this.type = type == null ? "" : type;
    }

    public final boolean isCreditCard() {
        return type.equals("CREDIT_CARD");
    }

    public final boolean isDriverLicense() {
        return type.startsWith("DRIVER_LICENSE");
    }

    /**
     * Exact matches only, unlike the prefix checks, so PDF417_X is not a barcode.
     */
    public final boolean isBarcode() {
        return type.equals("BARCODES") || type.equals("PDF417");
    }

    /**
     * ACH names count as checks and, through isCheckFrontType, as check fronts, but never as check
     * backs.
     */
    public final boolean isCheck() {
        return type.startsWith("Check") || type.startsWith("ACH");
    }

    public final boolean isCheckBackType() {
        return type.startsWith("CheckBack");
    }

    public final boolean isCheckFrontType() {
        return type.startsWith("CheckFront") || type.startsWith("ACH");
    }

    public final boolean isIdCardBack() {
        return type.startsWith("ID_CARD_BACK");
    }

    public final boolean isIdCardFront() {
        return type.startsWith("ID_CARD_FRONT");
    }

    /**
     * Also covers names starting with TD1 or 1LINE_MRZ, which no narrower check here matches.
     */
    public final boolean isIdentityDocument() {
        return isDriverLicense() || isIdCardFront() || isIdCardBack()
                || isPassportType() || type.startsWith("TD1") || type.startsWith("1LINE_MRZ");
    }

    public final boolean isPassportType() {
        return type.startsWith("PASSPORT");
    }

    public final boolean isVin() {
        return type.equals("VIN");
    }

    @Override
    public final String toString() {
        return type;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean returnVal;
        if (obj == null)
            returnVal = false;
        else if (obj instanceof String)
            returnVal = type.equals(obj);
        else if (obj instanceof DocumentType)
            returnVal = type.equals(obj.toString());
        else
            returnVal = false;
        return returnVal;
    }
}
