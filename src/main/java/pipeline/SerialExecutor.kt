package pipeline

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * An executor that keeps the jobs submitted through it, so stop() can cancel those not yet done;
 * the worker itself stays usable.
 */
open class SerialExecutor(private val executor: ExecutorService) : ExecutorService by executor {
    private val jobs = ArrayList<Future<*>>()

    protected fun <F : Future<*>> track(future: F): F {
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

    /** Cancels the jobs submitted here that have not finished. */
    fun stop(mayInterruptIfRunning: Boolean) {
        synchronized(jobs) {
            jobs.forEach { it.cancel(mayInterruptIfRunning) }
            jobs.clear()
        }
    }
}
