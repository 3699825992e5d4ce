/*
 * Stand-in for the AppSync runtime's persistent-mutation answer (the runtime is not served).
 */
package com.amazonaws.mobileconnectors.appsync;

import org.json.JSONObject;

/**
 * Holds only the data object in this stub, while the AppSync class also gives the errors array,
 * the mutation's class name and its record identifier.
 */
public class PersistentMutationsResponse {
    private final JSONObject data;

    public PersistentMutationsResponse(JSONObject data) {
        this.data = data;
    }

    public JSONObject getDataJSONObject() {
        return data;
    }
}
