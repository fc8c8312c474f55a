/*
 * Fold step used by updateThreadContext when a context has two or more ThreadContextElements. It
 * updates each element in fold order and records, at one shared index, both the element and the
 * value it returned, so restoreThreadContext can undo them.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

public object ThreadStateCollector :
    (ThreadContextState, CoroutineContext.Element) -> ThreadContextState {
    override fun invoke(
        state: ThreadContextState,
        next: CoroutineContext.Element,
    ): ThreadContextState {
        if (next is ThreadContextElement<*>) {
            val prevState = next.updateThreadContext(state.context)
            state.values[state.index] = prevState
            state.index++
            state.elements[state.index - 1] = next as ThreadContextElement<Any?>
        }
        return state
    }
}
