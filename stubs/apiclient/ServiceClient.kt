// Stand-in for a services library's API client and the service proxy that it hands out.
package apiclient

import android.os.IBinder
import android.os.IInterface
import binder.BaseProxy

class ServiceClient(private val service: IInterface) {
    fun getService(): IInterface = service
}

class ServiceProxy(remote: IBinder, descriptor: String) : BaseProxy(remote, descriptor)
