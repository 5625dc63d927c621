// Stand-in for Firebase Realtime Database's listener of a node's children.
package com.google.firebase.database;

public interface ChildEventListener {
	
	public void onChildAdded(DataSnapshot _snapshot, String _previousChildName);
	
	public void onChildChanged(DataSnapshot _snapshot, String _previousChildName);
	
	public void onChildMoved(DataSnapshot _snapshot, String _previousChildName);
	
	public void onChildRemoved(DataSnapshot _snapshot);
	
	public void onCancelled(DatabaseError _error);
}
