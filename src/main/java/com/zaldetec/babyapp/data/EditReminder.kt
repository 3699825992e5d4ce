/*
 * Carries a reminder's edit data between Android components by flattening it into a Parcel and
 * rebuilding it through CREATOR. writeToParcel and createFromParcel must handle the thirteen
 * fields in the same order and with matching types, since a Parcel holds no field names.
 */
package com.zaldetec.babyapp.data

import android.os.Parcelable

data class EditReminder(
    val reminderTimeStamp: Long,
    val activity: String,
    val reminderId: String,
    val isChild: Boolean,
    val isRecurring: Boolean,
    val currentDateTimeInMillis: Long,
    val startDateUTC: String,
    val notes: String?,
    val isEditReminder: Boolean,
    val eventTimeUTC: String?,
    val endDateUTC: String?,
    val babyId: String?,
    val babyName: String?
): Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeLong(reminderTimeStamp)
        parcel.writeString(activity)
        parcel.writeString(reminderId)
        // Booleans go in as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // int as true.
        parcel.writeInt(if (isChild) 1 else 0)
        parcel.writeInt(if (isRecurring) 1 else 0)
        parcel.writeLong(currentDateTimeInMillis)
        parcel.writeString(startDateUTC)
        parcel.writeString(notes)
        parcel.writeInt(if (isEditReminder) 1 else 0)
        parcel.writeString(eventTimeUTC)
        parcel.writeString(endDateUTC)
        parcel.writeString(babyId)
        parcel.writeString(babyName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EditReminder> {
        override fun createFromParcel(parcel: android.os.Parcel): EditReminder {
            // Reads fields in write order. activity, reminderId and startDateUTC are read with !!,
            // so a null string in those slots throws NullPointerException, while the other strings
            // may come back null.
            return EditReminder(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EditReminder?> {
            return arrayOfNulls(size)
        }
    }
}
