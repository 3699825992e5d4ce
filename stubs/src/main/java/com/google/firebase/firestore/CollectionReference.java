/*
 * Stand-in for Cloud Firestore (not served here): a collection of the in-memory database of
 * FirebaseFirestore.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    /** A new document with a random 20-character id, as Firestore makes them. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return new DocumentReference(firestore, path, id.toString());
    }

    public DocumentReference document(String documentId) {
        if (documentId == null || documentId.isEmpty() || documentId.contains("/")) {
            throw new IllegalArgumentException("Invalid document id: " + documentId);
        }
        return new DocumentReference(firestore, path, documentId);
    }

    /** Writes the fields as a new document and hands back its reference. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        DocumentReference document = document();
        firestore.write(path, document.getId(), data, false);
        // The task is already complete here, unlike Firestore's, which completes only once the
        // write is committed.
        return Tasks.forResult(document);
    }

    /** The documents of the collection, in order of writing. */
    public Task<List<DocumentSnapshot>> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.readAll(path).entrySet()) {
            documents.add(new DocumentSnapshot(new DocumentReference(firestore, path, e.getKey()), e.getValue()));
        }
        return Tasks.forResult(documents);
    }
}
