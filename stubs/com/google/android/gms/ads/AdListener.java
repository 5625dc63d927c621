// Stand-in for the ad listener of Google Mobile Ads, a service that is not rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {
	
	public void onAdFailedToLoad(int _errorCode) {
	}
	
	public void onAdLoaded() {
	}
	
	public void onAdOpened() {
	}
	
	public void onAdClosed() {
	}
}
