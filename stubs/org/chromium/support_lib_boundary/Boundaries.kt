// Stand-in for a WebView support library's boundary interfaces of the provider factory.
package org.chromium.support_lib_boundary

import java.lang.reflect.InvocationHandler

interface WebViewProviderFactoryBoundaryInterface {
    val supportedFeatures: Array<String>?
    val statics: InvocationHandler?
    val webkitToCompatConverter: InvocationHandler?
}

/**
 * Empty here; the library's statics interface declares methods.
 */
interface StaticsBoundaryInterface

interface WebkitToCompatConverterBoundaryInterface
