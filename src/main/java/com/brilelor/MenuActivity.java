package com.brilelor;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the link that QuotesActivity put on the clipboard in a WebView, and hands each download
 * that the page starts to DownloadManager, into the public Downloads folder.
 */
public class MenuActivity extends AppCompatActivity {
	
	private WebView webview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.menu);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		webview1 = findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps the pages that the user follows inside webview1.
		webview1.setWebViewClient(new WebViewClient());
		webview1.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String _url, String _userAgent, String _contentDisposition, String _mimetype, long _contentLength) {
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(_url));
				request.setMimeType(_mimetype);
				request.addRequestHeader("User-Agent", _userAgent);
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(_url, _contentDisposition, _mimetype));
				((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
				SketchwareUtil.showMessage(getApplicationContext(), "بدأ التحميل");
			}
		});
	}
	
	private void initializeLogic() {
		// QuotesActivity puts the link on the clipboard just before it starts this activity.
		String link = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
		webview1.loadUrl(URLUtil.guessUrl(link));
	}
}
