package app.data;

import i5.h_2;
import i5.l_2;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class CallbackBase<R> implements x5.c_2<R> {

    /**
     * One shared raw-typed instance serves every type parameter; all its callbacks do nothing, and
     * its tags and entries are always empty.
     */
    public static final CallbackBase EMPTY = new CallbackBase() {

        @Override
        public final void a(l_2 field, h_2.b_2 variables) {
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
        public final void e(l_2 field, k5.d_2 nested) {
        }

        @Override
        public final void f(int offset) {
        }

        @Override
        public final void g() {
        }

        @Override
        public final void h(l_2 field, h_2.b_2 variables) {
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
        public final Collection<p5.d_2> getEntries() {
            return Collections.emptyList();
        }
    };

    /**
     * Both fields are public and mutable; every subclass instance starts from the initializer
     * below.
     */
    public p5.e_2 state;

    public Set<String> tags;

    public abstract void clear();

    public abstract Collection<p5.d_2> getEntries();

    public abstract Set<String> getTags();

    {
        // Tags start as an immutable empty set, so they must be replaced, not added to.
        state = new p5.e_2(0);
        tags = Collections.emptySet();
    }
}
