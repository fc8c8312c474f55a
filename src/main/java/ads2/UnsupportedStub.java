/*
 * AdConfig whose every method throws NoSuchMethodError, so any call on it fails at runtime.
 */
package ads2;

public final class UnsupportedStub implements AdConfig {
    @Override
    public final AdConfigState getState() {
        throw new NoSuchMethodError();
    }

    @Override
    public final int getCount() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isEnabled() {
        throw new NoSuchMethodError();
    }
}
