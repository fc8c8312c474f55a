/*
 * Immutable value holding a client version string and two flags, with equality and hashing based
 * on all three. equals accepts any AdShieldOptions and compares through its getters. So an
 * instance of another subclass with the same three values compares equal to this one.
 */
package ads2;

import com.welvolin.profile.ProofOfResidencyMapper;

public final class AdShield2Options extends AdShieldOptions {
    public final String clientVersion;
    public final boolean shouldGetAdvertisingId;
    public final boolean isGooglePlayServicesAvailable;

    public AdShield2Options(String clientVersion, boolean shouldGetAdvertisingId, boolean isGooglePlayServicesAvailable) {
        this.clientVersion = clientVersion;
        this.shouldGetAdvertisingId = shouldGetAdvertisingId;
        this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AdShieldOptions) {
            AdShieldOptions other = (AdShieldOptions) obj;
            // clientVersion is dereferenced directly, so it must be non-null for equals, hashCode
            // and toString to work.
            if (this.clientVersion.equals(other.getClientVersion()) && this.shouldGetAdvertisingId == other.shouldGetAdvertisingId() && this.isGooglePlayServicesAvailable == other.isGooglePlayServicesAvailable()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with the multiplier 1000003, using 1231 for true and 1237 for
        // false as Boolean.hashCode does. Equal field values therefore always give equal hashes,
        // which matches equals.
        return (this.isGooglePlayServicesAvailable ? 1231 : 1237) ^ ((((this.clientVersion.hashCode() ^ 1000003) * 1000003) ^ (this.shouldGetAdvertisingId ? 1231 : 1237)) * 1000003);
    }

    @Override
    public final String toString() {
        String clientVersion = this.clientVersion;
        boolean shouldGetAdvertisingId = this.shouldGetAdvertisingId;
        boolean isGooglePlayServicesAvailable = this.isGooglePlayServicesAvailable;
        // The capacity passed in comes from measureStringLength on the version with 99 and only
        // sizes the builder; the text produced is the same whatever it returns.
        StringBuilder sb = new StringBuilder(ProofOfResidencyMapper.measureStringLength(clientVersion, 99));
        sb.append("AdShield2Options{clientVersion=");
        sb.append(clientVersion);
        sb.append(", shouldGetAdvertisingId=");
        sb.append(shouldGetAdvertisingId);
        sb.append(", isGooglePlayServicesAvailable=");
        sb.append(isGooglePlayServicesAvailable);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final String getClientVersion() {
        return this.clientVersion;
    }

    @Override
    public final boolean shouldGetAdvertisingId() {
        return this.shouldGetAdvertisingId;
    }

    @Override
    public final boolean isGooglePlayServicesAvailable() {
        return this.isGooglePlayServicesAvailable;
    }
}
