// Stand-in for the Kotlin runtime's continuation base and suspend-lambda type.
package coroutineimpl

abstract class ContinuationBase {
    open fun releaseIntercepted() {}
}

typealias SuspendBlock = Function<*>
