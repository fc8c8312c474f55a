/*
 * Accepts a response code only when ReportProto.Code.fromValue maps it to a non-null constant.
 */
package ads2;

public final class ReportCodeValidator implements CodeValidator {
    public static final ReportCodeValidator INSTANCE = new ReportCodeValidator();

    @Override
    public final boolean isValid(int responseCode) {
        return ReportProto.Code.fromValue(responseCode) != null;
    }
}
