// Stand-in for the loader of a holder's lazy value: it loads the holder it was given.
package lazyload

import app.bridge.DispatchHolder

class HolderLoader(private val holder: DispatchHolder) : () -> Any? {
    override fun invoke(): Any? = holder
}
