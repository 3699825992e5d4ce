/*
 * Carries sign-up details (email, password and an optional string attribute map) and lets them be
 * written to an Android Parcel and rebuilt from one. The write side and the read side must keep
 * the same field order.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

data class CreateAccount(
    var email: String = "",
    var password: String = "",
    var attributes: HashMap<String, String>? = null
)
    : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. A 0 flag gives null attributes;
     * otherwise a count follows, then that many key/value pairs, e.g. flag 1, size 2, k1, v1, k2,
     * v2.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) { // attributes is not null
            var _size = parcel.readInt()
            with(HashMap<String, String>(_size)) {
                while (_size != 0) {
                    put(parcel.readString()!!, parcel.readString()!!)
                    --_size
                }
                this
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.run {
            // Writing the flag plus the size, or a lone 0, lets the reader tell a null map from an
            // empty one.
            attributes?.run {
                writeInt(1)
                writeInt(this.size)
            } ?: writeInt(0)
            attributes?.run {
                for (_entry in this.entries) {
                    writeString(_entry.key)
                    writeString(_entry.value)
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator to unparcel instances; newArray returns a null-filled array of
     * the given size.
     */
    companion object CREATOR : Parcelable.Creator<CreateAccount> {
        override fun createFromParcel(parcel: Parcel): CreateAccount {
            return CreateAccount(parcel)
        }

        override fun newArray(size: Int): Array<CreateAccount?> {
            return arrayOfNulls(size)
        }
    }
}
