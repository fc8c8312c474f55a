/*
 * Provider that builds a new DefaultValue on every get call.
 */
package ads2;

public final class DefaultInstanceProvider implements Provider {
    @Override
    public final Object get() {
        return new DefaultValue();
    }
}
