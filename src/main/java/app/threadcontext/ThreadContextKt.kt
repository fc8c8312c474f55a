/*
 * Saves and restores the thread-local state of each ThreadContextElement in a coroutine context.
 * updateThreadContext takes its form from initialState's count: a sentinel for no elements, the
 * single element's old value for one, and a ThreadContextState for several. restoreThreadContext
 * must receive that same return value.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

@JvmField
public val noThreadElements: SentinelMarker = SentinelMarker("NO_THREAD_ELEMENTS")

@JvmField
public val countFold: ElementCountFold = ElementCountFold

@JvmField
public val findFirstElement: FindThreadElement = FindThreadElement

@JvmField
public val collectState: ThreadStateCollector = ThreadStateCollector

public fun restoreThreadContext(
    context: CoroutineContext,
    oldState: Any?,
) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadContextState) {
        // Restores in the reverse of the order in which ThreadStateCollector updated the elements.
        var i = oldState.elements.size - 1
        if (i >= 0) {
            while (true) {
                val e = oldState.elements[i]!!
                e.restoreThreadContext(context, oldState.values[i])
                i--
                if (i < 0) return
            }
        }
    } else {
        val element =
            context.fold(null, findFirstElement) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

public fun initialState(context: CoroutineContext): Any {
    return context.fold<Any?>(0, countFold)!!
}

public fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?,
): Any? {
    // A null oldState means no count was passed in, so the context is folded again to find it.
    val newState = oldState ?: initialState(context)
    return when {
        newState === 0 -> noThreadElements
        newState is Int ->
            context.fold(ThreadContextState(context, newState), collectState)
        else -> (newState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
