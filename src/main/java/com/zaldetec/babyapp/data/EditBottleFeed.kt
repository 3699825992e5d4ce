/*
 * Carries the fields for editing one bottle feed (baby id, record id, event time as a string,
 * optional volume and notes) and flattens them into a Parcel and back in one fixed order.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

data class EditBottleFeed(
    val babyId : String,
    val id: String,
    val eventTime: String,
    val volume: Double?,
    val notes: String?
) : Parcelable {
    /**
     * Volume is preceded by an int flag: 1 then the double, or 0 alone for null. Notes stays
     * nullable because readString can return null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) { // volume is not null
            parcel.readDouble()
        } else {
            null
        },
        parcel.readString(),
    ) {
    }

    /**
     * Must match the constructor's read order exactly; moving any write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(babyId)
        parcel.writeString(id)
        parcel.writeString(eventTime)
        parcel.run {
            volume?.run {
                writeInt(1)
                writeDouble(this)
            } ?: writeInt(0)
        }
        parcel.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditBottleFeed> {
        override fun createFromParcel(parcel: Parcel): EditBottleFeed {
            return EditBottleFeed(parcel)
        }

        override fun newArray(size: Int): Array<EditBottleFeed?> {
            return arrayOfNulls(size)
        }
    }
}
