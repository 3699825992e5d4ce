/*
 * Packs one growth entry (ids, activity type, event time, reminder id, three measurements, notes)
 * into an Android Parcel and back. writeToParcel writes the fields in declaration order, and
 * CREATOR rebuilds the object through the Parcel constructor, which must read them in that same
 * order.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable
import app.baby.FeedingType

data class EditGrowth(
    val babyId: String,
    val id: String,
    val activityType: FeedingType,
    val eventTime: Long,
    val reminderId: String,
    val weight: Double,
    val height: Double,
    val headCircumference: Double,
    val notes: String
): Parcelable {
    /**
     * Each string read is forced non-null with !!, so a parcel holding a null string at any of
     * these positions throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        FeedingType.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(babyId)
        parcel.writeString(id)
        // The enum is sent as its name, and FeedingType.valueOf in the constructor throws if the
        // name is not a FeedingType constant.
        parcel.writeString(activityType.name)
        parcel.writeLong(eventTime)
        parcel.writeString(reminderId)
        parcel.writeDouble(weight)
        parcel.writeDouble(height)
        parcel.writeDouble(headCircumference)
        parcel.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to unparcel EditGrowth.
     */
    companion object CREATOR : Parcelable.Creator<EditGrowth> {
        override fun createFromParcel(parcel: Parcel): EditGrowth {
            return EditGrowth(parcel)
        }

        override fun newArray(size: Int): Array<EditGrowth?> {
            return arrayOfNulls(size)
        }
    }

}
