package pipeline

import java.util.concurrent.Callable
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A scheduled executor that keeps the jobs submitted or scheduled through it, so stop() can
 * cancel those not yet done; the worker itself stays usable. Submitting and stop() are
 * SerialExecutor's; the repeating schedules are passed on untracked.
 */
class ScheduledExecutor(private val executor: ScheduledExecutorService) : SerialExecutor(executor), ScheduledExecutorService {
    override fun <V> schedule(callable: Callable<V>, delay: Long, unit: TimeUnit): ScheduledFuture<V> =
        track(executor.schedule(callable, delay, unit))

    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        track(executor.schedule(command, delay, unit))

    override fun scheduleAtFixedRate(command: Runnable, initialDelay: Long, period: Long, unit: TimeUnit): ScheduledFuture<*> =
        executor.scheduleAtFixedRate(command, initialDelay, period, unit)

    override fun scheduleWithFixedDelay(command: Runnable, initialDelay: Long, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        executor.scheduleWithFixedDelay(command, initialDelay, delay, unit)
}
