// Stand-in for Google Play services Tasks (not served by any registry here): an already completed
// result of an operation, either a value or an exception. Listeners run right away on the
// calling thread.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** For stand-ins that produce tasks: a successful task holding the result. */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    /** For stand-ins that produce tasks: a failed task holding the exception. */
    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** The result of a successful task; throws the task's exception (wrapped) if it failed. */
    public T getResult() {
        if (exception != null) {
            // The library throws RuntimeExecutionException here, so catches of that type miss
            // this.
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }
}
