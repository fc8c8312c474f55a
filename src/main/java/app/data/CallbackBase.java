/*
 * Base for callbacks that carry a p5.e_2 state and a tag set. Each subclass reports its own tags
 * and collected cache Records, and can clear them. The shared EMPTY instance gives every callback
 * an empty body and always reports no tags and no entries. It can therefore stand in wherever a
 * callback is required but nothing should be recorded.
 */
package app.data;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import com.apollographql.apollo.cache.normalized.Record;

public abstract class CallbackBase<R> implements x5.c_2<R> {

    /**
     * Raw-typed, so this one instance can be returned for any element type.
     */
    public static final CallbackBase EMPTY = new CallbackBase() {

        @Override
        public final void a(ResponseField field, Operation.Variables variables) {
        }

        @Override
        public final void b(k5.d_2 nested) {
        }

        @Override
        public final void c(List list) {
        }

        @Override
        public final void d(Object value) {
        }

        @Override
        public final void e(ResponseField field, k5.d_2 nested) {
        }

        @Override
        public final void f(int offset) {
        }

        @Override
        public final void g() {
        }

        @Override
        public final void h(ResponseField field, Operation.Variables variables) {
        }

        @Override
        public final void i() {
        }

        @Override
        public final void clear() {
        }

        @Override
        public final Set<String> getTags() {
            return Collections.emptySet();
        }

        @Override
        public final Collection<Record> getEntries() {
            return Collections.emptyList();
        }
    };

    public p5.e_2 state;

    public Set<String> tags;

    public abstract void clear();

    public abstract Collection<Record> getEntries();

    public abstract Set<String> getTags();

    {
        // The instance initializer runs for every subclass, EMPTY included, before any constructor
        // body, so state and tags are never null.
        state = new p5.e_2(0);
        // The empty set is immutable, so a subclass must assign a new set before it adds tags.
        tags = Collections.emptySet();
    }
}
