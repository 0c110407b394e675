// Stand-in for a services library's request body.
package payload

import android.os.Parcel
import android.os.Parcelable

/**
 * Has no CREATOR field, so unlike a real Parcelable it cannot be read back from a Parcel.
 */
class ServicePayload(@JvmField val body: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
    }
}
