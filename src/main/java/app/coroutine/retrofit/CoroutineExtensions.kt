/*
 * Suspends the caller and resumes it with the given exception from a task posted to
 * Dispatchers.Default, so the throw happens only after a real suspension and redispatch, never
 * directly inside the calling frame.
 */
package app.coroutine.retrofit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * 挂起后抛出异常
 *
 * @param exception 异常
 *
 */
suspend fun suspendAndThrow(exception: Exception) {
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        //通过线程调度器，在调度后抛出异常
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            //恢复协程并抛出异常
            continuation.intercepted().resumeWithException(exception)
        })
        // Returning this marker tells the runtime the call has not finished, so the function never
        // returns normally and only resumes by throwing.
        COROUTINE_SUSPENDED
    }
}
