/*
 * Stand-in for AWS Mobile Client's report of where a confirmation code went (the Cognito sign-in
 * service's client library).
 */
package com.amazonaws.mobile.client.results;

public class UserCodeDeliveryDetails {
    private final String destination;
    private final String deliveryMedium;
    private final String attributeName;

    public UserCodeDeliveryDetails(String destination, String deliveryMedium, String attributeName) {
        this.destination = destination;
        this.deliveryMedium = deliveryMedium;
        this.attributeName = attributeName;
    }

    /** The masked address the code went to, e.g. "a***@e***.com". */
    public String getDestination() {
        return destination;
    }

    /** "EMAIL" or "SMS". */
    public String getDeliveryMedium() {
        return deliveryMedium;
    }

    /** The user attribute holding the address, e.g. "email". */
    public String getAttributeName() {
        return attributeName;
    }

    @Override
    public String toString() {
        return "UserCodeDeliveryDetails{destination=" + destination + ", deliveryMedium=" + deliveryMedium
                + ", attributeName=" + attributeName + "}";
    }
}
