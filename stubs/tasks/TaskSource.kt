// Stand-in for a services library's task completion source.
package tasks

import java.util.concurrent.CompletableFuture

class TaskSource {
    @JvmField
    val future = CompletableFuture<Any?>()

    fun setResult(result: Any?) {
        // A second result is silently ignored here; the library's setResult throws instead.
        future.complete(result)
    }
}
