/*
 * Receives the outcome of mobile client initialization and only logs it under the DATA tag: the
 * result's detail entries, or the error.
 */
package com.zaldetec.babyapp

import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.zaldetec.babyapp.util.logErrorTag

class AwsInitCallback : Callback<UserStateDetails> {
    override fun onResult(userStateDetails: UserStateDetails?) {
        logErrorTag("DATA", "Result instance ${userStateDetails?.details?.entries}")
    }

    override fun onError(e: Exception?) {
        logErrorTag("DATA", "OnError $e")
    }
}
