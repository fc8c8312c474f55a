/*
 * Fold step that keeps the first ThreadContextElement met in the context's fold order and ignores
 * later ones; it yields null if there are none.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

public object FindThreadElement :
    (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(
        found: ThreadContextElement<*>?,
        next: CoroutineContext.Element,
    ): ThreadContextElement<*>? {
        return found ?: next as? ThreadContextElement<*>
    }
}
