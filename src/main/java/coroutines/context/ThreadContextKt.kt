package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = ThreadSymbol("NO_THREAD_ELEMENTS", 0)

// Counts the thread context elements; a single element is passed on as is
private val countAll =
    fun(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // A non-Int accumulator is the single element found so far, so it counts as 1: 0
            // becomes the element, an element becomes 2, and 2 becomes 3.
            val inCount = countOrElement as? Int ?: 1
            return if (inCount == 0) element else inCount + 1
        }
        return countOrElement
    }

// Finds the first thread context element of the context
private val findOne =
    fun(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        if (found != null) return found
        return element as? ThreadContextElement<*>
    }

// Updates each thread context element and records its old value in the state
private val updateState =
    fun(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val threadElement = element as ThreadContextElement<Any?>
            val oldValue = threadElement.updateThreadContext(state.context)
            // Old values and elements share one index, so restore can pair them.
            val index = state.index
            state.values[index] = oldValue
            state.index = index + 1
            state.elements[index] = threadElement
        }
        return state
    }

/**
 * Restores thread context that was previously updated with [updateThreadContext] function.
 * [oldState] is the value returned by the corresponding [updateThreadContext] invocation.
 */
public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // Most likely the there are no thread context elements
    if (oldState === NO_THREAD_ELEMENTS) return
    // A ThreadState holds several elements; otherwise oldState is the lone element's own old
    // value.
    if (oldState is ThreadState) {
        // Restore in the reverse order of the update
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // With one element, the fold finds that same element again in the context.
        @Suppress("UNCHECKED_CAST")
        (context.fold<ThreadContextElement<*>?>(null, findOne) as ThreadContextElement<Any?>).restoreThreadContext(
            context,
            oldState
        )
    }
}

/**
 * Updates the thread context of the elements in [context] and returns the state
 * needed by [restoreThreadContext].
 */
public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is reused as the count or element, which skips the counting fold.
    val countOrElement = oldState ?: context.fold<Any?>(0, countAll)!!
    if (countOrElement === 0) return NO_THREAD_ELEMENTS // very fast path when there are no ThreadContextElements
    // Two or more elements need a ThreadState sized to the count.
    if (countOrElement is Int) {
        return ThreadState(
            context,
            countOrElement
        ).apply {
            context.fold(this, updateState)
        }
    }
    // Exactly one element: its old value is returned directly as the state.
    @Suppress("UNCHECKED_CAST")
    return (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
}
