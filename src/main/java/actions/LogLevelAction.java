package actions;

import com.instabug.library.internal.orchestrator.Action;

import logstore.LogRepository;

/**
 * Run when the SDK's logging level turns to 0 (off): the logs kept so far are dropped.
 */
public final class LogLevelAction implements Action {
    public final LogRepository repository;

    public LogLevelAction(LogRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.clear();
    }
}
