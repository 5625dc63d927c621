/*
 * Runs a screen where the user pastes a video link from the clipboard, edits it, and taps
 * download, which puts the edited link back on the clipboard, sets two preference flags and opens
 * MenuActivity. onCreate binds the views and listeners through initialize, then asks for storage
 * read permission if it is not held. initializeLogic runs once that request is answered, or at
 * once if the permission is already held; it styles the panels, shows a first-run help dialog,
 * loads a banner ad, checks a version field under the Firebase node "face_download" and schedules
 * one notification. A side panel slides in and out from the menu icon, and other icons dial a
 * number, share the installed package, show an about dialog or open contact pages. The preference
 * keys "b" and "c" and the Firebase reference are shared across these paths, and onDestroy
 * detaches the child listener and cancels the timer.
 */
package com.brilelor;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class QuotesActivity extends AppCompatActivity {
	
	/**
	 * Timer runs its tasks on its own background thread; it carries the single notification task
	 * and is cancelled in onDestroy.
	 */
	private Timer _timer = new Timer();
	private HashMap<String, Object> mapvar = new HashMap<>();
	private HashMap<String, Object> newMap = new HashMap<>();
	private HashMap<String, Object> userdata = new HashMap<>();
	private HashMap<String, Object> newmap2 = new HashMap<>();
	private HashMap<String, Object> postLikes = new HashMap<>();
	
	private ArrayList<HashMap<String, Object>> mlist = new ArrayList<>();
	private ArrayList<String> invalid = new ArrayList<>();
	private ArrayList<String> postlist = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> favouriteList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> userlist = new ArrayList<>();
	private ArrayList<String> useridlist = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> userpostlist = new ArrayList<>();
	private ArrayList<String> userpostkeys = new ArrayList<>();
	private ArrayList<String> postKeys = new ArrayList<>();
	/**
	 * Holds the maps read from face_download's children by the one-time read in initializeLogic,
	 * and is replaced with a new list on each read.
	 */
	private ArrayList<HashMap<String, Object>> updates = new ArrayList<>();
	
	private LinearLayout linear49;
	private LinearLayout linear47;
	private LinearLayout linear48;
	private LinearLayout all;
	private ImageView imageview5;
	private ImageView imageview25;
	private TextView update_ver;
	private TextView textview3;
	private LinearLayout linear2;
	private LinearLayout said1;
	private LinearLayout linear6;
	private TextView textview1;
	private Button button1;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private TextView textview2;
	private AdView adview1;
	private ImageView imageview2;
	private ImageView imageview3;
	private ImageView imageview4;
	private LinearLayout linear5;
	private Button button2;
	private Button button33;
	private EditText edittext1;
	private ImageView imageview1;
	private LinearLayout linear42;
	private LinearLayout linear43;
	private LinearLayout linear44;
	private LinearLayout linear45;
	private LinearLayout linear46;
	private ImageView imageview19;
	private LinearLayout face;
	private Button button29;
	private ImageView imageview21;
	private LinearLayout wats;
	private Button button30;
	private ImageView imageview22;
	private LinearLayout gmail;
	private Button button31;
	private ImageView imageview24;
	private LinearLayout web;
	private Button button32;
	private ImageView imageview23;
	
	private InterstitialAd ad;
	
	private Intent menuIntent = new Intent();
	/**
	 * One animator serves both slide directions; each tap sets its target, property, values and
	 * timing again before starting, so the settings of the latest tap are the ones used.
	 */
	private ObjectAnimator panelAnimator = new ObjectAnimator();
	private Intent fac = new Intent();
	private Intent wat = new Intent();
	private Intent gmai = new Intent();
	private Intent we = new Intent();
	private Intent call = new Intent();
	private AlertDialog.Builder helpDialog;
	/**
	 * Backed by the private preferences file "f". Keys "b" and "c" act as flags: an empty string,
	 * which is the default when a key is missing, means the flag is not yet set.
	 */
	private SharedPreferences preferences;
	private AlertDialog.Builder aboutDialog;
	private RequestNetwork network;
	private RequestNetwork.RequestListener _network_request_listener;
	private Intent update = new Intent();
	private AlertDialog.Builder updateDialog;
	
	private Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
	
	private String head = "";
	private String post = "";
	private String nickname = "";
	private String userpost = "";
	/**
	 * Last text that _getClipboardData read from the clipboard.
	 */
	private String clipdata = "";
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private double n = 0;
	private double speaker = 0;
	private double r = 0;
	private double fans = 0;
	private double coins = 0;
	/**
	 * Holds only 0, 1 or 2: imageview5 increments it and sets it back to 0 once it reaches 2, and
	 * initializeLogic also resets it.
	 */
	private double menuTaps = 0;
	/**
	 * Index into updates that the version check reads; nothing in this class assigns it, so it
	 * keeps its initial value.
	 */
	private double number = 0;
	
	private TimerTask notificationTask;
	
	/**
	 * Used both by the long-lived child listener registered in initialize and by the one-time read
	 * in initializeLogic.
	 */
	private DatabaseReference face_download = _firebase.getReference("face_download");
	private ChildEventListener _face_download_child_listener;
	private HashMap<String, Object> upda = new HashMap<>();
	private AdListener _ad_ad_listener;
	
	/**
	 * Request code that goes with the picker to startActivityForResult; the result comes back
	 * through onActivityResult.
	 */
	public final int REQ_CD_PICKER = 101;
	
	/**
	 * initialize must run before the permission check, because both paths into initializeLogic use
	 * the views, dialogs and preferences it sets up. If the permission is already held,
	 * initializeLogic runs here; otherwise it waits for onRequestPermissionsResult.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.quotes);
		initialize(_savedInstanceState);
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	/**
	 * Code 1000 matches the request sent from onCreate. initializeLogic runs for that code
	 * whatever _grantResults holds, so the screen is set up even when the permission is denied;
	 * any other code does nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int _requestCode, final String[] _permissions, final int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		switch (_requestCode) {
			case 1000:
			
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Binds each view field, creates the dialog builders, the preferences and the network helper,
	 * and attaches the click, Firebase and ad listeners; it shows nothing on screen by itself.
	 */
	private void initialize(Bundle _savedInstanceState) {
		
		linear49 = findViewById(R.id.linear49);
		linear47 = findViewById(R.id.linear47);
		linear48 = findViewById(R.id.linear48);
		all = findViewById(R.id.all);
		imageview5 = findViewById(R.id.imageview5);
		imageview25 = findViewById(R.id.imageview25);
		update_ver = findViewById(R.id.update_ver);
		textview3 = findViewById(R.id.textview3);
		linear2 = findViewById(R.id.linear2);
		said1 = findViewById(R.id.said1);
		linear6 = findViewById(R.id.linear6);
		textview1 = findViewById(R.id.textview1);
		button1 = findViewById(R.id.button1);
		linear3 = findViewById(R.id.linear3);
		linear4 = findViewById(R.id.linear4);
		textview2 = findViewById(R.id.textview2);
		adview1 = findViewById(R.id.adview1);
		imageview2 = findViewById(R.id.imageview2);
		imageview3 = findViewById(R.id.imageview3);
		imageview4 = findViewById(R.id.imageview4);
		linear5 = findViewById(R.id.linear5);
		button2 = findViewById(R.id.button2);
		button33 = findViewById(R.id.button33);
		edittext1 = findViewById(R.id.edittext1);
		imageview1 = findViewById(R.id.imageview1);
		linear42 = findViewById(R.id.linear42);
		linear43 = findViewById(R.id.linear43);
		linear44 = findViewById(R.id.linear44);
		linear45 = findViewById(R.id.linear45);
		linear46 = findViewById(R.id.linear46);
		imageview19 = findViewById(R.id.imageview19);
		face = findViewById(R.id.face);
		button29 = findViewById(R.id.button29);
		imageview21 = findViewById(R.id.imageview21);
		wats = findViewById(R.id.wats);
		button30 = findViewById(R.id.button30);
		imageview22 = findViewById(R.id.imageview22);
		gmail = findViewById(R.id.gmail);
		button31 = findViewById(R.id.button31);
		imageview24 = findViewById(R.id.imageview24);
		web = findViewById(R.id.web);
		button32 = findViewById(R.id.button32);
		imageview23 = findViewById(R.id.imageview23);
		helpDialog = new AlertDialog.Builder(this);
		preferences = getSharedPreferences("f", Activity.MODE_PRIVATE);
		aboutDialog = new AlertDialog.Builder(this);
		network = new RequestNetwork(this);
		updateDialog = new AlertDialog.Builder(this);
		
		// The picker accepts any MIME type and allows choosing several items. Its result comes
		// back under REQ_CD_PICKER.
		picker.setType("*/*");
		picker.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// menuTaps counts taps on the menu icon. A value of 1 slides said1 one way and shows
				// the back arrow. A value of 2 plays the same slide in reverse and resets it to 0, so
				// the third tap acts like the first.
				menuTaps++;
				if (menuTaps == 1) {
					panelAnimator.setTarget(said1);
					panelAnimator.setPropertyName("translationX");
					// Both ends of the slide are shifted left by the display width in pixels, so
					// the panel moves from getDip(-480) minus the width to getDip(0) minus the
					// width. With a width of 1080 and getDip(0) returning 0, the slide ends at
					// -1080.
					panelAnimator.setFloatValues(SketchwareUtil.getDip(getApplicationContext(), -480)-SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), 
					SketchwareUtil.getDip(getApplicationContext(), 0)-SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
					// No repeat count is set, so the animator keeps its default of zero repeats
					// and each start plays once; the reverse mode would matter only if repeats
					// were added.
					panelAnimator.setRepeatMode(ObjectAnimator.REVERSE);
					panelAnimator.setDuration(250);
					panelAnimator.setInterpolator(new LinearInterpolator());
					panelAnimator.start();
					// The back arrow shows while the panel is in its slid position, and the menu
					// icon returns after the reverse slide.
					imageview5.setImageResource(R.drawable.ic_arrow_back_white);
				}
				else {
					// The start and end values are swapped here, and menuTaps goes back to 0, so
					// taps always alternate between the two slides.
					if (menuTaps == 2) {
						panelAnimator.setTarget(said1);
						panelAnimator.setPropertyName("translationX");
						panelAnimator.setFloatValues(SketchwareUtil.getDip(getApplicationContext(), 0)-SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), 
						SketchwareUtil.getDip(getApplicationContext(), -480)-SketchwareUtil.getDisplayWidthPixels(getApplicationContext()));
						panelAnimator.setRepeatMode(ObjectAnimator.REVERSE);
						panelAnimator.setDuration(250);
						panelAnimator.setInterpolator(new LinearInterpolator());
						panelAnimator.start();
						imageview5.setImageResource(R.drawable.ic_menu_white);
						menuTaps = 0;
					}
				}
			}
		});
		
		imageview25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call, so no call permission is needed.
				call.setAction(Intent.ACTION_DIAL);
				call.setData(Uri.parse("tel:+10000000000"));
				startActivity(call);
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				String filePath = "";
				try {
					// publicSourceDir is the path of the installed package file for com.brilelor,
					// the same name as this class's package. If the lookup throws, filePath stays
					// empty and the error is shown as a toast.
					filePath = getPackageManager().getPackageInfo("com.brilelor", PackageManager.GET_ACTIVITIES).applicationInfo.publicSourceDir;
				} catch (Exception e) {
					showMessage(e.toString());
				}
				
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("*/*");
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
				startActivity(Intent.createChooser(shareIntent, "ارسل التطبيق"));
			}
		});
		
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				aboutDialog.setMessage("سامر ناصر ( dev) مبرمج تطبيقات اندرويد \nلي الابلاغ عن مشكلة \nاو انشاء تطبيقك الخاص راسلني عن طريق الطرق المتاحه");
				aboutDialog.setPositiveButton("حسنا", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
					}
				});
				// The builder is a field, so each tap sets the same message and button again and
				// then creates a new dialog from it.
				aboutDialog.create().show();
			}
		});
		
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// This shows a toast only; the activity is not finished.
				SketchwareUtil.showMessage(getApplicationContext(), "لا للخروج ☺");
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The clipboard text replaces the field first, so the help dialog below appears
				// over the pasted link.
				_getClipboardData(edittext1);
				// An empty "c" means a download has not yet been started from imageview1, since
				// that handler is the only place that writes "c".
				if (preferences.getString("c", "").equals("")) {
					helpDialog.setMessage("حسنا في رابط الفيديو اللذي امامك احزف كل ما هو قبل كلمه facebook\n \nمثلا:: ?&_;/facebook.com/watch\n\n\nقم اضغط علامه التحميل ");
					helpDialog.setPositiveButton("حسنا", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface _dialog, int _which) {
						}
					});
					helpDialog.create().show();
				}
				// A new interstitial is built on every tap. _ad_ad_listener is assigned later in
				// initialize, but clicks can only arrive after initialize returns, so the field is
				// set by then; the listener shows the ad as soon as it loads.
				ad = new InterstitialAd(getApplicationContext());
				ad.setAdListener(_ad_ad_listener);
				ad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
				ad.loadAd(new AdRequest.Builder().build());
			}
		});
		
		button33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				startActivityForResult(picker, REQ_CD_PICKER);
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Only an exactly empty field is rejected; a field that holds just spaces passes
				// this check.
				if (edittext1.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "يرجي لصق رابط الفيديو المطلوب في الفراغ");
				}
				else {
					((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", edittext1.getText().toString()));
					SketchwareUtil.showMessage(getApplicationContext(), "جاااري التحميل...");
					// commit writes synchronously, so both flags are stored before MenuActivity
					// starts. Setting "b" stops the first-run help in initializeLogic, and setting
					// "c" stops the help that button2 shows.
					preferences.edit().putString("b", "b").commit();
					preferences.edit().putString("c", "c").commit();
					// menuIntent is a reused field; only its target class is set here.
					menuIntent.setClass(getApplicationContext(), MenuActivity.class);
					startActivity(menuIntent);
				}
			}
		});
		
		imageview19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "HI \uD83D\uDE07");
			}
		});
		
		// Each contact button reuses its own Intent field and sets it again on every tap.
		button29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				fac.setAction(Intent.ACTION_VIEW);
				fac.setData(Uri.parse("https://mobile.facebook.com/profile.php?ref_component=mbasic_home_header&ref_page=%2Fwap%2Fpages_timeline.php&refid=17"));
				startActivity(fac);
			}
		});
		
		button30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				wat.setAction(Intent.ACTION_VIEW);
				wat.setData(Uri.parse("https://wa.me/+10000000000"));
				startActivity(wat);
			}
		});
		
		button31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				gmai.setData(Uri.parse("mailto:contact@example.com"));
				startActivity(gmai);
			}
		});
		
		button32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				we.setAction(Intent.ACTION_VIEW);
				we.setData(Uri.parse("https://blog.example/apps/"));
				startActivity(we);
			}
		});
		
		_network_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
		
		_face_download_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		};
		// This listener stays registered on "face_download" until onDestroy removes it.
		// It is separate from the single-value read in initializeLogic.
		face_download.addChildEventListener(_face_download_child_listener);
		
		// After a failed load, a new interstitial with this same listener is built and loading
		// starts again; a successful load shows the ad at once.
		_ad_ad_listener = new AdListener() {
			@Override
			public void onAdFailedToLoad(int _param1) {
				ad = new InterstitialAd(getApplicationContext());
				ad.setAdListener(_ad_ad_listener);
				ad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
				ad.loadAd(new AdRequest.Builder().build());
			}
			
			@Override
			public void onAdLoaded() {
				ad.show();
			}
			
			@Override
			public void onAdOpened() {
			}
			
			@Override
			public void onAdClosed() {
			}
		};
	}
	
	/**
	 * Called from onCreate or from the permission result, and needs initialize to have run first.
	 * It styles the panels and buttons, then starts the asynchronous work: the banner ad, the
	 * one-time Firebase read and the delayed notification.
	 */
	private void initializeLogic() {
		menuTaps = 0;
		// Arguments are fill color, stroke width, stroke color and corner radius, in that order.
		// said1 and linear42 to linear46 get a 5 px stroke and the other panels 8 px, all with an
		// 8 px radius.
		_RoundAndBorder(said1, "#000000", 5, "#FFEB3B", 8);
		_RoundAndBorder(linear42, "#f44336", 5, "#FFEB3B", 8);
		_RoundAndBorder(linear43, "#f44336", 5, "#FFEB3B", 8);
		_RoundAndBorder(linear44, "#f44336", 5, "#FFEB3B", 8);
		_RoundAndBorder(linear45, "#f44336", 5, "#FFEB3B", 8);
		_RoundAndBorder(linear46, "#f44336", 5, "#FFEB3B", 8);
		_RoundAndBorder(linear2, "#000000", 8, "#FFEB3B", 8);
		_RoundAndBorder(linear47, "#f44336", 8, "#FFEB3B", 8);
		_RoundAndBorder(linear3, "#f44336", 8, "#FFEB3B", 8);
		_RoundAndBorder(linear4, "#f44336", 8, "#FFEB3B", 8);
		_RoundAndBorder(linear5, "#eceff1", 8, "#FFEB3B", 8);
		_RoundAndBorder(linear6, "#f44336", 8, "#FFEB3B", 8);
		// _color takes elevation first and corner radius second, so each of these buttons gets 70
		// px of both.
		_color(70, 70, "#ffffff", button2);
		_color(70, 70, "#000000", button29);
		_color(70, 70, "#000000", button30);
		_color(70, 70, "#000000", button31);
		_color(70, 70, "#000000", button32);
		// The first-run help shows while "b" is empty; once imageview1 starts a download, "b" is
		// set and the help no longer appears.
		if (preferences.getString("b", "").equals("")) {
			helpDialog.setMessage("\n*مهم جدااا \n\nلن تظهر هذه الرساله مجددا لذلك انتبه\n\n•مرحبااا اولا قبل كل شئ يجب نسخ رابط الفيديو المطلوب تنزيله الي الحافظه \nيجب ان يكون اخر شئ تم نسخه الي الحافظه\n\n• ثم الضغط علي لصق \n• ثم يجب حزف كل ما هو قبل كلمه face book في الرابط المطلوب\nمثلا\nالرابط اللاصلي : ?&_;/https://.facebook.com/watch\n\nالرابط المعدل : ?&_;/facebook.com/watch\n\n• بعد تعديل الرابط اضغط علي علامه التحميل \nسيوجهك للفيديو اضغط عليه وسيبداء التحميل");
			helpDialog.setPositiveButton("حسناا", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface _dialog, int _which) {
				}
			});
			helpDialog.create().show();
		}
		// The banner loads on its own, apart from the interstitial, which loads only from button2
		// and on retry.
		adview1.loadAd(new AdRequest.Builder().build());
		// This read answers once and then detaches itself, unlike the child listener on the same
		// reference.
		face_download.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _dataSnapshot) {
				// A new list is made each time, so a repeated read does not append to earlier
				// results.
				updates = new ArrayList<>();
				try {
					GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
					for (final DataSnapshot _data : _dataSnapshot.getChildren()) {
						HashMap<String, Object> _map = _data.getValue(_ind);
						updates.add(_map);
					}
				}
				catch (Exception _e) {
					_e.printStackTrace();
				}
				// This compares the "ver" field of the child at index number (0 unless it is
				// changed) against "1" as text, so a value such as "1.0" does not match. With no
				// such child, or no "ver" in it, there is nothing to compare.
				if (updates.size() <= (int)number || updates.get((int)number).get("ver") == null) {
					return;
				}
				// A match shows the toast saying this is the newest version.
				if (updates.get((int)number).get("ver").toString().equals("1")) {
					SketchwareUtil.showMessage(getApplicationContext(), "هذا احدث اصدار");
				}
				else {
					if (Double.parseDouble("0") > Double.parseDouble("1")) {
						updateDialog.setTitle("تحديث");
						updateDialog.setMessage("يوجد تحديث جديد لهذا التطبيق نرجو التحديث");
						updateDialog.setPositiveButton("حسنا", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								update.setAction(Intent.ACTION_VIEW);
								update.setData(Uri.parse("https://blog.example/android-app/"));
								startActivity(update);
							}
						});
						updateDialog.setNegativeButton("لاحقاا", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface _dialog, int _which) {
								
							}
						});
						updateDialog.create().show();
						SketchwareUtil.showMessage(getApplicationContext(), "يتوفر تحديث جديد");
					}
				}
			}
			
			@Override
			public void onCancelled(DatabaseError _databaseError) {
			}
		});
		// This toast shows on every run of initializeLogic, before the Firebase read has answered.
		SketchwareUtil.showMessage(getApplicationContext(), "الخدمه الجديده تعمل");
		// The task body runs on the timer's thread, so the notification is built inside
		// runOnUiThread.
		notificationTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// DEFAULT_SOUND + DEFAULT_VIBRATE is 1 + 2 = 3, the same as combining the
						// two flags with |, since they are separate bits. A tap opens
						// ContoActivity. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
						// with request code 0, notify id 1 replaces an earlier notification with
						// that id, and auto-cancel removes the notification when it is tapped.
						Notification.Builder builder = new Notification.Builder(QuotesActivity.this);builder.setSmallIcon(R.drawable.conto);builder.setContentTitle("اشعااار جديد");builder.setContentText(" يا معلم شكرا عشان استعملت التطبيق ترقب التحديثات الجديده ");builder.setDefaults(Notification.DEFAULT_SOUND+Notification.DEFAULT_VIBRATE);final NotificationManager notificationManager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);Intent resultIntent=new Intent(getApplicationContext(), ContoActivity.class);final PendingIntent pendingIntent =PendingIntent.getActivity(getApplicationContext(),0,resultIntent,PendingIntent.FLAG_CANCEL_CURRENT);builder.setContentIntent(pendingIntent).setAutoCancel(true);notificationManager.notify(1,builder.build());
					}
				});
			}
		};
		// This is a one-shot task that fires once, 10000 ms (10 s) after initializeLogic runs,
		// unless onDestroy cancels the timer first.
		_timer.schedule(notificationTask, 10000);
	}
	
	/**
	 * Results from startActivityForResult, including the picker's under REQ_CD_PICKER, are passed
	 * only to the superclass here.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Removing the child listener stops Firebase callbacks into the destroyed activity. Cancelling
	 * the timer drops the notification task if its 10 s have not yet passed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		face_download.removeEventListener(_face_download_child_listener);
		_timer.cancel();
	}
	
	/**
	 * Sets a solid _color background with _round px corners and _elevation px elevation. Both
	 * numbers are truncated to int.
	 */
	private void _color(final double _elevation, final double _round, final String _color, final View _view) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse; because
		// that happens first, the view's elevation and background are left unchanged.
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.parseColor(_color)); background.setCornerRadius((int)_round);
		_view.setElevation((int)_elevation);
		_view.setBackground(background);
	}
	
	
	/**
	 * Fills _view with _color1 and draws a border _stroke px wide in _color2, with corners of
	 * radius _round px. Both doubles are truncated, so 5.9 becomes 5. A bad color string throws
	 * from Color.parseColor before the background is replaced.
	 */
	private void _RoundAndBorder(final View _view, final String _color1, final double _stroke, final String _color2, final double _round) {
		GradientDrawable back = new GradientDrawable();back.setColor(Color.parseColor(_color1));back.setCornerRadius((int)_round);back.setStroke((int)_stroke ,Color.parseColor(_color2));_view.setBackground(back);
	}
	
	
	/**
	 * The radii array holds an x,y pair for each corner in the order top-left, top-right,
	 * bottom-right, bottom-left, so _Ra to _Rd set those corners in turn. Each corner is circular
	 * because its x and y are equal; for example, _Rounded(20, 20, 0, 0, ...) rounds only the top
	 * edge.
	 */
	private void _Rounded(final double _Ra, final double _Rb, final double _Rc, final double _Rd, final String _color, final View _view) {
		GradientDrawable background = new GradientDrawable();  
		background.setShape(GradientDrawable.RECTANGLE);  
		background.setCornerRadii(new float[]{ (float)_Ra, (float)_Ra, (float)_Rb, (float)_Rb, (float)_Rc, (float)_Rc, (float)_Rd, (float)_Rd });  
		background.setColor(Color.parseColor(_color));
		_view.setBackground(background);
	}
	
	/**
	 * Reads only the first item of the primary clip and puts its text into _textview. With no
	 * clip, or no text in its first item, it shows a toast and leaves the field unchanged.
	 */
	private void _getClipboardData(final TextView _textview) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
		ClipData clip = clipboard.getPrimaryClip();
		if (clip != null && clip.getItemAt(0).getText() != null) { 
			clipdata = clip.getItemAt(0).getText().toString();
			_textview.setText(clipdata);
		} 
		else {
			SketchwareUtil.showMessage(getApplicationContext(), "Clipboard is empty!");
		}
	}
	
	
	/**
	 * Shows _s as a Toast.LENGTH_SHORT toast; the share handler uses it to report a failed package
	 * lookup.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates, which differ from screen coordinates
	 * when the window does not start at the screen's origin.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Same as getLocationX, but returns the top edge from index 1 of the array.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Both ends are inclusive: for _min 1 and _max 6, nextInt(6) gives 0 to 5, and adding 1 gives
	 * 1 to 6. If _max is less than _min, the bound is zero or negative and nextInt throws
	 * IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Keeps only positions whose value is true, since the array can also hold false entries; {2:
	 * true, 5: false} gives [2.0]. The list needs a choice mode other than none, because
	 * getCheckedItemPositions returns null in that mode.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels using the current display density; at density 2.0, an input of 10
	 * gives 20.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Display width in pixels from the resource metrics, which follows the current orientation.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Display height in pixels, the counterpart of getDisplayWidthPixels.
	 */
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
