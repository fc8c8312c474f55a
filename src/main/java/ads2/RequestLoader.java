/*
 * Builds a request component, starts its ad load, and exposes the built component through getAd.
 * load must run before getAd, which returns null until then.
 */
package ads2;

public final class RequestLoader<R extends AdRequestComponent<AdT>, AdT extends BaseAd> implements Loader {
    public R adHolder;

    public final DirectExecutor directExecutor = DirectExecutor.INSTANCE;

    @Override
    public final FutureResult load(LoadInput input, BuilderFactory factory) {
        RequestBuilder builder = factory.newBuilder((AdMarker) input.marker);
        RequestListener listener = new RequestListener();
        builder.withListener(listener);
        // The component is stored before loading starts, so getAd can return it while the load is
        // still in flight.
        AdLoader holder = (this.adHolder = (R) builder.build()).adLoader();
        ResultHolder sessionHolder = new ResultHolder<>();

        AdRequest sessionParcel = (AdRequest) input.request;
        FutureResult future;
        if (sessionParcel != null) {
            future = holder.loadAd(FutureUtil.immediate(sessionParcel));
        } else {
            // With no request in the input, the loader's defaultRequest supplies one as a future.
            future = holder.loadAd(holder.defaultRequest.createFuture());
        }
        return ChainedFuture.from(future).transformAsync(new ResultTransformer(sessionHolder, holder), directExecutor).transform(new ResultMapper(sessionHolder, 1), directExecutor);
    }

    @Override
    public final Object getAd() {
        return adHolder;
    }
}
