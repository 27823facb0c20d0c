// Stand-in for Firebase Realtime Database (not served by any registry here): a path into the
// in-memory tree of FirebaseDatabase. Callbacks are posted to the main looper.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    /** A reference below this one; the path may hold several '/'-separated segments. */
    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        // Segments go unchecked here; Firebase rejects '.', '#', '$', '[' and ']' in keys.
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                p.add(segment);
            }
        }
        return new DatabaseReference(db, Collections.unmodifiableList(p));
    }

    /**
     * Answers once, on the main thread, with the node as it is then, or with onCancelled if a
     * failure was armed through FirebaseDatabase.failNextRead.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        String failure = FirebaseDatabase.takeReadFailure();
        FirebaseDatabase.postToMain(() -> {
            if (failure != null) {
                listener.onCancelled(new DatabaseError(failure));
            } else {
                listener.onDataChange(snapshot());
            }
        });
    }

    /**
     * On the main thread: hands a copy of the node to doTransaction, stores what the handler set
     * if it returned a Result, then calls onComplete with the node as it is afterwards.
     */
    public void runTransaction(Transaction.Handler handler) {
        FirebaseDatabase.postToMain(() -> {
            boolean committed;
            DataSnapshot after;
            synchronized (db) {
                // Runs once here; Firebase may rerun doTransaction, first with cached or null
                // data.
                Transaction.Result result = handler.doTransaction(new MutableData(db.read(path)));
                committed = result != null;
                if (committed) {
                    db.write(path, result.data.getValue());
                }
                after = snapshot();
            }
            handler.onComplete(null, committed, after);
        });
    }

    /** For tests: the node's current content, read synchronously on the calling thread. */
    public DataSnapshot snapshotForTest() {
        return snapshot();
    }

    private DataSnapshot snapshot() {
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), db.read(path));
    }
}
