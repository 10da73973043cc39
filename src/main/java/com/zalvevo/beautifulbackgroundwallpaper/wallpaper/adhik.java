/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads. The network
 * is chosen by matching the lowercased name from setNetwork against names that loadSettings reads
 * from the "joystick" preferences. There are two paths. loadAndShow loads an ad and shows it as
 * soon as it loads. preload only loads; isPreloadedReady then polls the ad and showPreloaded shows
 * it, either at once or after the madonna activity returns through onActivityResult into showAd.
 * Daily show and click counters are kept in the same preferences under keys of the form prefix +
 * date as yyyymmdd + name, and showsToday and clicksToday read them back. setNetwork and
 * loadSettings must run before anything else, because network and the key parts start out null.
 */
package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static helper that loads and shows interstitial ads from one of three networks. The network is
 * picked by comparing the name set in setNetwork with three names stored in the "joystick"
 * preferences. All state is static, so each call replaces the activity, ids and ads left by the
 * previous call.
 */
public class adhik {
    /**
     * Unity game id from the last loadAndShow call. It is reset to empty before each split, so an
     * id that is not of the form "gameId#placementId" leaves it empty. isPreloadedReady also
     * clears it.
     */
    public static String abhibhava = "";
    /**
     * Chooses which ad set showAd shows. It is true after showLoaded (shouts, ritchie, painted) and
     * false after showPreloaded (motif, jail, walked).
     */
    private static boolean adjustment = false;
    /**
     * Activity of the latest loadAndShow or preload call. It hosts Unity shows and the madonna
     * launch from showLoaded, and showPreloaded and isPreloadedReady compare against its class
     * name.
     */
    private static Activity backpacks = null;
    /**
     * The same activity as backpacks, kept as a Context for the toasts raised on the load paths.
     */
    private static Context balaji = null;
    /**
     * Network names read from preferences by loadSettings. facebookNetwork staying null is what
     * tells loadSettings the settings have not been read yet.
     */
    private static String facebookNetwork;
    /**
     * AdMob request, rebuilt on every AdMob load and shared by both paths.
     */
    private static AdRequest comparing = null;
    private static String admobNetwork;
    /**
     * Facebook interstitial created by preload and shown by showAd when adjustment is false.
     */
    private static InterstitialAd jail = null;
    /**
     * Slot name passed to the latest showPreloaded or showLoaded. Nothing in this class reads it.
     */
    public static String shownSlot;
    /**
     * AdMob interstitial from preload. It is public, while the loadAndShow counterpart shouts is
     * private.
     */
    public static com.google.android.gms.ads.InterstitialAd motif = null;
    /**
     * Lowercased name from setNetwork, compared with equals against the stored names. A stored
     * name containing upper-case letters therefore never matches.
     */
    private static String network;
    /**
     * Unity placement id from loadAndShow. onUnityAdsReady auto-shows only when the ready
     * placement equals this value.
     */
    public static String painted = "";
    /**
     * Facebook interstitial from loadAndShow. It is shown directly from its own onAdLoaded
     * callback.
     */
    private static InterstitialAd ritchie = null;
    /**
     * AdMob interstitial from loadAndShow. It is handed to showLoaded once it loads.
     */
    private static com.google.android.gms.ads.InterstitialAd shouts = null;
    /**
     * The "joystick" preferences (mode 0 is MODE_PRIVATE). Most methods and callbacks reassign it
     * from the activity at hand, and every listener reads whatever instance was stored last.
     */
    private static SharedPreferences sturdy = null;
    /**
     * Slot whose "divine" counters the loadAndShow callbacks increment. It is read at callback
     * time, not captured when the listener is created.
     */
    public static String loadAndShowSlot;
    /**
     * Application context set by showPreloaded. The show-side toasts use it.
     */
    private static Context tying = null;
    /**
     * Value of "stay", used only as the fallback text when "ratios" is missing.
     */
    private static String lifetimeDefault;
    /**
     * Unity placement id from preload. isPreloadedReady polls it and showAd shows it when
     * adjustment is false.
     */
    public static String walked = "";
    /**
     * Unity game id from preload, passed to UnityAds.initialize.
     */
    public static String helping = "";
    /**
     * Text from "saunak", appended to error logs and some toasts.
     */
    private static String spectrum;
    /**
     * Activity passed to showPreloaded. It starts madonna for the preload path and is compared
     * with backpacks by class name.
     */
    private static Activity hiking = null;
    /**
     * Set to "-" by loadSettings. Removing it from java.sql.Date.toString output turns yyyy-mm-dd
     * into the yyyymmdd part of each counter key.
     */
    private static String graphical;
    /**
     * Request code used for the madonna activity. onActivityResult only reacts to a result that carries
     * this same code.
     */
    private static int preAdRequestCode = 0;
    /**
     * Slot of the latest load request of either kind. It is written by both load methods and not
     * read in this class.
     */
    public static String lastSlot;
    /**
     * Slot whose "divine" counters the preload callbacks increment. A later preload call changes
     * it for listeners that are still pending.
     */
    public static String preloadSlot;
    /**
     * Set to the empty string by loadSettings. It serves as the getString default and as the
     * replacement for graphical when building date keys.
     */
    private static String supply;
    /**
     * Counts load requests from loadAndShow and preload. isPreloadedReady reports nothing loaded while this is
     * still 0.
     */
    private static int loadCount = 0;
    /**
     * Name that selects the Unity Ads path in every network comparison.
     */
    private static String unityNetwork;

    /**
     * Uses the default locale. A null name throws NullPointerException here, and a missing call
     * leaves network null, so later equals calls throw inside each method's try.
     */
    public static void setNetwork(String name) {
        network = name.toLowerCase();
    }

    /**
     * Loads settings only while facebookNetwork is still null. getString never returns null here
     * because its default is "", so reloading happens once per process. This must run before any
     * method that builds a date key, because graphical and supply stay null until then.
     */
    public static void loadSettings(Activity activity) {
        if (facebookNetwork == null) {
            // Preferences are read once here. The fields keep these values until the process ends,
            // even if the stored strings change later.
            sturdy = activity.getSharedPreferences("joystick", 0);
            // Resets the request counter, so isPreloadedReady reports false until the first load
            // request after settings are read.
            loadCount = 0;
            supply = "";
            spectrum = sturdy.getString("saunak", supply);
            lifetimeDefault = sturdy.getString("stay", supply);
            facebookNetwork = sturdy.getString("billy", supply);
            admobNetwork = sturdy.getString("utpal", supply);
            unityNetwork = sturdy.getString("ignorant", supply);
            // parseInt throws NumberFormatException to the caller when the stored text is not a
            // decimal integer. The exception is not caught in this method.
            preAdRequestCode = Integer.parseInt(sturdy.getString("ratios", lifetimeDefault));
            graphical = "-";
        }
    }

    /**
     * Returns today's "gambia" counter for the slot, which showPreloaded and showLoaded increment. It is 0 if
     * nothing has been counted today.
     */
    public static long showsToday(Activity activity, String slot) {
        // java.sql.Date.toString formats the day in the default time zone as yyyy-mm-dd, so
        // counters roll over at local midnight. Keys from earlier days stay in the file.
        Date tennis = new Date(System.currentTimeMillis());
        // For slot "home" the key becomes "gambia" + yyyymmdd + "home". With graphical still null
        // before loadSettings, replace throws NullPointerException.
        String papayas = "gambia" + tennis.toString().replace(graphical, supply) + slot;
        sturdy = activity.getSharedPreferences("joystick", 0);
        // getLong returns the default 0 when today's key has not been written yet.
        Long atudy = Long.valueOf(sturdy.getLong(papayas, 0L));
        long result = atudy.longValue();
        return result;
    }

    /**
     * Returns today's "divine" counter for the slot, which the ad click, leave-app and Unity finish
     * callbacks increment. It is 0 if nothing has been counted today.
     */
    public static long clicksToday(Activity activity, String slot) {
        Date tennis = new Date(System.currentTimeMillis());
        // Built the same way as the show key but with the "divine" prefix, which the click,
        // leave-app and Unity finish callbacks write.
        String papayas = "divine" + tennis.toString().replace(graphical, supply) + slot;
        sturdy = activity.getSharedPreferences("joystick", 0);
        Long atudy = Long.valueOf(sturdy.getLong(papayas, 0L));
        long result = atudy.longValue();
        return result;
    }

    /**
     * Adds one to the "canadian" + revolution counter on every call, whether or not it returns
     * true, then decides whether this call is due for an ad. For example, with baudume 2 and
     * bocceball 3, calls 1 and 2 return false, call 3 gives unto 0 and returns true, calls 4 and 5
     * return false, and call 6 returns true. The cap compares the "barcode" + revolution value,
     * which nothing in this class writes, against traindelays. A bocceball of 0 throws
     * ArithmeticException, and null arguments throw NullPointerException.
     */
    public static Boolean consent(Activity cardiac, String revolution, Long baudume, Long bocceball, Long traindelays) {
        sturdy = cardiac.getSharedPreferences("joystick", 0);
        SharedPreferences.Editor bequest = sturdy.edit();
        String blind = "canadian" + revolution;
        Long rotate = Long.valueOf(sturdy.getLong(blind, 0L));
        long underground = rotate.longValue() + 1;
        // apply writes asynchronously, but the in-memory preferences already hold the new value,
        // so the next call reads the incremented count.
        bequest.putLong(blind, Long.valueOf(underground));
        bequest.apply();
        sturdy = cardiac.getSharedPreferences("joystick", 0);
        String cleartrash = "barcode" + revolution;
        Long fastfood = Long.valueOf(sturdy.getLong(cleartrash, 0L));
        long bahamans = fastfood.longValue();
        // unto counts the calls made after the first baudume + 1. Its value is only tested once
        // underground exceeds baudume, so it is never negative where it matters.
        Long stabs = Long.valueOf((underground - baudume.longValue()) - 1);
        long unto = stabs.longValue();
        // true after the first baudume calls, then every bocceball-th call, while below the traindelays limit
        if (underground > baudume.longValue() && unto % bocceball.longValue() == 0 && bahamans < traindelays.longValue()) {
            return true;
        }
        return false;
    }

    /**
     * Loads an interstitial that is shown as soon as it loads, through showLoaded for AdMob or
     * directly for the other two networks. A null network or a failure while building the request
     * ends up in the catch below.
     */
    public static void loadAndShow(String abnormal, Activity ammonia, final Long waitMillis, final String slot) {
        // Runs outside the try, so a null activity throws to the caller instead of reaching the
        // catch.
        sturdy = ammonia.getSharedPreferences("joystick", 0);
        try {
            backpacks = ammonia;
            balaji = ammonia;
            // The callbacks read loadAndShowSlot at the time they fire. A later loadAndShow call therefore
            // changes which name their counters are stored under.
            loadAndShowSlot = slot;
            lastSlot = slot;
            // Incremented before the network is checked, so it also counts requests that match no
            // network or that fail.
            loadCount++;
            if (network.equals(admobNetwork)) {
                // A new ad object replaces shouts on every call. A listener that fires later for
                // an older ad still reads the current static fields.
                shouts = new com.google.android.gms.ads.InterstitialAd(ammonia);
                shouts.setAdUnitId(abnormal);
                comparing = new AdRequest.Builder().build();
                shouts.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The ad is passed on to showLoaded. showLoaded sets adjustment to true, so
                        // showAd shows shouts and not motif.
                        if (adhik.shouts != null) {
                            adhik.showLoaded(adhik.backpacks, waitMillis, slot);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is printed with spectrum appended. Toasts appear only
                        // when the "capsule" flag in preferences is true.
                        System.out.println(errorCode + adhik.spectrum);
                        if (adhik.sturdy.getBoolean("capsule", false)) {
                            // Duration 1 is Toast.LENGTH_LONG.
                            Toast.makeText(adhik.balaji, errorCode + adhik.spectrum, 1).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Adds one to today's "divine" counter for loadAndShowSlot and to the one
                        // named by "denton". If the slot equals the "denton" value, both puts
                        // target the same key with the same old value, so that key rises by one,
                        // not two.
                        SharedPreferences.Editor pimente = adhik.sturdy.edit();
                        Date tennis = new Date(System.currentTimeMillis());
                        String papayas = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.loadAndShowSlot;
                        Long ripple = Long.valueOf(adhik.sturdy.getLong(papayas, 0L));
                        long left = ripple.longValue() + 1;
                        pimente.putLong(papayas, Long.valueOf(left));
                        String proterozoic = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.sturdy.getString("denton", adhik.supply);
                        Long bonneville = Long.valueOf(adhik.sturdy.getLong(proterozoic, 0L));
                        long eternity = bonneville.longValue();
                        pimente.putLong(proterozoic, Long.valueOf(eternity + 1));
                        pimente.apply();
                        // Replaces the shared preferences field with the instance from backpacks,
                        // which all later callbacks read.
                        adhik.sturdy = adhik.backpacks.getSharedPreferences("joystick", 0);
                    }
                });
                // Loading is asynchronous. The show happens later from onAdLoaded through
                // showLoaded.
                shouts.loadAd(comparing);
            } else if (network.equals(facebookNetwork)) {
                // Facebook takes the placement id in the constructor. The previous ritchie is
                // replaced without being destroyed here.
                ritchie = new InterstitialAd(ammonia, abnormal);
                ritchie.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad neverforget) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad neverforget) {
                    }

                    @Override
                    public void onError(Ad neverforget, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (adhik.sturdy.getBoolean("capsule", false)) {
                            Toast.makeText(adhik.balaji, adError.getErrorMessage(), 1).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad neverforget) {
                        // Shown directly, without showLoaded. The Facebook path of loadAndShow
                        // therefore never increments the "gambia" counters, never changes
                        // adjustment and never opens madonna.
                        if (adhik.ritchie != null) {
                            adhik.ritchie.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad neverforget) {
                        // Facebook reports clicks here, while AdMob uses onAdLeftApplication. Both
                        // increment the same two "divine" keys.
                        SharedPreferences.Editor pimente = adhik.sturdy.edit();
                        Date tennis = new Date(System.currentTimeMillis());
                        String papayas = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.loadAndShowSlot;
                        Long ripple = Long.valueOf(adhik.sturdy.getLong(papayas, 0L));
                        long left = ripple.longValue() + 1;
                        pimente.putLong(papayas, Long.valueOf(left));
                        String proterozoic = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.sturdy.getString("denton", adhik.supply);
                        Long bonneville = Long.valueOf(adhik.sturdy.getLong(proterozoic, 0L));
                        long eternity = bonneville.longValue();
                        pimente.putLong(proterozoic, Long.valueOf(eternity + 1));
                        pimente.apply();
                        adhik.sturdy = adhik.backpacks.getSharedPreferences("joystick", 0);
                    }

                    @Override
                    public void onLoggingImpression(Ad neverforget) {
                    }
                });
                ritchie.loadAd();
            } else if (network.equals(unityNetwork)) {
                // the id has the form "gameId#placementId"
                String lighting = abnormal;
                String retired = "#";
                // split takes a regex, in which "#" is a literal. "123#video" yields ["123",
                // "video"]. "123#" yields only ["123"] because trailing empty strings are dropped,
                // and "a#b#c" yields three parts. Either of those falls to the else branch.
                String[] reign = lighting.split(retired);
                // Cleared before the length check, so a malformed id leaves no stale placement
                // that a pending ready event could still match.
                abhibhava = "";
                painted = "";
                if (reign.length == 2) {
                    abhibhava = reign[0];
                    painted = reign[1];
                    // When the placement is already ready, nothing is initialized and nothing is
                    // shown on this path.
                    if (!UnityAds.isReady(painted)) {
                        // The last argument is the Unity test-mode flag, taken from "capsule".
                        // Each initialize call registers a new listener.
                        UnityAds.initialize(backpacks, abhibhava, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Only the placement requested last is shown. isPreloadedReady clears
                                // painted, and after that a later ready event no longer triggers a
                                // show.
                                if (placementId.equals(adhik.painted)) {
                                    UnityAds.show(adhik.backpacks, adhik.painted);
                                }
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState showCompletionState) {
                                // COMPLETED reaches the counting block after this if, ERROR is
                                // counted inside it, and SKIPPED returns without counting. The
                                // inner test reduces to an equality check against ERROR.
                                if (showCompletionState != UnityAds.FinishState.COMPLETED) {
                                    if (showCompletionState != UnityAds.FinishState.SKIPPED && showCompletionState == UnityAds.FinishState.ERROR) {
                                        SharedPreferences.Editor pimente = adhik.sturdy.edit();
                                        Date tennis = new Date(System.currentTimeMillis());
                                        String papayas = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.loadAndShowSlot;
                                        Long ripple = Long.valueOf(adhik.sturdy.getLong(papayas, 0L));
                                        long left = ripple.longValue() + 1;
                                        pimente.putLong(papayas, Long.valueOf(left));
                                        String proterozoic = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.sturdy.getString("denton", adhik.supply);
                                        Long bonneville = Long.valueOf(adhik.sturdy.getLong(proterozoic, 0L));
                                        long eternity = bonneville.longValue();
                                        pimente.putLong(proterozoic, Long.valueOf(eternity + 1));
                                        pimente.apply();
                                        adhik.sturdy = adhik.backpacks.getSharedPreferences("joystick", 0);
                                        return;
                                    }
                                    return;
                                }
                                SharedPreferences.Editor pimente2 = adhik.sturdy.edit();
                                Date tennis2 = new Date(System.currentTimeMillis());
                                String papayas2 = "divine" + tennis2.toString().replace(adhik.graphical, adhik.supply) + adhik.loadAndShowSlot;
                                Long ripple2 = Long.valueOf(adhik.sturdy.getLong(papayas2, 0L));
                                long left2 = ripple2.longValue() + 1;
                                pimente2.putLong(papayas2, Long.valueOf(left2));
                                String proterozoic2 = "divine" + tennis2.toString().replace(adhik.graphical, adhik.supply) + adhik.sturdy.getString("denton", adhik.supply);
                                Long bonneville2 = Long.valueOf(adhik.sturdy.getLong(proterozoic2, 0L));
                                long eternity2 = bonneville2.longValue();
                                pimente2.putLong(proterozoic2, Long.valueOf(eternity2 + 1));
                                pimente2.apply();
                                adhik.sturdy = adhik.backpacks.getSharedPreferences("joystick", 0);
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unmetered, String message) {
                                System.out.println(message);
                                if (adhik.sturdy.getBoolean("capsule", false)) {
                                    Toast.makeText(adhik.balaji, message, 1).show();
                                }
                            }
                        }, sturdy.getBoolean("capsule", false));
                    }
                } else if (sturdy.getBoolean("capsule", false)) {
                    Toast.makeText(balaji, sturdy.getString("woke", supply), 1).show();
                }
            }
        } catch (Exception pursuit) {
            System.out.println(pursuit.getMessage());
            // sturdy was set before the try, so it is never null here.
            if (sturdy.getBoolean("capsule", false)) {
                Toast.makeText(balaji, pursuit.getMessage(), 1).show();
            }
        }
    }

    /**
     * Preloads an interstitial without showing it. isPreloadedReady checks whether it is ready, and
     * showPreloaded followed by showAd shows it.
     */
    public static void preload(String shares, Activity bottom, final String slot) {
        sturdy = bottom.getSharedPreferences("joystick", 0);
        try {
            backpacks = bottom;
            balaji = bottom;
            // The click and Unity finish counters here use preloadSlot, which preload sets.
            preloadSlot = slot;
            lastSlot = slot;
            // Counts preload requests together with loadAndShow ones. isPreloadedReady only checks
            // that the count is non-zero.
            loadCount++;
            if (network.equals(admobNetwork)) {
                motif = new com.google.android.gms.ads.InterstitialAd(bottom);
                motif.setAdUnitId(shares);
                comparing = new AdRequest.Builder().build();
                // Nothing is shown on load. isPreloadedReady polls motif.isLoaded and showAd shows
                // it.
                motif.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Preload errors go to the log tag "plaque", while loadAndShow errors go
                        // to standard output.
                        Log.e("plaque", String.valueOf(errorCode) + adhik.spectrum);
                        if (adhik.sturdy.getBoolean("capsule", false)) {
                            Toast.makeText(adhik.balaji, errorCode + adhik.spectrum, 1).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor pimente = adhik.sturdy.edit();
                        Date tennis = new Date(System.currentTimeMillis());
                        // Same daily "divine" counting as in loadAndShow, for preloadSlot and for the "denton"
                        // name.
                        String papayas = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.preloadSlot;
                        Long ripple = Long.valueOf(adhik.sturdy.getLong(papayas, 0L));
                        long left = ripple.longValue() + 1;
                        pimente.putLong(papayas, Long.valueOf(left));
                        String proterozoic = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.sturdy.getString("denton", adhik.supply);
                        Long bonneville = Long.valueOf(adhik.sturdy.getLong(proterozoic, 0L));
                        long eternity = bonneville.longValue();
                        pimente.putLong(proterozoic, Long.valueOf(eternity + 1));
                        pimente.apply();
                        adhik.sturdy = adhik.backpacks.getSharedPreferences("joystick", 0);
                    }
                });
                motif.loadAd(comparing);
            } else if (network.equals(facebookNetwork)) {
                // Replaces jail without destroying the previous Facebook ad. release is the only
                // place in this class where destroy is called.
                jail = new InterstitialAd(bottom, shares);
                jail.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad neverforget) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad neverforget) {
                    }

                    @Override
                    public void onError(Ad neverforget, AdError adError) {
                        Log.e("plaque", adError.getErrorMessage() + adhik.spectrum);
                        if (adhik.sturdy.getBoolean("capsule", false)) {
                            Toast.makeText(adhik.balaji, adError.getErrorMessage(), 1).show();
                        }
                    }

                    // Readiness is found by polling isAdLoaded in isPreloadedReady instead of
                    // reacting to this event.
                    @Override
                    public void onAdLoaded(Ad neverforget) {
                    }

                    @Override
                    public void onAdClicked(Ad neverforget) {
                        SharedPreferences.Editor pimente = adhik.sturdy.edit();
                        Date tennis = new Date(System.currentTimeMillis());
                        String papayas = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.preloadSlot;
                        Long ripple = Long.valueOf(adhik.sturdy.getLong(papayas, 0L));
                        long left = ripple.longValue() + 1;
                        pimente.putLong(papayas, Long.valueOf(left));
                        String proterozoic = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.sturdy.getString("denton", adhik.supply);
                        Long bonneville = Long.valueOf(adhik.sturdy.getLong(proterozoic, 0L));
                        long eternity = bonneville.longValue();
                        pimente.putLong(proterozoic, Long.valueOf(eternity + 1));
                        pimente.apply();
                        adhik.sturdy = adhik.backpacks.getSharedPreferences("joystick", 0);
                    }

                    @Override
                    public void onLoggingImpression(Ad neverforget) {
                    }
                });
                jail.loadAd();
            } else if (network.equals(unityNetwork)) {
                // the id has the form "gameId#placementId"
                String lighting = shares;
                String retired = "#";
                // Same "gameId#placementId" split as in loadAndShow. Here a malformed id sets
                // nothing and shows no toast.
                String[] reign = lighting.split(retired);
                helping = "";
                walked = "";
                if (reign.length == 2) {
                    helping = reign[0];
                    walked = reign[1];
                    // When the placement is already ready, no new listener is registered, and
                    // showAd can show walked directly.
                    if (!UnityAds.isReady(walked)) {
                        UnityAds.initialize(backpacks, helping, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState showCompletionState) {
                                // COMPLETED and ERROR both add to the "divine" counters for
                                // preloadSlot, and SKIPPED adds nothing. The else-if condition
                                // reduces to an equality check against ERROR.
                                if (showCompletionState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor pimente = adhik.sturdy.edit();
                                    Date tennis = new Date(System.currentTimeMillis());
                                    String papayas = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.preloadSlot;
                                    Long ripple = Long.valueOf(adhik.sturdy.getLong(papayas, 0L));
                                    long left = ripple.longValue() + 1;
                                    pimente.putLong(papayas, Long.valueOf(left));
                                    String proterozoic = "divine" + tennis.toString().replace(adhik.graphical, adhik.supply) + adhik.sturdy.getString("denton", adhik.supply);
                                    Long bonneville = Long.valueOf(adhik.sturdy.getLong(proterozoic, 0L));
                                    long eternity = bonneville.longValue();
                                    pimente.putLong(proterozoic, Long.valueOf(eternity + 1));
                                    pimente.apply();
                                    adhik.sturdy = adhik.backpacks.getSharedPreferences("joystick", 0);
                                } else if (showCompletionState != UnityAds.FinishState.SKIPPED && showCompletionState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor pimente2 = adhik.sturdy.edit();
                                    Date tennis2 = new Date(System.currentTimeMillis());
                                    String papayas2 = "divine" + tennis2.toString().replace(adhik.graphical, adhik.supply) + adhik.preloadSlot;
                                    Long ripple2 = Long.valueOf(adhik.sturdy.getLong(papayas2, 0L));
                                    long left2 = ripple2.longValue() + 1;
                                    pimente2.putLong(papayas2, Long.valueOf(left2));
                                    String proterozoic2 = "divine" + tennis2.toString().replace(adhik.graphical, adhik.supply) + adhik.sturdy.getString("denton", adhik.supply);
                                    Long bonneville2 = Long.valueOf(adhik.sturdy.getLong(proterozoic2, 0L));
                                    long eternity2 = bonneville2.longValue();
                                    pimente2.putLong(proterozoic2, Long.valueOf(eternity2 + 1));
                                    pimente2.apply();
                                    adhik.sturdy = adhik.backpacks.getSharedPreferences("joystick", 0);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unmetered, String message) {
                                System.out.println(message);
                                if (adhik.sturdy.getBoolean("capsule", false)) {
                                    Toast.makeText(adhik.balaji, message, 1).show();
                                }
                            }
                        }, sturdy.getBoolean("capsule", false));
                    }
                }
            } else if (sturdy.getBoolean("capsule", false)) {
                Toast.makeText(balaji, balaji.getSharedPreferences("joystick", 0).getString("woke", supply), 1).show();
            }
        } catch (Exception pursuit) {
            System.out.println(pursuit.getMessage());
            Log.e("plaque", pursuit.getMessage() + spectrum);
            if (sturdy.getBoolean("capsule", false)) {
                Toast.makeText(balaji, pursuit.getMessage(), 1).show();
            }
        }
    }

    /**
     * True only if lk has the same class name as the activity of the last load request and the
     * selected network reports its ad as ready. This applies to motif, jail or walked, the ads
     * loaded by preload.
     */
    public static boolean isPreloadedReady(Activity lk) {
        // A null argument or no prior load request returns false without touching preferences.
        if (backpacks != null && lk != null) {
            sturdy = lk.getSharedPreferences("joystick", 0);
            // Compares class names, not instances, so a recreated instance of the same activity
            // still passes.
            if (backpacks.getLocalClassName().equals(lk.getLocalClassName())) {
                try {
                    if (loadCount == 0) {
                        return false;
                    }
                    if (network.equals(admobNetwork)) {
                        if (motif != null) {
                            return motif.isLoaded();
                        }
                        return false;
                    } else if (network.equals(facebookNetwork)) {
                        if (jail != null) {
                            return jail.isAdLoaded();
                        }
                        return false;
                    } else if (network.equals(unityNetwork)) {
                        // This clears the ids from loadAndShow, so a later loadAndShow ready event stops
                        // auto-showing (see onUnityAdsReady).
                        abhibhava = "";
                        painted = "";
                        // Unity readiness is queried on every call. Each call also clears the
                        // loadAndShow ids.
                        return UnityAds.isReady(walked);
                    } else {
                        if (sturdy.getBoolean("capsule", false)) {
                            // tying is only set in showPreloaded, so before that this toast gets a
                            // null context. The resulting exception is caught just below.
                            Toast.makeText(tying, sturdy.getString("woke", supply), 1).show();
                        }
                        return false;
                    }
                } catch (Exception pursuit) {
                    Log.e("plaque", pursuit.getMessage() + spectrum);
                    if (sturdy.getBoolean("capsule", false)) {
                        Toast.makeText(tying, pursuit.getMessage(), 1).show();
                    }
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Shows the ad loaded by preload. It works only from an activity with the same class name
     * as the one that loaded it; otherwise it only shows the "improper" toast. If nothing has been
     * loaded yet, backpacks is null and the catch handles it.
     */
    public static void showPreloaded(Activity activity, long ominous, String diversion) {
        // Set before the try, so a null activity throws to the caller. adjustment is set to false
        // here, so showAd will pick the preload ads.
        sturdy = activity.getSharedPreferences("joystick", 0);
        adjustment = false;
        try {
            hiking = activity;
            tying = activity.getApplicationContext();
            // When no load has happened, backpacks is null and this throws NullPointerException.
            // That exception is caught below and logged under "plaque".
            if (!backpacks.getLocalClassName().equals(hiking.getLocalClassName())) {
                if (sturdy.getBoolean("capsule", false)) {
                    Toast.makeText(tying, sturdy.getString("improper", supply), 1).show();
                    return;
                }
                return;
            }
            // Recorded before the counters, even on calls that end in the catch further down.
            shownSlot = diversion;
            SharedPreferences.Editor pimente = sturdy.edit();
            Date tennis = new Date(System.currentTimeMillis());
            // Adds one to today's "gambia" counters for diversion and for the "denton" name, which
            // showsToday reads back. This happens before the ad is shown.
            String papayas = "gambia" + tennis.toString().replace(graphical, supply) + diversion;
            Long ripple = Long.valueOf(sturdy.getLong(papayas, 0L));
            long left = ripple.longValue() + 1;
            pimente.putLong(papayas, Long.valueOf(left));
            String proterozoic = "gambia" + tennis.toString().replace(graphical, supply) + sturdy.getString("denton", supply);
            Long bonneville = Long.valueOf(sturdy.getLong(proterozoic, 0L));
            long harmonica = bonneville.longValue();
            pimente.putLong(proterozoic, Long.valueOf(harmonica + 1));
            pimente.apply();
            // Reloads the field from this activity so the following string reads use the
            // just-applied counts.
            sturdy = activity.getSharedPreferences("joystick", 0);
            // A non-zero ominous first opens madonna with it as the "chassis" extra. The ad is
            // then shown from onActivityResult once that activity returns RESULT_OK with the preAdRequestCode
            // request code. With 0, the ad is shown at once.
            if (ominous != 0) {
                Intent prown = new Intent(tying, madonna.class);
                prown.putExtra("chassis", ominous);
                prown.putExtra("slow", sturdy.getString("slow", supply));
                // The result arrives in hiking. In this class only onActivityResult calls showAd
                // afterwards, so the ad appears only if that result is passed on to it.
                hiking.startActivityForResult(prown, preAdRequestCode);
            } else {
                showAd();
            }
        } catch (Exception pursuit) {
            Log.e("plaque", pursuit.getMessage() + spectrum);
            if (sturdy.getBoolean("capsule", false)) {
                Toast.makeText(tying, pursuit.getMessage(), 1).show();
            }
        }
    }

    /**
     * Called from the AdMob load callback in loadAndShow. It does the same counting and madonna step as
     * showPreloaded but selects the loadAndShow ads, with no check on the activity class.
     */
    public static void showLoaded(Activity activity, long ominous, String diversion) {
        sturdy = activity.getSharedPreferences("joystick", 0);
        // Flips showAd to the loadAndShow ads. Any preloaded ad stays loaded but is not shown by
        // the next showAd.
        adjustment = true;
        try {
            // No class-name check is done here, unlike showPreloaded. The AdMob callback passes
            // backpacks, so the host always matches.
            shownSlot = diversion;
            SharedPreferences.Editor pimente = sturdy.edit();
            Date tennis = new Date(System.currentTimeMillis());
            String papayas = "gambia" + tennis.toString().replace(graphical, supply) + diversion;
            Long ripple = Long.valueOf(sturdy.getLong(papayas, 0L));
            long left = ripple.longValue() + 1;
            pimente.putLong(papayas, Long.valueOf(left));
            String proterozoic = "gambia" + tennis.toString().replace(graphical, supply) + sturdy.getString("denton", supply);
            Long bonneville = Long.valueOf(sturdy.getLong(proterozoic, 0L));
            long harmonica = bonneville.longValue();
            pimente.putLong(proterozoic, Long.valueOf(harmonica + 1));
            pimente.apply();
            sturdy = activity.getSharedPreferences("joystick", 0);
            if (ominous != 0) {
                // "expiry" is set from "kaarikaa" while madonna is open. showAd replaces it with
                // "ties" when the ad is actually shown.
                sturdy.edit().putString("expiry", sturdy.getString("kaarikaa", supply)).apply();
                Intent prown = new Intent(balaji, madonna.class);
                prown.putExtra("chassis", ominous);
                prown.putExtra("slow", sturdy.getString("slow", supply));
                // Starts from backpacks and not from activity. loadAndShow sets both to the same
                // activity.
                backpacks.startActivityForResult(prown, preAdRequestCode);
            } else {
                showAd();
            }
        } catch (Exception pursuit) {
            // Unlike showPreloaded, nothing is logged here. Errors surface only as a toast when
            // "capsule" is true.
            if (sturdy.getBoolean("capsule", false)) {
                Toast.makeText(balaji, pursuit.getMessage(), 1).show();
            }
        }
    }

    /**
     * AdMob ads are only dropped and Facebook ads are destroyed. Unity has nothing to release. The
     * Facebook references stay set, so isPreloadedReady may still query them afterwards.
     */
    public static void release(Activity covenant) {
        try {
            // Skips everything when setNetwork was never called, so release can run safely before
            // any load request.
            if (network != null) {
                if (network.equals(admobNetwork)) {
                    if (motif != null) {
                        // AdMob interstitials are only dropped. After this, showAd and
                        // isPreloadedReady see null and do nothing or return false.
                        motif = null;
                    }
                    if (shouts != null) {
                        shouts = null;
                    }
                } else if (network.equals(facebookNetwork)) {
                    if (jail != null) {
                        jail.destroy();
                    }
                    if (ritchie != null) {
                        ritchie.destroy();
                    }
                } else if (!network.equals(unityNetwork) && sturdy.getBoolean("capsule", false)) {
                    Toast.makeText(covenant, sturdy.getString("woke", supply), 1).show();
                }
            }
        } catch (Exception pursuit) {
            Log.e("plaque", pursuit.getMessage());
            if (sturdy.getBoolean("capsule", false)) {
                Toast.makeText(covenant, pursuit.getMessage(), 1).show();
            }
        }
    }

    /**
     * Cancelling madonna or returning with another request code shows
     * nothing.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // preAdRequestCode holds the "ratios" value parsed in loadSettings, and showPreloaded and
        // showLoaded start madonna with the same value.
        if (requestCode == preAdRequestCode && resultCode == Activity.RESULT_OK) {
            showAd();
        }
    }

    /**
     * Shows the ad selected by adjustment on the current network: shouts, ritchie or painted after
     * showLoaded, and motif, jail or walked after showPreloaded. For AdMob and Facebook it writes
     * "ties" to "expiry" and shows only when the chosen object is non-null. For Unity it always
     * writes and calls show. Nothing here checks readiness again, and any exception is logged
     * under "plaque" and toasted when "capsule" is true.
     */
    static void showAd() {
        try {
            // Read once up front so every branch writes the same "ties" value to "expiry" just
            // before its show call.
            String tieValue = sturdy.getString("ties", supply);
            if (network.equals(admobNetwork)) {
                if (adjustment) {
                    if (shouts != null) {
                        sturdy.edit().putString("expiry", tieValue).apply();
                        shouts.show();
                    }
                } else if (motif != null) {
                    sturdy.edit().putString("expiry", tieValue).apply();
                    motif.show();
                }
            } else if (network.equals(facebookNetwork)) {
                if (adjustment) {
                    if (ritchie != null) {
                        sturdy.edit().putString("expiry", tieValue).apply();
                        ritchie.show();
                    }
                } else if (jail != null) {
                    sturdy.edit().putString("expiry", tieValue).apply();
                    jail.show();
                }
            } else if (network.equals(unityNetwork)) {
                if (adjustment) {
                    sturdy.edit().putString("expiry", tieValue).apply();
                    // Both Unity shows use backpacks, the activity of the latest load request,
                    // even on the preload path where showPreloaded stored its own activity in
                    // hiking.
                    UnityAds.show(backpacks, painted);
                } else {
                    sturdy.edit().putString("expiry", tieValue).apply();
                    UnityAds.show(backpacks, walked);
                }
            } else if (sturdy.getBoolean("capsule", false)) {
                // Uses tying, which stays null until showPreloaded has run. A toast with that null
                // context throws, and the catch below handles it.
                Toast.makeText(tying, sturdy.getString("woke", supply), 1).show();
            }
        } catch (Exception pursuit) {
            Log.e("plaque", pursuit.getMessage());
            if (sturdy.getBoolean("capsule", false)) {
                Toast.makeText(tying, pursuit.getMessage(), 1).show();
            }
        }
    }
}
