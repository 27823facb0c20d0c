// Stand-in for Firebase Realtime Database (not served by any registry here): the class annotation
// that marks an entity whose extra database properties are ignored. The stand-in's mapper always
// ignores properties it cannot place, so this annotation carries no behaviour of its own.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
