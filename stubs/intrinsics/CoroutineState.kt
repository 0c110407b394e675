// Stand-in for the Kotlin runtime's coroutine intrinsics: the real suspension marker.
package intrinsics

object CoroutineState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
