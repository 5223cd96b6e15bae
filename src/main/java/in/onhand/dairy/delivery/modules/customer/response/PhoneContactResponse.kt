/*
 * Carries one contact's id, name, phone number and email, and implements Parcelable so it can
 * travel between Android components in an Intent extra or a Bundle.
 */
package `in`.onhand.dairy.delivery.modules.customer.response

import android.os.Parcel
import android.os.Parcelable

data class PhoneContactResponse(val id : String, var name : String , var phoneNumber : String , var email: String) : Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them, so the two must change
     * together; if any string reads back as null, the not-null assertion throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PhoneContactResponse> {
        override fun createFromParcel(parcel: Parcel): PhoneContactResponse {
            return PhoneContactResponse(parcel)
        }

        override fun newArray(size: Int): Array<PhoneContactResponse?> {
            return arrayOfNulls(size)
        }
    }

}
