/*
 * Signal source whose produce returns an already-completed result holding EmptySignal.INSTANCE.
 */
package ads2;

public final class DefaultProvider2 implements SignalSource {
    public static final DefaultProvider2 INSTANCE = new DefaultProvider2();

    @Override
    public final FutureResult produce() {
        return FutureUtil.immediate(EmptySignal.INSTANCE);
    }
}
