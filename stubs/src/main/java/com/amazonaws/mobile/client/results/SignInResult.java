/*
 * Stand-in for AWS Mobile Client's sign-in answer (the Cognito sign-in service's client library).
 */
package com.amazonaws.mobile.client.results;

import java.util.Map;

public class SignInResult {
    private final SignInState signInState;
    private final Map<String, String> parameters;
    private final UserCodeDeliveryDetails codeDetails;

    public SignInResult(SignInState signInState, Map<String, String> parameters,
            UserCodeDeliveryDetails codeDetails) {
        this.signInState = signInState;
        this.parameters = parameters;
        this.codeDetails = codeDetails;
    }

    /** DONE once signed in; any other state names the challenge still to answer. */
    public SignInState getSignInState() {
        return signInState;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    /** Where a challenge code went; null when no code was sent. */
    public UserCodeDeliveryDetails getCodeDetails() {
        return codeDetails;
    }

    @Override
    public String toString() {
        return "SignInResult{signInState=" + signInState + ", parameters=" + parameters
                + ", codeDetails=" + codeDetails + "}";
    }
}
