/*
 * Tests the result screen pallet that Set opens from the gallery, and the fresh gallery lookup
 * that it can open. Each test goes through afterSet, so the screen gets the real intent from a Set
 * click and a config published under a new remote version. Preferences steer what it shows:
 * "ekambar" counts rate taps and switches the rating panel off, and "vibrant" counts offer
 * layouts. "expiry" tells the screen on resume whether a return is one it expects.
 */
package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

/** The result screen pallet and lookup. */
public class ResultScreenTest extends AppTest {
    static final String PACKAGE = "com.zalvevo.beautifulbackgroundwallpaper.wallpaper";

    /** The result screen as the gallery's Set opens it, with the config of a new remote version. */
    private ActivityController<pallet> afterSet(sodium config) {
        // The new version makes the launch take this config, so the screen reads changed fields
        // such as puppies32, mannith and nissan.
        remoteNext(config);
        abhivira gallery = launch();
        gallery.findViewById(R.id.tsunami).performClick();
        // The screen is built from the exact intent that the Set click started.
        return Robolectric.buildActivity(pallet.class, nextStarted(gallery)).setup();
    }

    private static String text(pallet screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTitleMessageAndOnAFirstRunTheRatingPanel() {
        pallet screen = afterSet(config("", "")).get();
        assertEquals("Done", text(screen, R.id.domino));
        assertEquals("The wallpaper is set.", text(screen, R.id.bloody));
        assertEquals("Enjoying the wallpapers? Rate us!", text(screen, R.id.darts));
        // faiz is the rating panel; it shows while "ekambar" is still 0.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.faiz).getVisibility());
        assertEquals("Rate", text(screen, R.id.strings));
        assertEquals("Continue", text(screen, R.id.james));
    }

    @Test
    public void onceRatedShowsTheThanksTextInstead() {
        // A rate count of 1 marks the app as rated, so the thanks text replaces the prompt and the
        // panel is gone.
        prefs().edit().putLong("ekambar", 1L).apply();
        pallet screen = afterSet(config("", "")).get();
        assertEquals("Thank you!", text(screen, R.id.darts));
        assertEquals(View.GONE, screen.findViewById(R.id.faiz).getVisibility());
    }

    @Test
    public void theOfferLayoutHidesTheSecondButtonCentresTheFirstAndCountsItself() {
        sodium config = config("", "");
        // mannith 0 with liability "promo" gives the offer layout. It keeps one button, moves it
        // from the right edge to the centre and adds 1 to "vibrant".
        config.mannith = 0;
        config.liability = "promo";
        pallet screen = afterSet(config).get();
        assertEquals(View.GONE, screen.findViewById(R.id.james).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.strings).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1L, prefs().getLong("vibrant", 0L));
    }

    @Test
    public void rateOpensTheStorePageInTheStoreAppElseTheWebAddressAndCountsIt() {
        pallet screen = afterSet(config("", "")).get();
        screen.findViewById(R.id.strings).performClick();
        // With no app registered for market: links, Rate falls back to the web store address and
        // still adds 1 to "ekambar".
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, nextStarted(screen).getDataString());
        assertEquals(1L, prefs().getLong("ekambar", 0L));

        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Details");
        // Registering the store app with a market-scheme filter makes Rate open the market:
        // address directly in that component.
        packages.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("market");
        packages.addIntentFilterForActivity(store, filter);
        // Resetting the count lets the new screen offer rating again.
        prefs().edit().putLong("ekambar", 0L).apply();
        screen = afterSet(config("", "")).get();
        screen.findViewById(R.id.strings).performClick();
        Intent opened = nextStarted(screen);
        assertEquals(store, opened.getComponent());
        assertEquals("market://details?id=" + PACKAGE, opened.getDataString());
    }

    @Test
    public void theOfferOpensThePromotionLinkWithTheConfiguredFlags() {
        prefs().edit().putLong("ekambar", 1L).apply();
        sodium config = config("", "");
        // With the app already rated and nissan "Always", the primary button opens the offer. That
        // is a market search for the config's exhibit text, started as a new task, with "expiry"
        // set to "offer" for the return.
        config.nissan = "Always";
        pallet screen = afterSet(config).get();
        screen.findViewById(R.id.strings).performClick();
        Intent opened = nextStarted(screen);
        assertEquals("market://search?q=wallpaper", opened.getDataString());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("offer", prefs().getString("expiry", ""));
    }

    @Test
    public void otherwiseThePrimaryButtonOpensLookupAFreshGallery() {
        prefs().edit().putLong("ekambar", 1L).apply();
        pallet screen = afterSet(config("", "")).get();
        screen.findViewById(R.id.strings).performClick();
        Intent opened = nextStarted(screen);
        // With no rating and no offer due, the button opens lookup, which builds the same
        // three-wallpaper gallery as abhivira.
        assertEquals(lookup.class.getName(), opened.getComponent().getClassName());
        lookup gallery = Robolectric.buildActivity(lookup.class, opened).setup().get();
        assertEquals(3, ((Gallery) gallery.findViewById(R.id.mere)).getAdapter().getCount());
    }

    @Test
    public void theSecondButtonShowsThePreloadedAdElseCloses() {
        sodium config = config("", "");
        // With a loaded puppies32 ad, the second button shows it and the screen stays open; with
        // an empty slot it finishes.
        config.puppies32 = "admob,unit-32,3,2,0,1,101,0";
        pallet screen = afterSet(config).get();
        screen.findViewById(R.id.james).performClick();
        assertEquals(List.of("show unit-32"), shows("AdMob stand-in"));
        assertFalse(screen.isFinishing());

        screen = afterSet(config("", "")).get();
        screen.findViewById(R.id.james).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backCloses() {
        pallet screen = afterSet(config("", "")).get();
        ((Button) screen.findViewById(R.id.cajun)).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRecognisedReturnReloadsTheAdAndAnyOtherCloses() {
        sodium config = config("", "");
        config.puppies32 = "admob,unit-32,3,2,0,1,101,0";
        ActivityController<pallet> controller = afterSet(config);
        // Releasing first makes the reload on resume observable.
        adhik.release(controller.get());
        assertFalse(adhik.isPreloadedReady(controller.get()));
        // "waiting" is a return the screen recognises: resume reloads the ad, keeps the screen
        // open and resets "expiry" to "idle".
        prefs().edit().putString("expiry", "waiting").apply();
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        assertTrue(adhik.isPreloadedReady(controller.get()));
        assertEquals("idle", prefs().getString("expiry", ""));

        // A return marked "offer" is not one it reloads for, so resume closes the screen.
        prefs().edit().putString("expiry", "offer").apply();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
