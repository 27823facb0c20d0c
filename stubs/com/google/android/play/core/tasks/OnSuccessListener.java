// Stand-in for Play Core tasks (not served here): the success callback of a Task.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
