// Stand-in for Firebase Realtime Database (not served by any registry here): the error a listener
// receives instead of data.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
