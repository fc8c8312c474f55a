package uploader;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

// Executes a critical Task that schedules a future attempt with an attempt number incremented by
// one and returns null.
public final class RetryTask implements SynchronizationGuard.CriticalTask {
    public final EventUploader uploader;
    public final TransportContext transportContext;
    public final int attempt;

    public RetryTask(EventUploader uploader, TransportContext transportContext, int attempt) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        // Schedules the next try with the attempt number raised by one, so attempt 2 schedules
        // attempt 3. The guard gets null as the result.
        uploader.scheduler.scheduleAttempt(transportContext, attempt + 1);
        return null;
    }
}
