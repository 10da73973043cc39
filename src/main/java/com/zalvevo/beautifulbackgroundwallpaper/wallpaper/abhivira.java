/*
 * Shows a gallery of bundled wallpaper images and lets the user set one as the device wallpaper,
 * copy it into the public Downloads folder, or share it through a chooser. At startup it loads
 * key/value strings from an encoded raw resource into the "joystick" preferences, then compares a
 * stored JSON config ("earnest", version "columns") with the version under a Firebase path before
 * applyConfig runs the adhik show and preload calls. Most state passes through those preferences,
 * and the field is re-fetched after each apply. A gallery selection starts LoadWallpaperTask to
 * decode the full image off the main thread. ImageAdapter counts getView calls and, past
 * thresholds taken from the config, calls showInterstitialIfDue.
 */
package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class abhivira extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	/**
	 * Drawn once per onCreate in 1..randomBound; applyConfig clears "cows" for the session when
	 * this exceeds config.valentine.
	 */
	long randomDraw;
	Long storedVersion;
	Long remoteVersion;
	String lifetimeDefault;
	String cnetValue;
	String expiryCheck;
	String barcodeSuffix1;
	String barcodeSuffix2;
	String expiryValue;
	String wallpaperKey;
	String defenderKey;
	String servicesValue;
	String barcodeSuffix5;
	String barcodeSuffix6;
	String peanutsValue;
	String barcodeSuffix7;
	String barcodeSuffix8;
	String databasePathPrefix;
	String tiesValue;
	String expectedExpiry;
	String expectedClinical;
	String clinicalValue;
	String saunakValue;
	String imageType;
	String cacheDirName;
	String fileNameInfix;
	String columnPrefix;
	String zaidenValue;
	String storageFolder;
	String fileExtension;
	String downloadExtension;
	String dataColumnKey;
	String dateAddedColumn;
	String mimeTypeColumn;
	String evolvedValue;
	String resourceType;
	String chooserTitle;
	String selectedName;
	String emptyString;
	/**
	 * Filled by initResourceLists from two string arrays; gallery positions index wallpaperResIds
	 * and adapter positions index thumbnailResIds.
	 */
	private ArrayList<Integer> thumbnailResIds;
	private ArrayList<Integer> wallpaperResIds;
	boolean skipLoad;
	boolean listenerDone;
	/**
	 * Incremented in every onResume; the first resume directly follows onCreate and is skipped.
	 */
	long resumeCount;
	/**
	 * Stays 0 until the adapter first calls showInterstitialIfDue, which switches its threshold
	 * from freddie to madhukar.
	 */
	long pivotCount;
	long lifetimeLimit;
	long rewardLimit;
	int randomBound;
	/**
	 * Remembers which click asked for storage permission: 1 for save, 2 for share, read back in
	 * onRequestPermissionsResult.
	 */
	int pendingAction;
	int permissionRequestCode;
	/**
	 * Counts ImageAdapter.getView calls since the last showInterstitialIfDue trigger.
	 */
	int viewCount = 0;
	sodium config;
	sodium configDraft;
	priorities storedRecord;
	priorities remoteRecord;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	FirebaseDatabase database;
	DatabaseReference sassyRef;
	private Gallery gallery;
	private ImageView previewImage;
	private Bitmap currentBitmap;
	private LoadWallpaperTask loadTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumeCount = 0L;
		pivotCount = 0L;
		preferences = getSharedPreferences("joystick", 0);
		editor = preferences.edit();
		// Must run before the reads below, because every key they read is written into the
		// preferences by this call.
		loadPreferencesFromRaw();
		emptyString = "";
		lifetimeDefault = preferences.getString("stay", emptyString);
		cnetValue = preferences.getString("cnet", emptyString);
		expiryCheck = preferences.getString("chandrashekar", emptyString);
		barcodeSuffix1 = preferences.getString("unless", emptyString);
		barcodeSuffix2 = preferences.getString("filling", emptyString);
		expiryValue = preferences.getString("carton", emptyString);
		wallpaperKey = preferences.getString("wallpaper", emptyString);
		defenderKey = preferences.getString("defender", emptyString);
		servicesValue = preferences.getString("services", emptyString);
		barcodeSuffix5 = preferences.getString("mackay", emptyString);
		barcodeSuffix6 = preferences.getString("norm", emptyString);
		peanutsValue = preferences.getString("peanuts", emptyString);
		barcodeSuffix7 = preferences.getString("headsets", emptyString);
		barcodeSuffix8 = preferences.getString("infants", emptyString);
		databasePathPrefix = preferences.getString("binaries", emptyString);
		tiesValue = preferences.getString("ties", emptyString);
		expectedExpiry = preferences.getString("kaarikaa", emptyString);
		expectedClinical = preferences.getString("benefit", emptyString);
		clinicalValue = preferences.getString("stools", emptyString);
		saunakValue = preferences.getString("saunak", emptyString);
		imageType = preferences.getString("quilt", emptyString);
		cacheDirName = preferences.getString("arises", emptyString);
		fileNameInfix = preferences.getString("arithmetic", emptyString);
		columnPrefix = preferences.getString("stimulus", emptyString);
		zaidenValue = preferences.getString("zaiden", emptyString);
		storageFolder = preferences.getString("injustice", emptyString);
		fileExtension = preferences.getString("subhash", emptyString);
		downloadExtension = preferences.getString("figures", emptyString);
		dataColumnKey = preferences.getString("myanmar", emptyString);
		dateAddedColumn = preferences.getString("reversal", emptyString);
		mimeTypeColumn = preferences.getString("wisdom", emptyString);
		evolvedValue = preferences.getString("evolved", emptyString);
		resourceType = preferences.getString("mahavir", emptyString);
		chooserTitle = preferences.getString("timeline", emptyString);
		// If "lifetime" is absent the "stay" value is used; if that is also missing the empty
		// string reaches parseLong and throws NumberFormatException.
		lifetimeLimit = Long.parseLong(preferences.getString("lifetime", lifetimeDefault));
		rewardLimit = Long.parseLong(preferences.getString("walt", lifetimeDefault));
		// nextInt needs a positive bound, so the value must be at least 1; with "lifetime" = "5"
		// every draw below falls in 1..5.
		randomBound = Integer.parseInt(preferences.getString("lifetime", lifetimeDefault));
		try {
			int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		viewCount = 0;
		adhik.loadSettings(this);
		randomDraw = new Random().nextInt(randomBound) + 1;
		// Per-launch writes: "lehigh" counts launches, the session counters are reset to 0, and
		// each "barcode"+suffix key gets a fresh draw in 1..randomBound.
		editor = preferences.edit();
		editor.putString("expiry", expiryValue);
		editor.putLong("lehigh", 1L + preferences.getLong("lehigh", 0L));
		editor.putLong("sublime", 0L);
		editor.putLong("cardiff", 0L);
		editor.putLong("vibrant", 0L);
		editor.putLong("barcode" + barcodeSuffix1, new Random().nextInt(randomBound) + 1);
		editor.putLong("barcode" + barcodeSuffix2, new Random().nextInt(randomBound) + 1);
		editor.putLong("barcode" + wallpaperKey, new Random().nextInt(randomBound) + 1);
		editor.putLong("barcode" + defenderKey, new Random().nextInt(randomBound) + 1);
		editor.putLong("barcode" + barcodeSuffix5, new Random().nextInt(randomBound) + 1);
		editor.putLong("barcode" + barcodeSuffix6, new Random().nextInt(randomBound) + 1);
		editor.putLong("barcode" + barcodeSuffix7, new Random().nextInt(randomBound) + 1);
		editor.putLong("barcode" + barcodeSuffix8, new Random().nextInt(randomBound) + 1);
		// "cows" is reset to true on every launch, and every adhik block in applyConfig,
		// showInterstitialIfDue and onResume requires it; "capsule" reset to false hides error
		// toasts until applyConfig sets it.
		editor.putBoolean("cows", true);
		editor.putBoolean("capsule", false);
		editor.putString("slow", preferences.getString("promoted", emptyString));
		editor.apply();
		preferences = getSharedPreferences("joystick", 0);
		// Views are set up before the config is reconciled; the adapter reads "earnest" itself on
		// each getView.
		setupViews();
		Gson gson = new Gson();
		String savedConfigJson = preferences.getString("earnest", emptyString);
		storedRecord = new priorities();
		storedVersion = 0L;
		// An empty "earnest" means no config is stored yet, so storedVersion stays 0 and the
		// defaults are written below.
		if (!savedConfigJson.equals(emptyString)) {
			storedRecord.intense = gson.fromJson(savedConfigJson, sodium.class);
			storedVersion = preferences.getLong("columns", 0L);
			storedRecord.sassy = storedVersion;
		}
		// After saveDefaultConfig the local version equals lifetimeLimit, so every later
		// storedVersion >= lifetimeLimit check passes and applyConfig runs even offline.
		if (storedVersion.longValue() == 0L) {
			saveDefaultConfig();
			storedVersion = lifetimeLimit;
		}
		// Without a network, Play services or a working Firebase setup, the stored config is
		// applied only when its version has reached lifetimeLimit.
		if (isNetworkConnected()) {
			try {
				if (isPlayServicesAvailable(this)) {
					remoteVersion = null;
					database = FirebaseDatabase.getInstance();
					sassyRef = database.getReference(databasePathPrefix + preferences.getString("paddle", emptyString))
							.child("sassy");
					listenerDone = false;
					// The "sassy" child of the path built from the "binaries" and "paddle" values
					// holds the remote version number.
					database.getReference(databasePathPrefix + preferences.getString("paddle", emptyString))
							.child("sassy")
							.addListenerForSingleValueEvent(new ValueEventListener() {
								@Override
								public void onDataChange(DataSnapshot snapshot) {
									abhivira.this.listenerDone = true;
									// A null value means no record exists at this path; a default
									// record is uploaded and its version taken as lifetimeLimit.
									abhivira.this.remoteVersion = snapshot.getValue(Long.class);
									if (abhivira.this.remoteVersion == null) {
										abhivira.this.uploadDefaultConfig();
										abhivira.this.remoteVersion = Long.valueOf(abhivira.this.lifetimeLimit);
									}
									// Equal versions apply the stored config; a remote 999 applies
									// it too when the stored version is at least lifetimeLimit;
									// any other mismatch refetches the whole record. Example:
									// stored 3, remote 4 refetches; stored 3, remote 999,
									// lifetimeLimit 2 applies.
									if (abhivira.this.remoteVersion.longValue() == abhivira.this.storedVersion.longValue()) {
										abhivira.this.applyConfig();
									} else if (abhivira.this.remoteVersion.longValue() == 999L
											&& abhivira.this.storedVersion >= abhivira.this.lifetimeLimit) {
										abhivira.this.applyConfig();
									} else {
										abhivira.this.refreshConfigFromRemote();
									}
								}

								@Override
								public void onCancelled(DatabaseError databaseError) {
									// On a cancelled read the stored config is still applied once
									// its version has reached lifetimeLimit.
									abhivira.this.listenerDone = true;
									if (abhivira.this.getSharedPreferences("joystick", 0).getBoolean("capsule", false)) {
										Toast.makeText(abhivira.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
									}
									if (abhivira.this.storedVersion >= abhivira.this.lifetimeLimit) {
										abhivira.this.applyConfig();
									}
								}
							});
				} else {
					if (getSharedPreferences("joystick", 0).getBoolean("capsule", false)) {
						Toast.makeText(this, "hangs", Toast.LENGTH_LONG).show();
					}
					if (storedVersion >= lifetimeLimit) {
						applyConfig();
					}
				}
			} catch (Exception e) {
				// Any exception from the Firebase setup falls back to the same rule as the offline
				// path.
				if (getSharedPreferences("joystick", 0).getBoolean("capsule", false)) {
					Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
				}
				if (storedVersion >= lifetimeLimit) {
					applyConfig();
				}
			}
		} else if (storedVersion >= lifetimeLimit) {
			applyConfig();
		}
	}

	private void requestStoragePermissions() {
		// The result comes back through onRequestPermissionsResult, which looks only at the first
		// grant result.
		ActivityCompat.requestPermissions(this,
				new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
						"android.permission.WRITE_EXTERNAL_STORAGE"},
				permissionRequestCode);
	}

	/**
	 * Same defaults as saveDefaultConfig, but written as a priorities record at the parent path,
	 * replacing the "sassy" child with lifetimeLimit. "constitute", "asian", "convicted" and
	 * "seats" must hold numeric strings, or parseLong throws.
	 */
	private void uploadDefaultConfig() {
		configDraft = new sodium();
		configDraft.valentine = Long.parseLong(preferences.getString("constitute", emptyString));
		configDraft.rests = 0L;
		configDraft.freddie = Long.parseLong(preferences.getString("asian", emptyString));
		configDraft.madhukar = Long.parseLong(preferences.getString("convicted", emptyString));
		configDraft.mannith = Long.parseLong(preferences.getString("seats", emptyString));
		configDraft.liability = preferences.getString("equitable", emptyString);
		configDraft.nissan = preferences.getString("dakshina", emptyString);
		configDraft.exhibit = preferences.getString("excalibur", emptyString);
		configDraft.clinical = clinicalValue;
		configDraft.puppies11 = emptyString;
		configDraft.puppies12 = emptyString;
		configDraft.puppies21 = emptyString;
		configDraft.puppies22 = emptyString;
		configDraft.puppies31 = emptyString;
		configDraft.puppies32 = emptyString;
		configDraft.puppies41 = emptyString;
		configDraft.puppies42 = emptyString;
		priorities remoteConfig = new priorities();
		remoteConfig.sassy = lifetimeLimit;
		remoteConfig.intense = configDraft;
		// Only reached from the listener in onCreate, after database has been assigned.
		database.getReference(databasePathPrefix + preferences.getString("paddle", emptyString)).setValue(remoteConfig);
	}

	/**
	 * Writes the default config as JSON under "earnest" and its version under "columns", the two
	 * keys onCreate and applyConfig read back.
	 */
	private void saveDefaultConfig() {
		configDraft = new sodium();
		configDraft.valentine = Long.parseLong(preferences.getString("constitute", emptyString));
		configDraft.rests = 0L;
		configDraft.freddie = Long.parseLong(preferences.getString("asian", emptyString));
		configDraft.madhukar = Long.parseLong(preferences.getString("convicted", emptyString));
		configDraft.mannith = Long.parseLong(preferences.getString("seats", emptyString));
		configDraft.liability = preferences.getString("equitable", emptyString);
		configDraft.nissan = preferences.getString("dakshina", emptyString);
		configDraft.exhibit = preferences.getString("excalibur", emptyString);
		configDraft.clinical = clinicalValue;
		configDraft.puppies11 = emptyString;
		configDraft.puppies12 = emptyString;
		configDraft.puppies21 = emptyString;
		configDraft.puppies22 = emptyString;
		configDraft.puppies31 = emptyString;
		configDraft.puppies32 = emptyString;
		configDraft.puppies41 = emptyString;
		configDraft.puppies42 = emptyString;
		String configJson = new Gson().toJson(configDraft);
		editor.putLong("columns", lifetimeLimit);
		editor.putString("earnest", configJson);
		editor.apply();
		preferences = getSharedPreferences("joystick", 0);
	}

	/**
	 * Fetches the whole record at the base path and mirrors it locally, so on the next launch the
	 * stored and remote versions compare equal.
	 */
	private void refreshConfigFromRemote() {
		database.getReference(databasePathPrefix + preferences.getString("paddle", emptyString))
				.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot snapshot) {
						abhivira.this.remoteRecord = null;
						abhivira.this.remoteRecord = snapshot.getValue(priorities.class);
						// A missing or unparsable record leaves the stored config untouched and
						// applies nothing.
						if (abhivira.this.remoteRecord != null) {
							abhivira.this.editor = abhivira.this.preferences.edit();
							String configJson = new Gson().toJson(abhivira.this.remoteRecord.intense);
							abhivira.this.editor.putString("earnest", configJson);
							abhivira.this.editor.putLong("columns", abhivira.this.remoteRecord.sassy);
							abhivira.this.editor.apply();
							abhivira.this.preferences = abhivira.this.getSharedPreferences("joystick", 0);
							abhivira.this.applyConfig();
						}
					}

					@Override
					public void onCancelled(DatabaseError error) {
						// Unlike the other failure paths, this toast does not depend on "capsule".
						Toast.makeText(abhivira.this, "floppy", Toast.LENGTH_LONG).show();
					}
				});
	}

	private void applyConfig() {
		// Every caller runs after "earnest" has been written by saveDefaultConfig or
		// refreshConfigFromRemote, so a JSON object is present here.
		config = new Gson().fromJson(preferences.getString("earnest", emptyString), sodium.class);
		// Example: randomBound 10 and valentine 7 give a 30 percent chance, draws 8 to 10, that
		// "cows" is cleared and no adhik calls happen this session.
		if (randomDraw > config.valentine) {
			editor.putBoolean("cows", false);
			editor.apply();
			preferences = getSharedPreferences("joystick", 0);
		}
		// A match sets "capsule", which enables the error toasts, and skips both adhik blocks.
		if (config.clinical.equals(expectedClinical)) {
			editor.putBoolean("capsule", true);
			editor.apply();
			preferences = getSharedPreferences("joystick", 0);
		} else {
			// The field can be absent from the stored JSON, and mamraj is always built from a
			// non-null string.
			if (config.puppies21 == null) {
				config.puppies21 = "";
			}
			mamraj wallpaperAd = new mamraj(config.puppies21);
			// The wallpaperKey slot is loaded and shown at once when today's show and click counts
			// are below the limits, "ekambar" is below 1, "cows" is set and consent passes.
			if (adhik.showsToday(this, wallpaperKey) < wallpaperAd.showLimit
					&& adhik.clicksToday(this, wallpaperKey) < wallpaperAd.clickLimit
					&& preferences.getLong("ekambar", 0L) < 1L && preferences.getBoolean("cows", false)
					&& adhik.consent(this, wallpaperKey, wallpaperAd.consentAfter, wallpaperAd.consentEvery, wallpaperAd.consentBound)) {
				adhik.setNetwork(wallpaperAd.network);
				adhik.loadAndShow(wallpaperAd.adUnitId, this, wallpaperAd.waitMillis, wallpaperKey);
			}
			if (config.puppies22 == null) {
				config.puppies22 = "";
			}
			mamraj defenderAd = new mamraj(config.puppies22);
			// The defenderKey slot is only preloaded here; showInterstitialIfDue and onResume use
			// it later.
			if (adhik.showsToday(this, defenderKey) < defenderAd.showLimit
					&& adhik.clicksToday(this, defenderKey) < defenderAd.clickLimit
					&& preferences.getLong("ekambar", 0L) < 1L && preferences.getBoolean("cows", false)) {
				adhik.setNetwork(defenderAd.network);
				adhik.preload(defenderAd.adUnitId, this, defenderKey);
			}
		}
	}

	public boolean hasStoragePermission() {
		return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
				== PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Static setters let LoadWallpaperTask update the preview bitmap and the task reference when
	 * its work finishes.
	 */
	static void setCurrentBitmap(abhivira activity, Bitmap bitmap) {
		activity.currentBitmap = bitmap;
	}

	static void setLoadTask(abhivira activity, LoadWallpaperTask task) {
		activity.loadTask = task;
	}

	private void applyWallpaper(int position) {
		try {
			// The raw resource stream is handed to Context.setWallpaper; on IOException only a log
			// entry is written and no result is reported.
			setWallpaper(getResources().openRawResource(wallpaperResIds.get(position).intValue()));
			setResult(RESULT_OK);
			showSetResult();
		} catch (IOException e) {
			Log.e("spelling", e.getMessage());
		}
	}

	/**
	 * Uses the same gating as the second block of applyConfig, plus consent and isPreloadedReady. The
	 * adapter calls it from its view counter.
	 */
	private void showInterstitialIfDue() {
		// Re-reads the config from preferences because the adapter replaces the config field on
		// every getView.
		config = new Gson().fromJson(preferences.getString("earnest", emptyString), sodium.class);
		if (config.puppies22 == null) {
			config.puppies22 = "";
		}
		mamraj defenderAd = new mamraj(config.puppies22);
		if (adhik.showsToday(this, defenderKey) < defenderAd.showLimit
				&& adhik.clicksToday(this, defenderKey) < defenderAd.clickLimit
				&& preferences.getLong("ekambar", 0L) < 1L && preferences.getBoolean("cows", false)
				&& adhik.consent(this, defenderKey, defenderAd.consentAfter, defenderAd.consentEvery, defenderAd.consentBound)
				&& adhik.isPreloadedReady(this)) {
			adhik.showPreloaded(this, defenderAd.waitMillis, defenderKey);
		}
	}

	private void loadResourceIds(Resources resources, String packageName, int wallpapersId, int thumbnailsId) {
		// getIdentifier returns 0 for a name that has no resource of resourceType; such names are
		// skipped, so a list can be shorter than its array.
		for (String resourceName : resources.getStringArray(wallpapersId)) {
			int resourceId = resources.getIdentifier(resourceName, resourceType, packageName);
			if (resourceId != 0) {
				wallpaperResIds.add(Integer.valueOf(resourceId));
			}
		}
		for (String resourceName : resources.getStringArray(thumbnailsId)) {
			int resourceId = resources.getIdentifier(resourceName, resourceType, packageName);
			if (resourceId != 0) {
				thumbnailResIds.add(Integer.valueOf(resourceId));
			}
		}
	}

	private void initResourceLists() {
		// 24 is only the initial capacity; the lists grow to however many resources resolve.
		thumbnailResIds = new ArrayList<>(24);
		wallpaperResIds = new ArrayList<>(24);
		loadResourceIds(getResources(), getApplication().getPackageName(), R.array.abhinav, R.array.inferior);
	}

	/**
	 * Both showSetResult and showSaveResult bump counters and set "russia" before starting pallet.
	 */
	public void showSetResult() {
		editor = preferences.edit();
		// "russia" takes the "pranjivan" value; "sublime" is reset every launch while "methyl"
		// keeps a running total.
		editor.putString("russia", preferences.getString("pranjivan", emptyString));
		editor.putLong("sublime", 1L + preferences.getLong("sublime", 0L));
		editor.putLong("methyl", 1L + preferences.getLong("methyl", 0L));
		editor.apply();
		preferences = getSharedPreferences("joystick", 0);
		startActivity(new Intent(this, pallet.class));
	}

	public void showSaveResult() {
		editor = preferences.edit();
		// selectedName is set by saveWallpaperToDownloads, which every caller runs first, so
		// "russia" here names the saved file.
		editor.putString("russia",
				preferences.getString("succeeded", emptyString) + preferences.getString("conn", emptyString)
						+ columnPrefix + selectedName + fileNameInfix + downloadExtension);
		editor.putLong("cardiff", 1L + preferences.getLong("cardiff", 0L));
		editor.putLong("facilitate", 1L + preferences.getLong("facilitate", 0L));
		editor.apply();
		preferences = getSharedPreferences("joystick", 0);
		startActivity(new Intent(this, pallet.class));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Setting the wallpaper needs no storage permission; save and share do on API 23 and
		// above, and defer through pendingAction until the user answers.
		if (id == R.id.tsunami) {
			applyWallpaper(gallery.getSelectedItemPosition());
		} else if (id == R.id.abduljabaar) {
			if (Build.VERSION.SDK_INT >= 23) {
				if (hasStoragePermission()) {
					if (saveWallpaperToDownloads(gallery.getSelectedItemPosition())) {
						showSaveResult();
					}
				} else {
					pendingAction = 1;
					requestStoragePermissions();
				}
			} else if (saveWallpaperToDownloads(gallery.getSelectedItemPosition())) {
				showSaveResult();
			}
		} else if (id == R.id.drums) {
			if (Build.VERSION.SDK_INT >= 23) {
				if (hasStoragePermission()) {
					shareWallpaper(gallery.getSelectedItemPosition());
				} else {
					pendingAction = 2;
					requestStoragePermissions();
				}
			} else {
				shareWallpaper(gallery.getSelectedItemPosition());
			}
		}
	}

	private void shareWallpaper(int position) {
		InputStream wallpaperStream = getResources().openRawResource(wallpaperResIds.get(position).intValue());
		Bitmap bitmap = BitmapFactory.decodeStream(wallpaperStream);
		try {
			wallpaperStream.close();
			// The PNG is written through a path built by string concatenation, so storageFolder
			// must supply the separator for the file to land where the File(file, ...) lookup
			// below expects it.
			File file = new File(getCacheDir(), cacheDirName);
			file.mkdirs();
			FileOutputStream stream = new FileOutputStream(file + storageFolder + imageType + fileNameInfix + fileExtension);
			// PNG is lossless, so Bitmap.compress ignores the quality argument here.
			bitmap.compress(Bitmap.CompressFormat.PNG, randomBound, stream);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
			// A failed write returns before any share intent is built.
			return;
		}
		File file = new File(getCacheDir(), cacheDirName);
		// The authority must match a FileProvider declared for the app, and getUriForFile throws
		// IllegalArgumentException for a file outside its configured paths.
		Uri uri = FileProvider.getUriForFile(this,
				"com.zalvevo.beautifulbackgroundwallpaper.wallpaper",
				new File(file, imageType + fileNameInfix + fileExtension));
		if (uri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(shareIntent, chooserTitle));
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling a running task keeps its onPostExecute from touching views after the activity
		// is gone; AsyncTask calls onCancelled instead.
		adhik.release(this);
		super.onDestroy();
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Aborts the previous decode so that fast scrolling does not queue several full-size
		// decodes; with setCallbackDuringFling(false) selection fires only after a fling settles.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancelDecode();
		}
		if (!skipLoad) {
			loadTask = (LoadWallpaperTask) new LoadWallpaperTask(this).execute(Integer.valueOf(position));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded because other activities opened from here may have written to "joystick".
		preferences = getSharedPreferences("joystick", 0);
		resumeCount += 1L;
		// Only returns to this activity, for example from pallet or the share chooser, reach the
		// defender slot check.
		if (resumeCount > 1L) {
			boolean normalStart = false;
			if (resumeCount == 2L) {
				normalStart = true;
			}
			if (resumeCount > 2L) {
				normalStart = true;
			}
			if (normalStart) {
				if (config.puppies22 == null) {
					config.puppies22 = "";
				}
				mamraj defenderAd = new mamraj(config.puppies22);
				if (adhik.showsToday(this, defenderKey) < defenderAd.showLimit
						&& adhik.clicksToday(this, defenderKey) < defenderAd.clickLimit
						&& preferences.getLong("ekambar", 0L) < 1L && preferences.getBoolean("cows", false)) {
					if (adhik.isPreloadedReady(this)) {
						// With isPreloadedReady true, the ad is set up again only when adhik.preloadSlot
						// differs from defenderKey, and release runs first.
						if (!adhik.preloadSlot.equals(defenderKey)) {
							adhik.release(this);
							adhik.setNetwork(defenderAd.network);
							adhik.preload(defenderAd.adUnitId, this, defenderKey);
						}
					} else {
						adhik.setNetwork(defenderAd.network);
						adhik.preload(defenderAd.adUnitId, this, defenderKey);
					}
				}
			}
			if (!normalStart) {
				finish();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A denial does nothing; a grant repeats the save or share recorded in pendingAction for
		// the current gallery selection.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (pendingAction == 1) {
				if (saveWallpaperToDownloads(gallery.getSelectedItemPosition())) {
					showSaveResult();
				}
			}
			if (pendingAction == 2) {
				shareWallpaper(gallery.getSelectedItemPosition());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are passed only to adhik.
		adhik.onActivityResult(requestCode, resultCode, data);
	}

	private boolean saveWallpaperToDownloads(int position) {
		BitmapFactory.decodeStream(getResources().openRawResource(wallpaperResIds.get(position).intValue()));
		// The file name comes from the same R.array.abhinav entry whose resource is copied below.
		selectedName = getResources().getStringArray(R.array.abhinav)[position];
		// Target is Downloads + storageFolder + "conn" + columnPrefix + name + fileNameInfix +
		// downloadExtension, the same parts showSaveResult stores in "russia".
		String filePath = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
				.getAbsolutePath() + storageFolder + preferences.getString("conn", emptyString))
				+ columnPrefix + selectedName + fileNameInfix + downloadExtension;
		File newFile = new File(filePath);
		// The raw resource bytes are copied unchanged, not re-encoded.
		InputStream input = getResources()
				.openRawResource(getResources().getIdentifier(selectedName, resourceType, getPackageName()));
		try {
			copyToFile(input, newFile);
		} catch (IOException e) {
			e.printStackTrace();
			// Returning false keeps the caller from running showSaveResult.
			return false;
		}
		return true;
	}

	public void copyToFile(InputStream input, File saveFile) throws IOException {
		saveFile.getParentFile().mkdirs();
		// If the file already exists createNewFile returns false and FileOutputStream then
		// truncates it, so a repeated save overwrites the earlier copy.
		saveFile.createNewFile();
		FileOutputStream output = new FileOutputStream(saveFile);
		byte[] buffer = new byte[1024];
		try {
			while (true) {
				int length = input.read(buffer);
				// read returns -1 at end of stream. Both streams are closed either way, and only
				// a finished copy is registered in the media store.
				if (length <= 0) {
					break;
				}
				output.write(buffer, 0, length);
			}
		} finally {
			input.close();
			output.close();
		}
		insertMediaRecord(saveFile);
	}

	private void insertMediaRecord(File saveFile) {
		ContentValues values = new ContentValues();
		values.put(columnPrefix + dataColumnKey, saveFile.getAbsolutePath());
		values.put(mimeTypeColumn, imageType + "/*");
		values.put(dateAddedColumn, Long.valueOf(System.currentTimeMillis()));
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	public static boolean ensureDirectory(String dirPath) {
		File dir = new File(dirPath);
		// Returns false only when the directory is missing and cannot be created.
		if (!dir.exists() && !dir.mkdirs()) {
			Log.e("ganesh :: ", "vaibhav");
			return false;
		}
		return true;
	}

	public boolean isPlayServicesAvailable(Context context) {
		// Any status other than SUCCESS, such as missing or outdated Play services, sends onCreate
		// to its fallback path.
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}

	// Decodes the bundled raw config and stores its "key" "value" lines in the preferences.
	private String loadPreferencesFromRaw() {
		BufferedReader reader = null;
		try {
			InputStream input = getResources().openRawResource(R.raw.covenant);
			reader = new BufferedReader(new InputStreamReader(input));
			// available() on the raw resource is used as its full length, and the whole content is
			// read in one call.
			char[] content = new char[input.available()];
			reader.read(content);
			reader.close();
			// The hex text produced by xorEncode from the two literal strings serves as the key
			// for xorDecode.
			String decoded = xorDecode(new String(content),
					xorEncode("com.zalvevo.beautifulbackgroundwallpaper.wallpapergoogle",
							"repapllaw.repapllawdnuorgkcablufituaeb.repapllawlufituaebdh.moc"));
			editor = preferences.edit();
			String[] lines = decoded.split("\n");
			for (int i = 0; i < lines.length; i++) {
				// Example: the line "stay" "5" splits on quotes into "", "stay", " ", "5", so
				// tokens 1 and 3 become the key and value; lines with fewer than two quoted
				// strings are skipped.
				String[] tokens = lines[i].split("\"");
				if (tokens.length > 3) {
					String key = tokens[1];
					String value = tokens[3];
					editor.putString(key, value);
				}
			}
			editor.apply();
			preferences = getSharedPreferences("joystick", 0);
		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Log.e("ContentValues", e.getMessage());
				}
			}
		}
		// The return value is always empty, and onCreate ignores it.
		return "";
	}

	private void setupViews() {
		viewCount = 0;
		setContentView(R.layout.aires);
		initResourceLists();
		setContentView(R.layout.aires);
		gallery = findViewById(R.id.mere);
		// The adapter reads the thumbnail list, so initResourceLists must run before it is
		// attached.
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		gallery.setCallbackDuringFling(false);
		findViewById(R.id.tsunami).setOnClickListener(this);
		findViewById(R.id.abduljabaar).setOnClickListener(this);
		findViewById(R.id.drums).setOnClickListener(this);
		previewImage = findViewById(R.id.varsity);
	}

	// XORs each hex-encoded byte pair of the message with the repeated key.
	private static String xorDecode(String message, String key) {
		StringBuilder result = new StringBuilder();
		// One key character is used per decoded byte, so the key is doubled until it has at least
		// half as many characters as there are hex digits.
		while (key.length() < message.length() / 2) {
			key = key + key;
		}
		int end;
		// The message must have an even number of hex digits, or the final substring runs past the
		// end and throws. Example: "4142" with key "ab" gives 0x61^0x41 and 0x62^0x42.
		for (int start = 0; start < message.length(); start = end) {
			end = start + 2;
			int messageByte = Integer.parseInt(message.substring(start, end), 16);
			result.append(Character.toString((char) (key.charAt(start / 2) ^ messageByte)));
		}
		return result.toString();
	}

	// XORs the message with the repeated key and returns the result as two-digit hex values.
	private static String xorEncode(String message, String key) {
		String result = "";
		// The key is doubled until it is at least as long as the message, giving one key character
		// per message character.
		while (key.length() < message.length()) {
			key = key + key;
		}
		for (int i = 0; i < message.length(); i++) {
			String hex = Integer.toHexString(message.charAt(i) ^ key.charAt(i));
			// Pads single-digit results, so 0x5 becomes "05"; a XOR result above 0xFF yields three
			// or more digits, which xorDecode would split wrongly.
			if (hex.length() < 2) {
				hex = "0" + hex;
			}
			if (i == 0) {
				result = hex;
			} else {
				result = result + hex;
			}
		}
		return result;
	}

	private boolean isNetworkConnected() {
		NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which counts as offline.
		return activeNetwork != null && activeNetwork.isConnected();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	class LoadWallpaperTask extends AsyncTask<Integer, Void, Bitmap> {
		abhivira activity;
		BitmapFactory.Options options;

		LoadWallpaperTask(abhivira activity) {
			this.activity = activity;
			options = new BitmapFactory.Options();
			// Full-colour decoding without dithering; the same options object lets cancelDecode
			// stop a decode already in progress.
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void cancelDecode() {
			// requestCancelDecode sets options.mCancel, which onPostExecute checks along with
			// isCancelled.
			options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (isCancelled()) {
				return null;
			}
			try {
				return BitmapFactory.decodeResource(activity.getResources(),
						activity.wallpaperResIds.get(params[0].intValue()).intValue(), options);
			} catch (OutOfMemoryError e) {
				// An OutOfMemoryError on a large image becomes a null result, so the preview stays
				// as it was.
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap == null) {
				return;
			}
			if (!isCancelled() && !options.mCancel) {
				// The old preview bitmap is recycled only when a new one replaces it, so each
				// bitmap shown is recycled once.
				if (activity.currentBitmap != null) {
					activity.currentBitmap.recycle();
				}
				ImageView imageView = activity.previewImage;
				imageView.setImageBitmap(bitmap);
				abhivira.setCurrentBitmap(activity, bitmap);
				Drawable preview = imageView.getDrawable();
				preview.setFilterBitmap(true);
				preview.setDither(true);
				imageView.postInvalidate();
				// Clearing the reference marks that no decode is pending for onItemSelected and
				// onDestroy.
				abhivira.setLoadTask(activity, null);
				return;
			}
			// A cancelled decode's bitmap is never shown, so it is recycled here.
			bitmap.recycle();
		}
	}

	private class ImageAdapter extends BaseAdapter {
		abhivira activity;
		private LayoutInflater inflater;

		ImageAdapter(abhivira activity) {
			this.activity = activity;
			inflater = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			return activity.thumbnailResIds.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Each thumbnail that is bound counts, so scrolling the gallery advances the counter.
			activity.viewCount++;
			activity.config = new Gson().fromJson(activity.preferences.getString("earnest", activity.emptyString),
					sodium.class);
			if (activity.config != null) {
				// Example: with freddie 10 the first trigger is the 16th call (16 - 5 = 11 > 10);
				// after that, with madhukar 20, each trigger comes on the 21st call after the
				// reset.
				if (activity.pivotCount == 0L) {
					if (activity.viewCount - 5 > activity.config.freddie) {
						activity.showInterstitialIfDue();
						activity.viewCount = 0;
						activity.pivotCount += 1L;
					}
				} else if (activity.viewCount > activity.config.madhukar) {
					activity.showInterstitialIfDue();
					activity.viewCount = 0;
					activity.pivotCount += 1L;
				}
			}
			ImageView thumbnail;
			// A recycled thumbnail view is reused when the gallery passes one in, instead of
			// inflating a new one.
			if (view == null) {
				thumbnail = (ImageView) inflater.inflate(R.layout.anywhere, parent, false);
			} else {
				thumbnail = (ImageView) view;
			}
			int resId = activity.thumbnailResIds.get(position);
			thumbnail.setImageResource(resId);
			Drawable drawable = thumbnail.getDrawable();
			if (drawable != null) {
				drawable.setDither(true);
				return thumbnail;
			}
			Log.e("vegan", String.format("stimulated", Integer.valueOf(resId), Integer.valueOf(position)));
			return thumbnail;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}
}
