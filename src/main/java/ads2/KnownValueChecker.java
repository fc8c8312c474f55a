/*
 * Accepts an integer exactly when CodedMessage.Code.forValue maps it to a non-null code; the
 * shared INSTANCE holds no state.
 */
package ads2;

public final class KnownValueChecker implements CodeValidator {
    public static final KnownValueChecker INSTANCE = new KnownValueChecker();

    @Override
    public final boolean isValid(int value) {
        boolean known;
        if (CodedMessage.Code.forValue(value) != null) {
            known = true;
        } else {
            known = false;
        }

        return known;
    }
}
