/*
 * Stand-in for Cloud Firestore (not served here): one document of the in-memory database of
 * FirebaseFirestore. set() replaces the document (or merges into it with SetOptions.merge()).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collectionPath + "/" + id;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, collectionPath);
    }

    public Task<Void> set(Map<String, ?> data) {
        return set(data, null);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Map<String, ?> data, SetOptions options) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        firestore.write(collectionPath, id, (Map<String, Object>) data, options != null && options.isMerge());
        // This task is already complete when returned; in Cloud Firestore it completes only once
        // the server has accepted the write.
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(collectionPath, id)));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DocumentReference)) return false;
        DocumentReference other = (DocumentReference) o;
        return firestore == other.firestore && getPath().equals(other.getPath());
    }

    @Override
    public int hashCode() {
        return getPath().hashCode();
    }
}
