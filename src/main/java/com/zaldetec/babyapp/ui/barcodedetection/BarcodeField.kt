package com.zaldetec.babyapp.ui.barcodedetection

import android.os.Parcel
import android.os.Parcelable

/** Holds an identifiable piece of info from a barcode ie: the title of the field, and the value. */
data class BarcodeField(val label: String, val value: String) : Parcelable {

    /**
     * Write order must match the reads in createFromParcel: label first, then value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    /**
     * Only strings are written and no file descriptors, so no content flags are needed.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeField> = object : Parcelable.Creator<BarcodeField> {
            override fun createFromParcel(parcel: Parcel): BarcodeField {
                return BarcodeField(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<BarcodeField?> {
                return arrayOfNulls(size)
            }
        }
    }
}
