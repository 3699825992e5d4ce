/*
 * Stores the current AWSMobileClient username under "username" and returns the same editor so
 * later edits can be chained.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences

import com.amazonaws.mobile.client.AWSMobileClient

object UsernameEditor : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor {
        return it.putString("username",
                AWSMobileClient.getInstance().username)
    }
}
