// Stand-in for Firebase Realtime Database, which is not served here: its tree is the local JSON
// file that the system property firebase.database.file names (an empty tree without one).
package com.google.firebase.database;

public class FirebaseDatabase {
	
	private static final FirebaseDatabase instance = new FirebaseDatabase();
	
	public static FirebaseDatabase getInstance() {
		return instance;
	}
	
	public DatabaseReference getReference(String _path) {
		return new DatabaseReference(_path);
	}
}
