/*
 * Counting fold step over a coroutine context, seeded with 0. A context with no
 * ThreadContextElement leaves 0, a context with one leaves that element, and more elements leave
 * an Int count.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

public object ElementCountFold : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(
        count: Any?,
        element: CoroutineContext.Element,
    ): Any? {
        var count = count
        if (element is ThreadContextElement<*>) {
            // An element held in place of a count stands for 1, so folding A then B yields 0, then
            // A, then 2.
            count = ((count as? Int) ?: 1).let {
                when (it) {
                    0 -> element
                    else -> it + 1
                }
            }
        }
        return count
    }
}
