// Stand-in for a coroutines library's flow, its collector and the continuation frame of collect.
package flow

import coroutineimpl.ContinuationBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

interface FlowSink {
    suspend fun emit(value: Any?)
}

interface ValueFlow {
    fun collect(collector: FlowSink, continuation: Continuation<Any?>): Any?
}

class CollectFrame(private val owner: ValueFlow, private val completion: Continuation<Any?>) : Continuation<Any?> {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    lateinit var safeCollector: ContinuationBase

    override val context get() = completion.context

    /** Reenters collect with the outcome, then hands what it returns on to the completion. */
    override fun resumeWith(result: Result<Any?>) {
        this.result = result
        label = label or Int.MIN_VALUE
        val outcome = try {
            owner.collect(Resumed, this)
        } catch (t: Throwable) {
            completion.resumeWith(Result.failure(t))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion.resumeWith(Result.success(outcome))
    }

    /** A resumed collect keeps the collector of its first call, so this one is never used. */
    private object Resumed : FlowSink {
        override suspend fun emit(value: Any?) {}
    }
}
