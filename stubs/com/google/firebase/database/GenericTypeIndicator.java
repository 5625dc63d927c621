// Stand-in for Firebase Realtime Database's type token: its subclasses name the type that
// DataSnapshot.getValue hands out.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
