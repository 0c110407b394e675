// Stand-in for a camera library's future callback and chained future.
package futureutils

import concurrent.ResultCompleter

interface ResultCallback {
    fun onSuccess(o: Any?)
    fun onFailure(e: Throwable)
}

class ChainedFuture {
    @JvmField
    var completer: ResultCompleter? = null
}
