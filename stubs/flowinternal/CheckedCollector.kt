// Stand-in for a coroutines library's safe collector: it passes values on until it is released.
package flowinternal

import coroutineimpl.ContinuationBase
import flow.FlowSink
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class CheckedCollector(private val collector: FlowSink, private val context: CoroutineContext) : ContinuationBase(), FlowSink {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector is used after its collection ended" }
        check(coroutineContext.minusKey(ContinuationInterceptor) == context.minusKey(ContinuationInterceptor)) {
            "Flow invariant is violated: emission from another coroutine"
        }
        collector.emit(value)
    }

    override fun releaseIntercepted() {
        released = true
    }
}
