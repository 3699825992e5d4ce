/*
 * Stand-in for Cloud Firestore (not served here): sentinel field values. serverTimestamp() is
 * stored as the time of the write (a java.util.Date), as the server fills it in.
 */
package com.google.firebase.firestore;

import java.util.Date;

public abstract class FieldValue {
    FieldValue() {
    }

    abstract Object resolve(long writeTimeMillis);

    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object resolve(long writeTimeMillis) {
                // The stored value is read back as a Date here, where Cloud Firestore gives a
                // Timestamp.
                return new Date(writeTimeMillis);
            }
        };
    }
}
