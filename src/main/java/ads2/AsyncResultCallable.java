/*
 * Produces a RenderedAd on demand. call() builds a RequestContext from the stored component and
 * storage, and pairs the request scope's provided value with a RenderCallback inside a
 * ProviderAdapter. It then asks the module's factory for a graph and reads that graph's
 * adProvider.
 */
package ads2;

import transport.ProviderAdapter;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AsyncResultCallable implements Callable {
    public final RenderingModule module;
    public final ParentComponent component;
    public final Storage storage;

    public AsyncResultCallable(RenderingModule renderingModule, ParentComponent parentComponent, Storage storage) {
        this.module = renderingModule;
        this.component = parentComponent;
        this.storage = storage;
    }

    @Override
    public final Object call() {
        RenderingModule renderingModule = this.module;
        ParentComponent parentComponent = this.component;
        Storage storage = this.storage;
        RenderedAd renderedAd = renderingModule.factory.create(new RequestContext(parentComponent, storage, null), new ProviderAdapter(((RequestScope) parentComponent.request.scope).provide(), new RenderCallback(renderingModule, parentComponent, storage))).adProvider.get();
        // A null ad fails here with a NullPointerException carrying this message, so the caller
        // never receives null.
        Objects.requireNonNull(renderedAd, "Cannot return null from a non-@Nullable @Provides method");
        return renderedAd;
    }
}
