/*
 * Drives the ad flow end to end under Robolectric. Each test puts slot texts into a new remote
 * config version, launches the gallery abhivira, then reads what each network's interstitial
 * logged through shows(). Slot texts follow the comma form that mamraj parses: network, unit id,
 * show limit, click limit, consent after, consent every, consent bound and wait. adhik's counters
 * and preferences such as "expiry" are checked alongside the log. Launch-slot tests depend on
 * remoteNext raising the version, because a remote record under the version already stored does
 * not replace the stored config.
 */
package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The launch slot, the preloaded slot and the pre-ad screen madonna. */
public class AdsTest extends AppTest {
    /**
     * Log tags under which each network's interstitial writes "show <unit id>"; shows() collects
     * the messages for one tag.
     */
    static final String ADMOB = "AdMob stand-in";
    static final String FACEBOOK = "Facebook stand-in";
    static final String UNITY = "Unity Ads stand-in";

    /** A launch that takes the slots from a new remote version. */
    private abhivira launchWith(String puppies21, String puppies22) {
        // The raised version makes this launch replace the stored config and take these slots.
        // puppies21 is the launch slot and puppies22 the preloaded one.
        remoteNext(config(puppies21, puppies22));
        return launch();
    }

    @Test
    public void theLaunchSlotShowsAtOnceOnTheNetworkItNames() {
        // A wait of 0 means no pre-ad screen, so the ad shows during launch. Today's show count
        // for slot21 becomes 1 and "expiry" records "shown".
        abhivira activity = launchWith("admob,unit-21,3,2,0,1,101,0", "");
        assertEquals(List.of("show unit-21"), shows(ADMOB));
        assertEquals(1L, adhik.showsToday(activity, "slot21"));
        assertEquals("shown", prefs().getString("expiry", ""));

        launchWith("facebook,fb-21,3,2,0,1,101,0", "");
        assertEquals(List.of("show fb-21"), shows(FACEBOOK));

        // A capitalised network name still selects the network, and the test expects only the part
        // of the id after '#' to reach the show.
        launchWith("Unity,game#launch-place,3,2,0,1,101,0", "");
        assertEquals(List.of("show launch-place"), shows(UNITY));
    }

    @Test
    public void consentPacesTheShowsAndTheDailyCapsStopThem() {
        // Above the "barcode" bound (1 to 100 each launch), consent never passes.
        launchWith("admob,unit-b,5,5,0,1,1,0", "");
        // A bound of 1 blocks the show, while 101 in the other slots lets any drawn counter from 1
        // to 100 through.
        assertEquals(Collections.emptyList(), shows(ADMOB));
        // consentAfter 1: the first call passes nothing; consentEvery 2: then every second call;
        // at most 2 shows.
        launchWith("admob,unit-21,2,5,1,2,101,0", "");
        // Five more launches make six in all under the same version. The pacing lets some through,
        // and the show limit of 2 caps the total at two.
        for (int launches = 2; launches <= 6; launches++) {
            launch();
        }
        assertEquals(List.of("show unit-21", "show unit-21"), shows(ADMOB));
        // Today's clicks at their cap stop shows too.
        String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        // The key is "divine", then today's date as yyyyMMdd (java.sql.Date prints yyyy-mm-dd),
        // then the slot name. Setting it to the click limit of 2 makes the next slot fail even
        // with a show limit of 9.
        prefs().edit().putLong("divine" + today + "slot21", 2L).apply();
        launchWith("admob,unit-c,9,2,0,1,101,0", "");
        // Still only the two earlier shows: unit-c added none.
        assertEquals(2, shows(ADMOB).size());
    }

    @Test
    public void aNonZeroWaitShowsThePreAdScreenAndTheAdOnlyWhenItReturnsOk() {
        abhivira activity = launchWith("admob,unit-21,3,2,0,1,101,1500", "");
        // A wait of 1500 starts madonna for a result, with that wait in "chassis", and holds the
        // ad back with "expiry" at "waiting".
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1500L, started.intent.getLongExtra("chassis", 0L));
        assertEquals("waiting", prefs().getString("expiry", ""));
        madonna cancelled = Robolectric.buildActivity(madonna.class, started.intent).setup().get();
        // Back finishes madonna first. When the delayed runnable fires after 1500 ms, its
        // isFinishing check skips setResult, so the result stays cancelled.
        cancelled.onBackPressed();
        ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        // A cancelled result, delivered as the activity would receive it, shows nothing.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Collections.emptyList(), shows(ADMOB));

        madonna waiting = Robolectric.buildActivity(madonna.class, started.intent).setup().get();
        TextView text = (TextView) ((ViewGroup) waiting.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Your ad is loading...", text.getText().toString());
        // At 1000 ms of the 1500 ms wait the screen is still open. The remaining 500 ms fire the
        // runnable, which sets RESULT_OK and finishes.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertFalse(waiting.isFinishing());
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertTrue(waiting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
        // Only the OK result makes abhivira show the held ad.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(List.of("show unit-21"), shows(ADMOB));
    }

    @Test
    public void anUnknownNetworkOrAMalformedSlotShowsNoAd() {
        // An unknown network name and a four-field slot both leave no preloaded ad and no show.
        // mamraj needs eight fields, so it keeps an empty network and zero limits.
        abhivira activity = launchWith("yahoo,unit-21,3,2,0,1,101,0", "admob,unit-22,3,2");
        assertFalse(adhik.isPreloadedReady(activity));
        assertEquals(Collections.emptyList(), shows(ADMOB));
        // In capsule mode the result screen's slot says so.
        sodium config = config("", "");
        // clinical "debug" turns on capsule mode, in which the result screen's slot puppies32
        // reports its unknown network as a toast.
        config.clinical = "debug";
        config.puppies32 = "yahoo,unit-32,3,2,0,1,101,0";
        remoteNext(config);
        launch().findViewById(R.id.tsunami).performClick();
        Robolectric.buildActivity(pallet.class).setup();
        assertEquals("Unknown ad network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browsingShowsThePreloadedAdAfterFreddiePlusFiveViewsAndTheGalleryReloadsIt() {
        // Version 5 is given directly rather than through remoteNext. freddie is 10 in config(),
        // and the test expects fifteen views without an ad and the sixteenth to show it.
        remote(config("", "admob,unit-22,3,2,0,1,101,0"), 5L);
        ActivityController<abhivira> controller = Robolectric.buildActivity(abhivira.class).setup();
        abhivira activity = controller.get();
        assertTrue(adhik.isPreloadedReady(activity));
        Gallery gallery = activity.findViewById(R.id.mere);
        // Counting starts from zero here, so only the loop's calls are counted as views.
        activity.viewCount = 0;
        for (int view = 1; view <= 15; view++) {
            // view % 3 cycles the three positions; each getView counts as one view whatever the
            // position.
            gallery.getAdapter().getView(view % 3, null, gallery);
        }
        assertEquals(Collections.emptyList(), shows(ADMOB));
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(List.of("show unit-22"), shows(ADMOB));
        assertFalse(adhik.isPreloadedReady(activity));

        // Pausing and resuming the gallery loads the preloaded ad again after the show used it up.
        controller.pause().resume();
        assertTrue(adhik.isPreloadedReady(activity));
        // Then every madhukar (20) views: the 21st shows.
        for (int view = 1; view <= 20; view++) {
            gallery.getAdapter().getView(view % 3, null, gallery);
        }
        assertEquals(1, shows(ADMOB).size());
        gallery.getAdapter().getView(0, null, gallery);
        assertEquals(2, shows(ADMOB).size());
    }

    @Test
    public void leavingTheGalleryReleasesThePreloadedAd() {
        remote(config("", "facebook,fb-22,3,2,0,1,101,0"), 5L);
        ActivityController<abhivira> controller = Robolectric.buildActivity(abhivira.class).setup();
        assertTrue(adhik.isPreloadedReady(controller.get()));
        // Destroying the gallery releases its preloaded ad, so adhik no longer reports one ready.
        controller.pause().stop().destroy();
        assertFalse(adhik.isPreloadedReady(controller.get()));
    }
}
