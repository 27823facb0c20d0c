// Stand-in for Firebase Realtime Database (not served by any registry here): an immutable copy of
// one node, taken when it is delivered.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last path segment; null for the root. */
    public String getKey() {
        return key;
    }

    /** The node as plain data (Map, List, String, Long, Double, Boolean), or null if absent. */
    public Object getValue() {
        return value;
    }

    /** The node mapped onto the class, or null if absent. */
    public <T> T getValue(Class<T> type) {
        return Mapping.fromTree(value, type);
    }

    /** Child nodes in key order; none for a leaf or an absent node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            // Keys sort as plain strings here ("10" before "2"); Firebase sorts integer-like keys
            // first, numerically.
            for (Map.Entry<?, ?> e : new TreeMap<>((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
            }
        }
        return children;
    }
}
