/*
 * Returns the same shared instance on every call to get.
 */
package ads2;

public final class AdNoOpProvider implements Provider {
    @Override
    public final Object get() {
        return shared.SharedInstance.INSTANCE;
    }
}
