// Stand-in for the Kotlin runtime's continuation base.
package coroutineimpl

abstract class ContinuationBase {
    /**
     * Does nothing here, unlike Kotlin's ContinuationImpl, which releases its intercepted
     * continuation.
     */
    open fun releaseIntercepted() {}
}
