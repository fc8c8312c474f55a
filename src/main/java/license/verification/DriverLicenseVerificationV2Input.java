/*
 * Holds the three string arguments of a driver license verification request as an Apollo GraphQL
 * input type. The constructor checks the arguments, marshaller writes them into a request, and
 * equals, hashCode and toString compare and print all three fields by value.
 */
package license.verification;

import androidx.camera.core.StringBuilderFactory;
import androidx.recyclerview.widget.ParameterChecks;
import text.StringBuilders;

import app.adapters.CacheKeyUtils;

import androidx.camera.core.p0_2;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

import kotlin.jvm.internal.Intrinsics;

public final class DriverLicenseVerificationV2Input implements InputType {
    public final String frontId;
    public final String barcode;
    public final String selfieId;

    public DriverLicenseVerificationV2Input(String frontId, String barcode, String selfieId) {
        // hashCode calls hashCode on frontId and selfieId directly, so those two must be non-null
        // for hashing to work.
        ParameterChecks.checkNotNull(frontId, "frontId", barcode, "barcode", selfieId, "selfieId");
        this.frontId = frontId;
        this.barcode = barcode;
        this.selfieId = selfieId;
    }

    /** Writes frontId, barcode and selfieId (p0_2's input kind for this type). */
    @Override
    public InputFieldMarshaller marshaller() {
        return new p0_2(this, 9);
    }

    public int hashCode() {
        // frontId's hash times 31 is combined with barcode through CacheKeyUtils.combineHash, and
        // selfieId's hash is added to the result. Inputs with equal fields therefore hash equally.
        return this.selfieId.hashCode() + CacheKeyUtils.combineHash(this.barcode, this.frontId.hashCode() * 31, 31);
    }

    public String toString() {
        // Produces DriverLicenseVerificationV2Input(frontId=..., barcode=..., selfieId=...), with
        // selfieId and the closing parenthesis passed to StringBuilders.appendLast.
        StringBuilder sb = StringBuilderFactory.create("DriverLicenseVerificationV2Input(frontId=");
        sb.append(this.frontId);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", selfieId=");
        return StringBuilders.appendLast(sb, this.selfieId, ')');
    }

    public boolean equals(Object other) {
        // The same instance is equal without comparing fields; otherwise all three fields must
        // match.
        if (this != other) {
            if (!(other instanceof DriverLicenseVerificationV2Input)) {
                return false;
            }
            DriverLicenseVerificationV2Input driverLicenseVerificationV2Input = (DriverLicenseVerificationV2Input) other;
            if (!Intrinsics.areEqual(this.frontId, driverLicenseVerificationV2Input.frontId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.barcode, driverLicenseVerificationV2Input.barcode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selfieId, driverLicenseVerificationV2Input.selfieId)) {
                return false;
            }
        }
        return true;
    }
}
