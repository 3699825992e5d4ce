/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served here,
 * and for the database behind it. Documents written through it are kept in memory, per collection
 * path and document id, for the life of the process, and can be read back (get()). Field values
 * that are FieldValue.serverTimestamp() are stored as the time of the write, as the server does.
 * Every Task it returns is already complete.
 */
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** collection path -> (document id -> fields), in order of writing. */
    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be null or empty.");
        }
        return new CollectionReference(this, collectionPath);
    }

    /** A document by its full path, "collection/id". */
    public DocumentReference document(String documentPath) {
        int slash = documentPath == null ? -1 : documentPath.lastIndexOf('/');
        // Only the last slash is checked here, so "a/b/c" is accepted as document "c" of
        // collection "a/b"; Cloud Firestore requires an even number of segments and rejects it.
        if (slash <= 0 || slash == documentPath.length() - 1) {
            throw new IllegalArgumentException("Invalid document path: " + documentPath);
        }
        return new DocumentReference(this, documentPath.substring(0, slash), documentPath.substring(slash + 1));
    }

    synchronized void write(String collectionPath, String id, Map<String, Object> fields, boolean merge) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collectionPath, documents);
        }
        // A merge here keeps the other top-level fields but replaces a nested map whole, where
        // Cloud Firestore merges nested maps field by field.
        Map<String, Object> stored = merge && documents.containsKey(id)
                ? new LinkedHashMap<>(documents.get(id)) : new LinkedHashMap<String, Object>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object value = e.getValue();
            if (value instanceof FieldValue) {
                value = ((FieldValue) value).resolve(now);
            }
            stored.put(e.getKey(), value);
        }
        documents.put(id, stored);
    }

    synchronized Map<String, Object> read(String collectionPath, String id) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        Map<String, Object> fields = documents == null ? null : documents.get(id);
        return fields == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    synchronized Map<String, Map<String, Object>> readAll(String collectionPath) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        Map<String, Map<String, Object>> copy = new LinkedHashMap<>();
        if (documents != null) {
            for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
                copy.put(e.getKey(), Collections.unmodifiableMap(new LinkedHashMap<>(e.getValue())));
            }
        }
        return copy;
    }
}
