// Stand-in for a concurrency library's completer and resolver of a callback-built future.
package concurrent

import java.util.concurrent.CompletableFuture

class ResultCompleter {
    @JvmField
    val future = CompletableFuture<Any?>()

    fun set(value: Any?): Boolean = future.complete(value)

    fun setException(t: Throwable): Boolean = future.completeExceptionally(t)
}

fun interface CompleterResolver {
    fun attachCompleter(i: ResultCompleter): Any?
}
