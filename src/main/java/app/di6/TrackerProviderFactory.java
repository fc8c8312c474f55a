package app.di6;

import analytics.upload.DocumentUploadTracker;
import com.welvolin.analytics.core.HcTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the document-upload events (DocumentUploadTracker) over the app's tracker; the kind the graph passes names this binding and selects nothing else here. */
public final class TrackerProviderFactory implements Factory {
    private final Provider dependency;
    public TrackerProviderFactory(Provider dependency, int kind) {
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        return new DocumentUploadTracker((HcTracker) dependency.get());
    }
}
