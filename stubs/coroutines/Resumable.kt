// The Kotlin runtime's continuation, under the name the holders use.
package coroutines

typealias Resumable = kotlin.coroutines.Continuation<Any?>
