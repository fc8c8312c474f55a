/*
 * Builds a per-context storage graph on top of an AppComponent3. The Context and account name
 * become instance suppliers; AdStorage draws on the component's keyStore and idProvider, and the
 * cache on keyStore. The repository, loader factory and request handler are chained so that each
 * receives the storage, cache and client factory assigned before it, which makes the order of
 * assignments significant.
 */
package ads2;

import android.content.Context;

import iterable.IterableFileUtils;

public final class StorageModule {
	public AdStorage storage;
	public InstanceSupplier contextRef;
	public LazyProvider3<AdCache> cache;
	public LazyProvider3<ClientFactory> clientFactory;
	public LazyProvider3<AdRepository> repo;
	public LazyProvider3<LoaderFactory> loaderFactory;
	public LazyProvider3<RequestHandler> handler;
	public InstanceSupplier nameRef;

	public StorageModule(AppComponent3 c, Context context, String accountName) {
		this.contextRef = (InstanceSupplier) InstanceSupplier.of(context);
		this.storage = new AdStorage(this.contextRef, c.keyStore, c.idProvider);
		this.cache = ScopedProviders.of(new AdCacheFactory(c.keyStore));
		this.clientFactory = ScopedProviders.of(IterableFileUtils.encoder);
		this.repo = ScopedProviders.of(new AdRepositoryFactory(this.contextRef, c.executor, c.contextRef, this.storage, this.cache, this.clientFactory));
		this.loaderFactory = ScopedProviders.of(new LoaderFactoryProvider(this.repo, this.cache, this.clientFactory, 2));
		this.nameRef = (InstanceSupplier) InstanceSupplier.ofNullable(accountName);
		this.handler = ScopedProviders.of(new RequestHandlerFactory(this.nameRef, this.repo, this.contextRef, this.cache, this.clientFactory));
	}
}
