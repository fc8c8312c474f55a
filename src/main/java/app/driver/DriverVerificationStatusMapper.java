/*
 * Maps five GraphQL verification constants one-to-one onto DriverVerificationStatus by name. Any
 * other constant becomes UNKNOWN, and a null argument throws NullPointerException at the switch.
 */
package app.driver;

import com.welvolin.graphql.api.type.DriverVerificationStatusEnum;

public final class DriverVerificationStatusMapper {
    public static final DriverVerificationStatus toDriverVerificationStatus(DriverVerificationStatusEnum driverVerificationStatusEnum) {
        switch (driverVerificationStatusEnum) {
            case NOTAPPLIED:
                return DriverVerificationStatus.NOTAPPLIED;
            case APPLIED:
                return DriverVerificationStatus.APPLIED;
            case VERIFIED:
                return DriverVerificationStatus.VERIFIED;
            case REJECTED:
                return DriverVerificationStatus.REJECTED;
            case UNRESPONSIVE:
                return DriverVerificationStatus.UNRESPONSIVE;
            default:
                return DriverVerificationStatus.UNKNOWN;
        }
    }
}
