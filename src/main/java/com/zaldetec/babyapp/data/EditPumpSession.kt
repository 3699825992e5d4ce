/*
 * Carries a pump session's editing state (type, start time, units, per-side amounts, duration
 * text, notes, origin screen) through an Android Parcel. writeToParcel and the Parcel constructor,
 * which CREATOR calls, must keep the same field order.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

data class EditPumpSession(
    val pumpSessionType: String?,
    val pumpStartTime: Long,
    val units: String,
    val leftBreastCount: Double,
    val rightBreastCount: Double,
    val id: String?,
    val totalPumpDuration: String,
    val notes: String?,
    val navigationFrom: String,
) : Parcelable {
    /**
     * pumpSessionType, id and notes are read as nullable, while units, totalPumpDuration and
     * navigationFrom use !! and throw if null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
    ) {
    }

    /**
     * writeString accepts null, so the nullable fields need no separate marker, unlike the doubles
     * and the long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pumpSessionType)
        parcel.writeLong(pumpStartTime)
        parcel.writeString(units)
        parcel.writeDouble(leftBreastCount)
        parcel.writeDouble(rightBreastCount)
        parcel.writeString(id)
        parcel.writeString(totalPumpDuration)
        parcel.writeString(notes)
        parcel.writeString(navigationFrom)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field when unparceling EditPumpSession.
     */
    companion object CREATOR : Parcelable.Creator<EditPumpSession> {
        override fun createFromParcel(parcel: Parcel): EditPumpSession {
            return EditPumpSession(parcel)
        }

        override fun newArray(size: Int): Array<EditPumpSession?> {
            return arrayOfNulls(size)
        }
    }

}
