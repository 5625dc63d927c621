// Stand-in for Firebase Realtime Database's listener of a node's value.
package com.google.firebase.database;

public interface ValueEventListener {
	
	public void onDataChange(DataSnapshot _snapshot);
	
	public void onCancelled(DatabaseError _error);
}
