package pipeline

import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A scheduled executor that keeps the jobs submitted or scheduled through it, so stop() can
 * cancel those not yet done; the worker itself stays usable.
 */
class ScheduledExecutor(private val executor: ScheduledExecutorService) : ScheduledExecutorService by executor {
    private val jobs = ArrayList<Future<*>>()

    private fun <F : Future<*>> track(future: F): F {
        synchronized(jobs) {
            jobs.removeAll { it.isDone }
            jobs.add(future)
        }
        return future
    }

    override fun <T> submit(task: Callable<T>): Future<T> = track(executor.submit(task))

    override fun submit(task: Runnable): Future<*> = track(executor.submit(task))

    override fun <T> submit(task: Runnable, result: T): Future<T> = track(executor.submit(task, result))

    override fun execute(command: Runnable) {
        track(executor.submit(command))
    }

    override fun <V> schedule(callable: Callable<V>, delay: Long, unit: TimeUnit): ScheduledFuture<V> =
        track(executor.schedule(callable, delay, unit))

    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        track(executor.schedule(command, delay, unit))

    /** Cancels the jobs submitted or scheduled here that have not finished. */
    fun stop(mayInterruptIfRunning: Boolean) {
        synchronized(jobs) {
            jobs.forEach { it.cancel(mayInterruptIfRunning) }
            jobs.clear()
        }
    }
}
