// Stand-in for a Firebase Realtime Database snapshot: a key and the value read at it from the
// local JSON tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
	
	private final String key;
	private final Object value;
	
	DataSnapshot(String _key, Object _value) {
		key = _key;
		value = _value;
	}
	
	public String getKey() {
		return key;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> _type) {
		return (T) value;
	}
	
	// The children of an object come in key order; those of an array in index order.
	public Iterable<DataSnapshot> getChildren() {
		ArrayList<DataSnapshot> _children = new ArrayList<>();
		if (value instanceof Map) {
			for (Map.Entry<?, ?> _entry : new TreeMap<>((Map<?, ?>) value).entrySet()) {
				_children.add(new DataSnapshot((String) _entry.getKey(), _entry.getValue()));
			}
		}
		else if (value instanceof List) {
			for (int _i = 0; _i < ((List<?>) value).size(); _i++) {
				_children.add(new DataSnapshot(String.valueOf(_i), ((List<?>) value).get(_i)));
			}
		}
		return _children;
	}
}
