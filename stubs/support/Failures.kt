// Stand-in for the Kotlin runtime's failure helper.
package support

object Failures {
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
