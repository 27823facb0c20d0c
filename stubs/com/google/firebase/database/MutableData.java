// Stand-in for Firebase Realtime Database (not served by any registry here): the editable copy of
// a node handed to Transaction.Handler.doTransaction.
package com.google.firebase.database;

public class MutableData {
    private Object value;

    MutableData(Object value) {
        this.value = value;
    }

    /** The node as plain data (Map, List, String, Long, Double, Boolean), or null if absent. */
    public Object getValue() {
        return value;
    }

    /** The node mapped onto the class, or null if absent. */
    public <T> T getValue(Class<T> type) {
        return Mapping.fromTree(value, type);
    }

    /** Replaces the node with the object turned into plain data; null removes it. */
    public void setValue(Object newValue) {
        value = Mapping.toTree(newValue);
    }
}
