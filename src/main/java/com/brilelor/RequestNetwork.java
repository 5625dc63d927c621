package com.brilelor;

import android.app.Activity;

/**
 * Holds the activity that network requests would answer to. QuotesActivity creates one with its
 * listener but starts no request.
 */
public class RequestNetwork {
	
	public RequestNetwork(Activity _activity) {
	}
	
	public interface RequestListener {
		public void onResponse(String _tag, String _response);
		public void onErrorResponse(String _tag, String _message);
	}
}
