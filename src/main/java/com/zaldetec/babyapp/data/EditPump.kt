/*
 * Packs one pump entry into an Android Parcel and back, keeping null apart from a real value for
 * the optional fields. writeToParcel and the Parcel constructor must agree on both field order and
 * these null markers; CREATOR calls the constructor.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable
import app.baby.FeedingType

data class EditPump(
    val id: String,
    val activityType: FeedingType,
    val eventTime: String,
    val reminderId: String?,
    val leftQuantity: Double,
    val rightQuantity: Double,
    val duration: Double?,
    val notes: String?,
    val isPreviousSession: Boolean?,
): Parcelable {
    /**
     * Only id, the type name and eventTime are forced non-null; reminderId and notes may come back
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        FeedingType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(activityType.name)
        parcel.writeString(eventTime)
        parcel.writeString(reminderId)
        parcel.writeDouble(leftQuantity)
        parcel.writeDouble(rightQuantity)
        // For example, a duration of 12.5 writes 1 then 12.5, and null writes only 0, so the
        // reader knows whether to read a double.
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeDouble(duration)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(notes)
        // Three states use up to two ints: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        if (isPreviousSession != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isPreviousSession) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditPump> {
        override fun createFromParcel(parcel: Parcel): EditPump {
            return EditPump(parcel)
        }

        override fun newArray(size: Int): Array<EditPump?> {
            return arrayOfNulls(size)
        }
    }

}
