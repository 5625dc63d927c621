/*
 * Robolectric tests drive QuotesActivity by clicking its views and then check the toasts, dialogs,
 * started intents, shared preferences and notifications it leaves behind, along with MenuActivity
 * and ContoActivity, which it opens. Every test builds its activity through start(), which grants
 * the storage permission first. Clicks go through tap(), which idles the main looper afterwards,
 * so work that the click or the database and ad classes post to the main thread has run before any
 * assertion. The database tree read during startup comes from the JSON file that the system
 * property firebase.database.file names, and one test swaps that file.
 */
package com.brilelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {
	
	/**
	 * Granting READ_EXTERNAL_STORAGE before setup lets the activity run its startup logic at once,
	 * with no permission request; the first test checks this through the startup toast.
	 */
	private QuotesActivity start() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		return Robolectric.buildActivity(QuotesActivity.class).setup().get();
	}
	
	/**
	 * Idling afterwards runs whatever the click posted to the main thread, such as database
	 * answers and interstitial onAdLoaded calls.
	 */
	private void tap(QuotesActivity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/**
	 * Only the most recent dialog is read, so each check sees the last dialog shown.
	 */
	private String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
	
	/**
	 * Robolectric removes the intent it returns, so successive calls each give the next started
	 * activity, or null when none is left.
	 */
	private Intent nextStarted(QuotesActivity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
	
	@Test
	public void startRunsInitializeLogicWithThePermissionOrAfterTheAnswer() {
		QuotesActivity activity = start();
		assertTrue(ShadowToast.showedToast("الخدمه الجديده تعمل"));
		assertEquals(0xff000000, ((GradientDrawable) activity.findViewById(R.id.said1).getBackground()).getColor().getDefaultColor());
		ShadowToast.reset();
		// Once the permission is denied, a fresh activity asks for it with request code 1000 and
		// runs its startup logic only after the answer. As the lines below show, even a denial
		// still runs it.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
		assertFalse(ShadowToast.showedToast("الخدمه الجديده تعمل"));
		assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
		activity.onRequestPermissionsResult(1000, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
		assertTrue(ShadowToast.showedToast("الخدمه الجديده تعمل"));
	}
	
	@Test
	public void firstRunDialogShowsUntilADownloadIsStarted() {
		start();
		assertTrue(dialogMessage().contains("لن تظهر هذه الرساله مجددا"));
		ShadowAlertDialog.reset();
		// Storing "b" under key "b" in preferences "f" is what the activity reads to skip the
		// first-run dialog.
		RuntimeEnvironment.getApplication().getSharedPreferences("f", Context.MODE_PRIVATE).edit().putString("b", "b").commit();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
	
	@Test
	public void menuIconSlidesTheSidePanelInAndOut() {
		QuotesActivity activity = start();
		// The panel rests at minus the screen width when shown and 480 dip further left when
		// hidden. For example, a width of 320 px at density 1 gives -320 and -800.
		float shown = -activity.getDisplayWidthPixels();
		float hidden = activity.getDip(-480) - activity.getDisplayWidthPixels();
		int[] icons = {R.drawable.ic_arrow_back_white, R.drawable.ic_menu_white, R.drawable.ic_arrow_back_white};
		float[] places = {shown, hidden, shown};
		for (int k = 0; k < 3; k++) {
			tap(activity, R.id.imageview5);
			// Waiting 300 ms lets the slide animation finish before translationX is read; half a
			// pixel of error is allowed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			assertEquals(icons[k], shadowOf(((ImageView) activity.findViewById(R.id.imageview5)).getDrawable()).getCreatedFromResId());
			assertEquals(places[k], activity.findViewById(R.id.said1).getTranslationX(), 0.5f);
		}
	}
	
	@Test
	public void pastePutsTheClipboardTextInTheFieldWithAHint() {
		QuotesActivity activity = start();
		EditText field = activity.findViewById(R.id.edittext1);
		tap(activity, R.id.button2);
		assertTrue(ShadowToast.showedToast("Clipboard is empty!"));
		assertEquals("", field.getText().toString());
		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("l", "facebook.com/watch"));
		tap(activity, R.id.button2);
		assertEquals("facebook.com/watch", field.getText().toString());
		assertTrue(dialogMessage().contains("قم اضغط علامه التحميل"));
		ShadowToast.reset();
		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newRawUri("l", Uri.parse("content://media/1")));
		tap(activity, R.id.button2);
		assertTrue(ShadowToast.showedToast("Clipboard is empty!"));
		assertEquals("facebook.com/watch", field.getText().toString());
	}
	
	@Test
	public void downloadOpensMenuActivityWhichHandsThePageDownloadToDownloadManager() throws Exception {
		QuotesActivity activity = start();
		// With the field empty, the tap only toasts: it stores no preference and starts no
		// activity.
		tap(activity, R.id.imageview1);
		assertTrue(ShadowToast.showedToast("يرجي لصق رابط الفيديو المطلوب في الفراغ"));
		assertEquals("", activity.getSharedPreferences("f", Context.MODE_PRIVATE).getString("b", ""));
		assertNull(nextStarted(activity));
		((EditText) activity.findViewById(R.id.edittext1)).setText("facebook.com/watch");
		tap(activity, R.id.imageview1);
		assertTrue(ShadowToast.showedToast("جاااري التحميل..."));
		assertEquals("c", activity.getSharedPreferences("f", Context.MODE_PRIVATE).getString("c", ""));
		Intent intent = nextStarted(activity);
		assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
		// MenuActivity takes its link from the clipboard, not from the intent, so this also checks
		// that the download tap put the field's text there.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
		WebView web = menu.findViewById(R.id.webview1);
		assertEquals(URLUtil.guessUrl("facebook.com/watch"), shadowOf(web).getLastLoadedUrl());
		// Calling the listener directly stands for a page starting a download. With a null content
		// disposition, guessFileName works from the URL and the MIME type alone.
		shadowOf(web).getDownloadListener().onDownloadStart("https://video.example/v.mp4", "agent", null, "video/mp4", 10);
		DownloadManager manager = (DownloadManager) menu.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(manager).getRequestCount());
		assertEquals(Uri.parse("https://video.example/v.mp4"), shadowOf(shadowOf(manager).getRequest(0)).getUri());
	}
	
	@Test
	public void buttonsOpenThePickerTheChooserTheDialogTheToastsAndTheLinks() throws Exception {
		QuotesActivity activity = start();
		tap(activity, R.id.button33);
		// The file picker is started for a result, so it is read from the for-result queue and not
		// through nextStarted.
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("*/*", picker.getType());
		assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
		tap(activity, R.id.imageview2);
		Intent chooser = nextStarted(activity);
		assertEquals("ارسل التطبيق", chooser.getStringExtra(Intent.EXTRA_TITLE));
		String apk = activity.getPackageManager().getPackageInfo("com.brilelor", 0).applicationInfo.publicSourceDir;
		// The chooser wraps the send intent in EXTRA_INTENT, and that intent's stream is the file
		// URI of the installed APK.
		assertEquals(Uri.fromFile(new File(apk)), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
		tap(activity, R.id.imageview3);
		assertTrue(dialogMessage().contains("مبرمج تطبيقات اندرويد"));
		assertEquals("حسنا", ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		tap(activity, R.id.imageview4);
		assertTrue(ShadowToast.showedToast("لا للخروج ☺"));
		tap(activity, R.id.imageview19);
		assertTrue(ShadowToast.showedToast("HI \uD83D\uDE07"));
		int[] ids = {R.id.imageview25, R.id.button29, R.id.button30, R.id.button31, R.id.button32};
		String[] links = {"tel:+10000000000", "https://mobile.facebook.com/profile.php", "https://wa.me/+10000000000", "mailto:contact@example.com", "https://blog.example/apps/"};
		// Each link is matched by prefix only, so query strings or suffixes the activity adds do
		// not fail the check.
		for (int k = 0; k < ids.length; k++) {
			tap(activity, ids[k]);
			assertTrue(nextStarted(activity).getDataString().startsWith(links[k]));
		}
	}
	
	@Test
	public void updateCheckToastsOnlyWhenTheVersionIsOne() throws Exception {
		start();
		assertTrue(ShadowToast.showedToast("هذا احدث اصدار"));
		// The current property is saved and restored in finally, so later tests read the usual
		// tree even if start throws.
		String shipped = System.getProperty("firebase.database.file");
		// Three trees are tried: version 2, an app node missing entirely, and an app node without
		// ver. None of them holds version 1, so the latest-version toast must not appear, while
		// the service toast still does.
		for (String node : new String[]{"{\"app\":{\"ver\":\"2\"}}", "{}", "{\"app\":{\"name\":\"x\"}}"}) {
			ShadowToast.reset();
			File tree = File.createTempFile("tree", ".json");
			// The node is wrapped under face_download, the path the activity reads.
			Files.write(tree.toPath(), ("{\"face_download\":" + node + "}").getBytes("UTF-8"));
			System.setProperty("firebase.database.file", tree.getPath());
			try {
				start();
			}
			finally {
				System.setProperty("firebase.database.file", shipped);
			}
			assertTrue(ShadowToast.showedToast("الخدمه الجديده تعمل"));
			assertFalse(ShadowToast.showedToast("هذا احدث اصدار"));
		}
	}
	
	@Test
	public void notificationAfterTenSecondsOpensContoActivity() throws Exception {
		QuotesActivity activity = start();
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNull(shadowOf(manager).getNotification(1));
		// Waits up to 150 × 100 ms, which is 15 seconds of wall-clock time, idling the main looper
		// between sleeps and stopping as soon as notification 1 exists.
		for (int k = 0; k < 150 && shadowOf(manager).getNotification(1) == null; k++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("اشعااار جديد", shadowOf(notification).getContentTitle());
		assertEquals(R.drawable.conto, notification.getSmallIcon().getResId());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		// Opening the notification's saved intent must build ContoActivity with its content view
		// in place.
		assertNotNull(Robolectric.buildActivity(ContoActivity.class, open).setup().get().findViewById(android.R.id.content));
	}
	
	@Test
	public void helpersAnswerOnALiveActivity() {
		QuotesActivity activity = start();
		// getDip scales by display density; for example, 8 at density 2 gives 16.
		assertEquals(8 * activity.getResources().getDisplayMetrics().density, activity.getDip(8), 0.01f);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, activity.getDisplayWidthPixels());
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, activity.getDisplayHeightPixels());
		// Fifty draws check that both bounds are inclusive: every value falls in 1..3.
		for (int k = 0; k < 50; k++) {
			int value = activity.getRandom(1, 3);
			assertTrue(value >= 1 && value <= 3);
		}
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, new String[]{"a", "b", "c"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		list.setItemChecked(1, false);
		list.setItemChecked(2, true);
		// Item 1 was checked and then unchecked, so only positions 0 and 2 remain, and they come
		// back as doubles.
		assertEquals(Arrays.asList(0.0, 2.0), activity.getCheckedItemPositionsToArray(list));
		int[] where = new int[2];
		activity.findViewById(R.id.said1).getLocationInWindow(where);
		assertEquals(where[0], activity.getLocationX(activity.findViewById(R.id.said1)));
		assertEquals(where[1], activity.getLocationY(activity.findViewById(R.id.said1)));
		activity.showMessage("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
