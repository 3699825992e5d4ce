/*
 * Stand-in for AWS Mobile Client's sign-up answer (the Cognito sign-in service's client library).
 */
package com.amazonaws.mobile.client.results;

public class SignUpResult {
    private final boolean confirmationState;
    private final UserCodeDeliveryDetails userCodeDeliveryDetails;
    private final String userSub;

    public SignUpResult(boolean confirmationState, UserCodeDeliveryDetails userCodeDeliveryDetails,
            String userSub) {
        this.confirmationState = confirmationState;
        this.userCodeDeliveryDetails = userCodeDeliveryDetails;
        this.userSub = userSub;
    }

    /** True once the account is confirmed; false while it waits for its confirmation code. */
    public boolean getConfirmationState() {
        return confirmationState;
    }

    /** Where the confirmation code went; null when no code was sent. */
    public UserCodeDeliveryDetails getUserCodeDeliveryDetails() {
        return userCodeDeliveryDetails;
    }

    /** The account's unique id (its "sub" attribute). */
    public String getUserSub() {
        return userSub;
    }

    @Override
    public String toString() {
        return "SignUpResult{confirmationState=" + confirmationState + ", userCodeDeliveryDetails="
                + userCodeDeliveryDetails + ", userSub=" + userSub + "}";
    }
}
