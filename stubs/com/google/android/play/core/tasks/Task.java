// Stand-in for Play Core tasks (not served here): a task that has already succeeded with a result.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in's Play Store answers at once, so every Task is already successful.
 * addOnSuccessListener posts listener.onSuccess(result) on the main thread (never calls it
 * inline); under Robolectric, idle the main looper to deliver it.
 */
public final class Task<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final T result;

    private Task(T result) {
        this.result = result;
    }

    /** A successful task with the given result (null for Task<Void>). */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        MAIN.post(() -> listener.onSuccess(result));
        return this;
    }
}
