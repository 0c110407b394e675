// Stand-in for a dependency-injection library's provider.
package provider

fun interface ValueProvider {
    fun get(): Any?
}
