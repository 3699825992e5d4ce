/*
 * Stand-in for AWS Mobile Client's password-reset answer (the Cognito sign-in service's client
 * library).
 */
package com.amazonaws.mobile.client.results;

public class ForgotPasswordResult {
    private final ForgotPasswordState state;
    private UserCodeDeliveryDetails parameters;

    public ForgotPasswordResult(ForgotPasswordState state) {
        this.state = state;
    }

    public ForgotPasswordState getState() {
        return state;
    }

    /** Where the reset code went; null once the password is set. */
    public UserCodeDeliveryDetails getParameters() {
        return parameters;
    }

    public void setParameters(UserCodeDeliveryDetails parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return "ForgotPasswordResult{state=" + state + ", parameters=" + parameters + "}";
    }
}
