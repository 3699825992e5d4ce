/*
 * Holds the data for editing a diaper change and moves it through a Parcel: ids, a Long event
 * time, notes, an optional change type, colour and texture, and an optional Bitmap. Each optional
 * value is written behind an int presence flag, and enums travel by their name and are rebuilt
 * with valueOf. The constructor has to read fields in exactly the order writeToParcel writes them.
 */
package com.zaldetec.babyapp.data

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.baby.DiaperChangeType
import app.baby.DiaperColor
import app.baby.DiaperTexture

data class EditDiaper(
    val babyId: String,
    val id: String,
    val diaperType: DiaperChangeType?,
    val notes: String?,
    val eventTime: Long,
    val color: DiaperColor?,
    val texture: DiaperTexture?,
    var diaperImage: Bitmap? = null
) : Parcelable {
    /**
     * Each optional enum reads its flag, then its name. valueOf throws IllegalArgumentException if
     * a name matches no constant. The image flag is followed by the Bitmap's own parceled form,
     * read through Bitmap.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) { // diaperType is not null
            DiaperChangeType.valueOf(parcel.readString()!!)
        } else {
            null
        },
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() != 0) { // color is not null
            DiaperColor.valueOf(parcel.readString()!!)
        } else {
            null
        },
        if (parcel.readInt() != 0) { // texture is not null
            DiaperTexture.valueOf(parcel.readString()!!)
        } else {
            null
        },
        if(parcel.readInt() != 0){ // if image is not null
            Bitmap.CREATOR.createFromParcel(parcel)
        } else {null},
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(babyId)
        parcel.writeString(id)
        parcel.run {
            diaperType?.run {
                writeInt(1)
                writeString(this.name)
            } ?: writeInt(0)
        }
        parcel.writeString(notes)
        parcel.writeLong(eventTime)
        parcel.run {
            color?.run {
                writeInt(1)
                writeString(this.name)
            } ?: writeInt(0)
        }
        parcel.run {
            texture?.run {
                writeInt(1)
                writeString(this.name)
            } ?: writeInt(0)
        }
        // The Bitmap writes itself into this same parcel right after its 1 flag, which the
        // constructor's Bitmap.CREATOR read expects.
        parcel.run {
            diaperImage?.run {
                writeInt(1)
                this.writeToParcel(parcel, 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator to unparcel instances; newArray returns a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<EditDiaper> {
        override fun createFromParcel(parcel: Parcel): EditDiaper {
            return EditDiaper(parcel)
        }

        override fun newArray(size: Int): Array<EditDiaper?> {
            return arrayOfNulls(size)
        }
    }
}
