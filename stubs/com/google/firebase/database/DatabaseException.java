// Stand-in for Firebase Realtime Database (not served by any registry here): the unchecked
// exception for database errors and for values that cannot be mapped onto a class.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }
}
