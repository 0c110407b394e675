// Stand-in for the Kotlin runtime's Unit holder and lazy value.
package runtime

class UnitValue private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Unit = Unit
    }
}

class LazyValue(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
