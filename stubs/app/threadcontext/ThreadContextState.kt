// Stand-in (part P6): kotlinx.coroutines' thread-context state (private in the served library) as
// the tree's copy of its thread-context functions (app/threadcontext/ThreadContextKt,
// ThreadStateCollector) names it: the context, and for each updated ThreadContextElement, in
// update order, the element and the value its update returned, with the count filled so far.
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadContextState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values: Array<Any?> = arrayOfNulls(n)
    @JvmField val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(n)
    @JvmField var index: Int = 0
}
