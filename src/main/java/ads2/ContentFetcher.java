/*
 * Fetches app-open ad presenters asynchronously. fetch() starts from an already completed null
 * future, chains a FetchFunction through the executor, and attaches a CompletionListener to the
 * result. The function and the listener share the same AdListenerHolder, so both work on one
 * holder. canFetch() allows a fetch only when the stored response carries data.
 */
package ads2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContentFetcher implements AdFetcher<AppOpenAdPresenter> {
    public final Context context;
    public final AdComponent component;
    public final Executor executor;
    public final AdLoaderFactory loaderFactory;
    public final RequestScope requestScope;
    public final AdSettings settings;

    public ContentFetcher(AdComponent adComponent, Context context, Executor executor, AdLoaderFactory adLoaderFactory, RequestScope requestScope, AdSettings adSettings) {
        this.context = context;
        this.component = adComponent;
        this.executor = executor;
        this.loaderFactory = adLoaderFactory;
        this.settings = adSettings;
        this.requestScope = requestScope;
    }

    @Override
    public final StatsResult<AppOpenAdPresenter> fetch(ParentComponent parentComponent, Storage storage) {
        AdListenerHolder holder = new AdListenerHolder();
        // Starting from an immediate null value means FetchFunction is invoked through the
        // executor instead of being called directly here.
        StatsResult future = FutureUtils.transformAsync(FutureUtils.immediateValue(null), new FetchFunction(this, storage, parentComponent, holder), this.executor);
        CompletionListener listener = new CompletionListener(holder, 1);
        ((ListenableTask) future).addListener(listener, this.executor);
        return future;
    }

    @Override
    public final boolean canFetch(ParentComponent parentComponent, Storage storage) {
        // False when there is no response, or when a response is set but its data is null.
        ResponseInfo response = storage.response;
        return response != null && response.data != null;
    }
}
