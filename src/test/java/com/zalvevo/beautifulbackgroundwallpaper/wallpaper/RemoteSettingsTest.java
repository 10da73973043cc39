/*
 * Covers how launch reconciles the stored config with the remote record. The stored config is Gson
 * JSON under "earnest", with its version under "columns". A first launch stores and uploads the
 * defaults at version 100, and an equal remote version keeps the stored config. Any other version
 * replaces it, while version 999 or no network keep it only when its version is at least 100. The
 * effects are read from "capsule", which clinical "debug" turns on.
 */
package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Settings sync: the stored config and the remote record. */
public class RemoteSettingsTest extends AppTest {
    /** A stored config, as an earlier launch left it; clinical "debug" turns on capsule when applied. */
    private static void stored(long version) {
        // A debug config lets each test tell an applied stored config from the remote one through
        // "capsule".
        sodium config = config("", "");
        config.clinical = "debug";
        prefs().edit().putString("earnest", new Gson().toJson(config)).putLong("columns", version).apply();
    }

    private static sodium storedConfig() {
        return new Gson().fromJson(prefs().getString("earnest", ""), sodium.class);
    }

    @Test
    public void firstLaunchSavesTheDefaultsAndUploadsThem() {
        launch();
        // 100 is the packaged default version, and the uploaded record carries the same version
        // and defaults.
        assertEquals(100L, prefs().getLong("columns", 0L));
        assertEquals("release", storedConfig().clinical);
        priorities uploaded = readRemote();
        assertEquals(100L, uploaded.sassy);
        assertEquals("release", uploaded.intense.clinical);
        assertEquals(10L, uploaded.intense.freddie);
    }

    @Test
    public void anEqualRemoteVersionAppliesTheStoredConfig() {
        stored(100L);
        remote(config("", ""), 100L);
        launch();
        assertTrue(prefs().getBoolean("capsule", false));
        assertEquals("debug", storedConfig().clinical);
    }

    @Test
    public void anotherRemoteVersionReplacesTheStoredConfigAndIsApplied() {
        stored(100L);
        sodium config = config("", "");
        config.clinical = "other";
        config.valentine = 0;
        // Version 5 differs from the stored 100, so the remote config replaces it even though its
        // number is lower.
        remote(config, 5L);
        launch();
        assertEquals(5L, prefs().getLong("columns", 0L));
        assertEquals("other", storedConfig().clinical);
        assertFalse(prefs().getBoolean("capsule", false));
        // The draw is at least 1, above a valentine of 0, so "cows" is cleared.
        assertFalse(prefs().getBoolean("cows", true));
    }

    @Test
    public void remote999KeepsTheStoredConfigOnlyFromTheDefaultVersionUp() {
        stored(100L);
        remote(config("", ""), 999L);
        launch();
        assertTrue(prefs().getBoolean("capsule", false));
        assertEquals(100L, prefs().getLong("columns", 0L));

        // With the stored version 5 below 100, the same 999 record now replaces it.
        stored(5L);
        launch();
        assertEquals(999L, prefs().getLong("columns", 0L));
        assertEquals("release", storedConfig().clinical);
    }

    @Test
    public void withoutNetworkOnlyAStoredConfigFromTheDefaultVersionUpIsApplied() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, a stored config at version 5 is not applied, while one at
        // version 100 is.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        remote(config("", ""), 5L);
        stored(5L);
        launch();
        assertFalse(prefs().getBoolean("capsule", false));

        stored(100L);
        launch();
        assertTrue(prefs().getBoolean("capsule", false));
        assertEquals("debug", storedConfig().clinical);
    }
}
