/*
 * Moves an edited water-intake entry between Android components as a Parcel, rebuilt through
 * CREATOR. writeToParcel and createFromParcel walk the eight fields in the same order. Each
 * nullable number is stored as an int presence flag followed by the value only when present, so
 * the reader must check the flag before reading or it would consume the next field's data.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable
import app.baby.FeedingType

data class EditWaterInTake(
    val id: String,
    val activityType: FeedingType,
    val bottleLiterCount: Int?,
    val bottleCount: Int?,
    val glassCount: Int?,
    val sodaCount: Int?,
    val eventTime: String,
    val volume: Double?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The enum is stored by constant name, so the reader maps it back with enumValueOf, which
        // throws IllegalArgumentException for a name FeedingType lacks.
        parcel.writeString(activityType.name)
        if (bottleLiterCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(bottleLiterCount)
        } else {
            parcel.writeInt(0)
        }
        // For example, a bottleCount of 3 writes 1 then 3, while null writes a single 0 and the
        // reader returns null without reading further.
        if (bottleCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(bottleCount)
        } else {
            parcel.writeInt(0)
        }
        if (glassCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(glassCount)
        } else {
            parcel.writeInt(0)
        }
        if (sodaCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(sodaCount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(eventTime)
        if (volume != null) {
            parcel.writeInt(1)
            parcel.writeDouble(volume)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditWaterInTake> {
        override fun createFromParcel(parcel: Parcel): EditWaterInTake {
            return EditWaterInTake(
                parcel.readString()!!,
                enumValueOf<FeedingType>(parcel.readString()!!),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<EditWaterInTake?> {
            return arrayOfNulls(size)
        }
    }
}
