@file:JvmName("b")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.d2

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [block] in the caller's thread and resumes [completion] with its result unless it suspends.
 */
internal fun <R, T> a(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    // The probe may wrap completion, so every result below goes to actualCompletion, not to
    // completion itself.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The block runs on the caller's thread, so the completion's thread-context elements are
        // set only for its synchronous part and restored in finally, even when it throws.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous exception is handed to the completion and never rethrown to the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // On suspension the coroutine resumes its completion itself later.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

internal fun <T, R> b(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    // Linked to its parent before the block starts, so the scope sees parent cancellation from its
    // first step.
    coroutine.initParentJob()
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        // Wrapped so makeCompletingOnce treats a thrown exception as a failed completion.
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
        // Completion may still have to wait for children, which is reported to the caller as a
        // suspension.
        val state = coroutine.makeCompletingOnce(result)
        when {
            // still waiting for its children to complete
            state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            // completed exceptionally ==> throw its cause
            state is CompletedExceptionally -> {
                val cause = state.cause
                val continuation = coroutine.uCont
                throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame)
                    recoverFromStackFrame(cause, continuation) else cause
            }
            else -> state.unboxState()
        }
    }
}
