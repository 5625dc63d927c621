package com.brilelor;

import android.app.Activity;

/**
 * Network requests of an activity, answered through RequestListener. QuotesActivity creates one
 * with its listener but starts no request, so the constructor and the listener are all it has.
 */
public class RequestNetwork {
	
	public RequestNetwork(Activity _activity) {
	}
	
	public interface RequestListener {
		public void onResponse(String _tag, String _response);
		public void onErrorResponse(String _tag, String _message);
	}
}
