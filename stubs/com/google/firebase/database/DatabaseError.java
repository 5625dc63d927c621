// Stand-in for a Firebase Realtime Database error: what a listener gets when the local JSON tree
// can't be read. The app reads nothing from it.
package com.google.firebase.database;

public class DatabaseError {
	
	DatabaseError() {
	}
}
