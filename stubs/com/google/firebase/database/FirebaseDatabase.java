// Stand-in for Firebase Realtime Database (not served by any registry here): one process-wide
// in-memory JSON tree (Map, List, String, Long, Double, Boolean), loaded on first use from the
// JSON file named by the system property "babynames.database.file" (empty without it).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    /** System property naming the JSON file the tree starts from. */
    public static final String FILE_PROPERTY = "babynames.database.file";

    private static FirebaseDatabase instance;
    private static String nextReadFailure;

    private Object root;

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(load(System.getProperty(FILE_PROPERTY)));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    /**
     * For tests: drops the instance (and any armed read failure), so the next getInstance()
     * reloads the tree from the system property. References taken before keep the old tree.
     */
    public static synchronized void reset() {
        instance = null;
        nextReadFailure = null;
    }

    /** For tests: the next single-value read answers onCancelled with this message. */
    public static synchronized void failNextRead(String message) {
        nextReadFailure = message;
    }

    static synchronized String takeReadFailure() {
        String message = nextReadFailure;
        nextReadFailure = null;
        return message;
    }

    static void postToMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A copy of the node at the path, or null if there is none. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(segment);
            } else if (node instanceof List && segment.matches("\\d{1,9}")
                    && Integer.parseInt(segment) < ((List<?>) node).size()) {
                node = ((List<?>) node).get(Integer.parseInt(segment));
            } else {
                node = null;
            }
        }
        return Mapping.toTree(node);
    }

    /** Replaces the node at the path; null (or empty) removes it and any parent left empty. */
    synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, Mapping.toTree(value));
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (node instanceof Map) {
            map = (Map<String, Object>) node;
        } else if (node instanceof List) {
            List<Object> list = (List<Object>) node;
            for (int k = 0; k < list.size(); k++) {
                if (list.get(k) != null) {
                    map.put(String.valueOf(k), list.get(k));
                }
            }
        }
        String segment = path.get(i);
        Object child = put(map.get(segment), path, i + 1, value);
        if (child == null) {
            map.remove(segment);
        } else {
            map.put(segment, child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object load(String file) {
        if (file == null) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            return Mapping.toTree(fromJson(new JSONTokener(text).nextValue()));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Cannot load " + file + ": " + e);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, fromJson(obj.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
