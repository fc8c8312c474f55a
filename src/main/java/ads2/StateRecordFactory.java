/*
 * Provider that builds a new StateRecord on every get() call.
 */
package ads2;

public final class StateRecordFactory implements Provider {
    @Override
    public final Object get() {
        return new StateRecord();
    }
}
