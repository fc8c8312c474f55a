/*
 * Stand-in for a library's task executor that app.concurrent.TimeHelper submits work to when it
 * is still active: an ExecutorService.
 */
package executors;

import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends ExecutorService {
}
