// Stand-in for a WebView support library's reflection helper: a proxy of a boundary interface.
package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object BoundaryReflection {
    fun <T> castTo(iface: Class<T>, handler: InvocationHandler?): T? =
        handler?.let { iface.cast(Proxy.newProxyInstance(iface.classLoader, arrayOf(iface), it)) }
}
