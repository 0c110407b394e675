// Stand-in for a services library's binder proxy base and its parcel writer.
package binder

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

open class BaseProxy(@JvmField val remote: IBinder, private val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote

    fun obtainData(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }
}

object ParcelWriter {
    @JvmStatic
    fun writeTyped(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
