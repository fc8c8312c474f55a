/*
 * Calls updateThreadContext and restoreThreadContext directly with ThreadLocal context elements,
 * first with one element and then with a context of two. It checks that each ThreadLocal takes its
 * new value on update and gets its old value back on restore.
 */
package app.threadcontext;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;

import org.junit.Test;

/** The thread-context update and restore of the tree's coroutine internals, for one and for two elements. */
public class ThreadContextTest {
    @Test
    public void updateSetsEachElementsValueAndRestoreGivesBackTheOldOnes() {
        ThreadLocal<String> first = new ThreadLocal<>();
        ThreadLocal<String> second = new ThreadLocal<>();
        first.set("a0");
        second.set("b0");

        CoroutineContext one = ThreadContextElementKt.asContextElement(first, "a1");
        // The returned object holds what restore needs to put back the previous values, and it
        // must be passed to restore with the same context.
        Object old = ThreadContextKtKt.updateThreadContext(one, null);
        assertEquals("a1", first.get());
        ThreadContextKtKt.restoreThreadContext(one, old);
        assertEquals("a0", first.get());

        CoroutineContext two = one.plus(ThreadContextElementKt.asContextElement(second, "b1"));
        old = ThreadContextKtKt.updateThreadContext(two, null);
        assertEquals("a1", first.get());
        assertEquals("b1", second.get());
        ThreadContextKtKt.restoreThreadContext(two, old);
        assertEquals("a0", first.get());
        assertEquals("b0", second.get());
    }
}
