/*
 * Holds one country entry with its phone code and makes it Parcelable, so it can be put into a
 * Bundle or Intent and rebuilt on the other side.
 */
package `in`.onhand.dairy.delivery.modules.login.response

import android.os.Parcel
import android.os.Parcelable

data class CountryCodeListingResponseItem(
    var currencyCode: String?,
    var flag: String?,
    var id: Int,
    var name: String,
    val phoneCode: Int
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * this order and with the same types.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(flag)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(phoneCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryCodeListingResponseItem> {
        override fun createFromParcel(parcel: Parcel): CountryCodeListingResponseItem {
            // Reads follow writeToParcel's order; name is asserted non-null, so a parcel holding a
            // null name throws a NullPointerException.
            return CountryCodeListingResponseItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CountryCodeListingResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
