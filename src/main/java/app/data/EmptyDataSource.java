/*
 * A data source that stores nothing and finds nothing. Reads answer with an empty Response for the
 * given operation, write-style calls answer FALSE, and tag queries answer an empty set. Both
 * callback factories hand out the shared CallbackBase.EMPTY. Every result is already complete when
 * returned, wrapped in p5.b_2.
 */
package app.data;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import com.apollographql.apollo.cache.normalized.Record;

import w5.c_2$c;

public final class EmptyDataSource implements p5.a_2, Resolver {

    @Override
    public final <D extends Operation.Data, T, V extends Operation.Variables>
    p5.c_2<Response<T>> c(
            Operation<D, T, V> operation,
            ResponseFieldMapper<D> responseFieldMapper,
            CallbackBase<Record> dynamicFields,
            m5.a_2 metadata) {

        // Always answers with an empty response built for the operation.
        Response<T> empty = new Response<>(new Response.Builder<>(operation));
        return new p5.b_2<>(empty);
    }

    @Override
    public final <D extends Operation.Data, T, V extends Operation.Variables>
    p5.c_2<Boolean> d(Operation<D, T, V> operation, D access, UUID uuid) {

        // Reports FALSE without touching any storage, whatever operation, data or id is passed.
        return new p5.b_2<>(Boolean.FALSE);
    }

    @Override
    public final p5.c_2<Boolean> f(UUID feature) {

        return new p5.b_2<>(Boolean.FALSE);
    }

    @Override
    public final p5.c_2<Set<String>> g(UUID id) {

        return new p5.b_2<>(Collections.emptySet());
    }

    @Override
    public final Set<String> resolveTags(Collection<Record> entries, m5.a_2 metadata) {

        return Collections.emptySet();
    }

    @Override
    public final CallbackBase<Record> b() {

        // Each call returns the same shared instance, and that instance ignores everything passed
        // to it.
        return CallbackBase.EMPTY;
    }

    @Override
    public final CallbackBase<Map<String, Object>> e() {

        return CallbackBase.EMPTY;
    }

    /**
     * The tags passed in are ignored.
     */
    @Override
    public final void h(Set<String> tags) {

    }

    @Override
    public final <R> R i(Visitor<Resolver, R> visitor) {

        // Double dispatch: the visitor is cast to c_2$c, so passing any other visitor type throws
        // ClassCastException.
        return (R) ((c_2$c) visitor).a(this);
    }

    public EmptyDataSource() {

    }
}
