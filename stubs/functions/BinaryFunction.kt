// The Kotlin runtime's two-argument function, under the name the holders use.
package functions

typealias BinaryFunction = Function2<Any?, Any?, Any?>
