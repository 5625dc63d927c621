// Stand-in for a Firebase Realtime Database reference: it reads the node at its path from the
// JSON file that the system property firebase.database.file names, and answers its listeners on
// the main thread after the call returns, unless a child listener is removed before then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
	
	private final String path;
	private final List<ChildEventListener> children = new ArrayList<>();
	
	DatabaseReference(String _path) {
		path = _path;
	}
	
	public ChildEventListener addChildEventListener(ChildEventListener _listener) {
		children.add(_listener);
		answer(null, _listener);
		return _listener;
	}
	
	public void removeEventListener(ChildEventListener _listener) {
		children.remove(_listener);
	}
	
	public void addListenerForSingleValueEvent(ValueEventListener _listener) {
		answer(_listener, null);
	}
	
	// Reads the node on the main thread after the call returns, and hands it to the listener given.
	private void answer(final ValueEventListener _value, final ChildEventListener _child) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (_child != null && !children.contains(_child)) return;
				DataSnapshot _snapshot;
				try {
					_snapshot = read();
				}
				catch (Exception _e) {
					DatabaseError _error = new DatabaseError();
					if (_value != null) _value.onCancelled(_error); else _child.onCancelled(_error);
					return;
				}
				if (_value != null) {
					_value.onDataChange(_snapshot);
					return;
				}
				String _previous = null;
				for (DataSnapshot _data : _snapshot.getChildren()) {
					_child.onChildAdded(_data, _previous);
					_previous = _data.getKey();
				}
			}
		});
	}
	
	private DataSnapshot read() throws Exception {
		Object _value = null;
		String _name = System.getProperty("firebase.database.file");
		File _file = _name == null ? null : new File(_name);
		if (_file != null && _file.exists()) {
			_value = convert(new JSONTokener(new String(Files.readAllBytes(_file.toPath()), StandardCharsets.UTF_8)).nextValue());
		}
		String _key = null;
		for (String _part : path.split("/")) {
			if (_part.isEmpty()) continue;
			_key = _part;
			_value = _value instanceof Map ? ((Map<?, ?>) _value).get(_part) : null;
		}
		return new DataSnapshot(_key, _value);
	}
	
	// JSON objects become HashMaps and arrays ArrayLists, as the database hands them out.
	private static Object convert(Object _json) throws Exception {
		if (_json instanceof JSONObject) {
			HashMap<String, Object> _map = new HashMap<>();
			Iterator<String> _keys = ((JSONObject) _json).keys();
			while (_keys.hasNext()) {
				String _key = _keys.next();
				_map.put(_key, convert(((JSONObject) _json).get(_key)));
			}
			return _map;
		}
		if (_json instanceof JSONArray) {
			List<Object> _list = new ArrayList<>();
			for (int _i = 0; _i < ((JSONArray) _json).length(); _i++) {
				_list.add(convert(((JSONArray) _json).get(_i)));
			}
			return _list;
		}
		if (_json instanceof Integer) return ((Integer) _json).longValue();
		return _json == JSONObject.NULL ? null : _json;
	}
}
