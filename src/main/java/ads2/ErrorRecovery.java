/*
 * Pipeline stage that maps a Throwable input through the default error mapper and returns the
 * result as an already completed future.
 */
package ads2;

public final class ErrorRecovery implements Stage {
    public final ThrowableFunction mapper;

    public ErrorRecovery() {
        this.mapper = DefaultErrorMapper.INSTANCE;
    }

    @Override
    public final StatsResult apply(Object input) throws Exception {
        // An input that is not a Throwable fails the cast with ClassCastException.
        return Futures.immediateValue(this.mapper.apply((Throwable) input));
    }
}
