/*
 * Packs an edited breast-feeding event into a Parcel and rebuilds it through CREATOR, so it can be
 * passed between Android components. The reads in createFromParcel follow the exact order of the
 * writes in writeToParcel. Nullable strings go through writeString directly, while the nullable
 * Boolean uses its own flag.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

data class EditUserBreastFeedEvent(
    val babyId: String?,
    val id: String,
    val eventTime: String,
    val reminderId: String?,
    val leftDuration: Double,
    val rightDuration: Double,
    val notes: String?,
    val isPreviousSession : Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(babyId)
        parcel.writeString(id)
        parcel.writeString(eventTime)
        parcel.writeString(reminderId)
        parcel.writeDouble(leftDuration)
        parcel.writeDouble(rightDuration)
        parcel.writeString(notes)
        // Presence flag, followed by the value when present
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

    companion object CREATOR : Parcelable.Creator<EditUserBreastFeedEvent> {
        override fun createFromParcel(parcel: Parcel): EditUserBreastFeedEvent {
            // id and eventTime are read with !!, so a null there throws. For isPreviousSession, a
            // flag of 0 yields null; otherwise a second int gives the value, so 1 then 0 becomes
            // false.
            return EditUserBreastFeedEvent(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0 // Reading boolean value
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<EditUserBreastFeedEvent?> {
            return arrayOfNulls(size)
        }
    }
}
