/*
 * Passes a password and verification code between Android components via hand-written Parcelable
 * support.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

data class ResetPassword(
    var password: String?,
    var verificationCode: String?
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel, or the two strings swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(password)
        parcel.writeString(verificationCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResetPassword> {
        override fun createFromParcel(parcel: Parcel): ResetPassword {
            return ResetPassword(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ResetPassword?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPassword> = Creator()
    }
}
