package app.collection;

import app.handler.DisposableCollection;

/**
 * Callback that calls dispose() on each DisposableCollection it receives; one shared stateless
 * INSTANCE serves every caller.
 */
public final class CollectionDisposer extends be0.l_2 implements ae0.l_2 {
    public static final CollectionDisposer INSTANCE;

    static {
        INSTANCE = new CollectionDisposer();
    }

    @Override
    public final Object invoke(Object o) {
        DisposableCollection collection = (DisposableCollection) o;
        j3.a0_2.e(collection, "it");
        collection.dispose();
        return nd0.n_2.a;
    }

    public CollectionDisposer() {
        super(1);
    }
}
