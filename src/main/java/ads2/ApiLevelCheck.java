/*
 * Validator that accepts an integer only when ClientProto.ApiLevel has a constant for it, shared
 * through INSTANCE.
 */
package ads2;

public final class ApiLevelCheck implements CodeValidator {
    public static final ApiLevelCheck INSTANCE = new ApiLevelCheck();

    @Override
    public final boolean isValid(int i) {
        return ClientProto.ApiLevel.forNumber(i) != null;
    }
}
