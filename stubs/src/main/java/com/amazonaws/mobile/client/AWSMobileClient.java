/*
 * Stand-in for AWS Mobile Client, the client of the Cognito user pool sign-in service, which can't
 * be reached here. It keeps its state in memory on this device and calls no server.
 */
package com.amazonaws.mobile.client;

import android.content.Context;
import java.util.Collections;

public class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private String signedInUser;

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        callback.onResult(currentUserState());
    }

    private UserStateDetails currentUserState() {
        if (signedInUser == null) {
            return new UserStateDetails(UserState.SIGNED_OUT, Collections.<String, String>emptyMap());
        }
        return new UserStateDetails(UserState.SIGNED_IN, Collections.singletonMap("username", signedInUser));
    }
}
