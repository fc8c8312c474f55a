/*
 * Future that applies a transform function to a source result. doTransform calls the function on
 * the input, and onSuccess stores the output through set.
 */
package ads2;

public final class TransformingFuture<I, O> extends AbstractTransformFuture {
    @Override
    public final Object doTransform(Object obj, Object obj2) throws Exception {
        return ((TransformFunction) obj).apply(obj2);
    }

    @Override
    public final void onSuccess(Object obj) {
        set(obj);
    }

    public TransformingFuture(StatsResult<? extends I> statsResult, TransformFunction<? super I, ? extends O> function) {
        super(statsResult, function);
    }
}
