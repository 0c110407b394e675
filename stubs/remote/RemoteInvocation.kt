// Stand-in for a services library's remote call: it sends a request through a client.
package remote

import android.os.RemoteException

interface RemoteInvocation {
    @Throws(RemoteException::class)
    fun accept(key: Any?, value: Any?)
}
