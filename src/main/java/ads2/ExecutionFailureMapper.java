/*
 * Singleton stage that turns an ExecutionException into a failed future holding its cause; any
 * other input fails the cast.
 */
package ads2;

import java.util.concurrent.ExecutionException;

public final class ExecutionFailureMapper implements Stage {
    public static final ExecutionFailureMapper INSTANCE = new ExecutionFailureMapper();

    @Override
    public final StatsResult mapFailure(Object throwable) {
        return FutureUtils.immediateFailure(((ExecutionException) throwable).getCause());
    }
}
