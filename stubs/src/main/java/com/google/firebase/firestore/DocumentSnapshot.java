/*
 * Stand-in for Cloud Firestore (not served here): a document's fields as read from the in-memory
 * database of FirebaseFirestore.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        // Any non-null value becomes its toString() here; Cloud Firestore's getString throws when
        // the field holds something other than a String.
        return value == null ? null : value.toString();
    }
}
