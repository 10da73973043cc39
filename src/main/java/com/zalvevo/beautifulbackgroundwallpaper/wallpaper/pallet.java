/*
 * Reads labels, URL parts, counters and a Gson-encoded sodium object from the "joystick"
 * preferences, then chooses between a rating prompt, an offer link and ad calls through adhik.
 * onCreate builds mamraj settings from the puppies31 and puppies32 strings and checks daily show
 * and click limits before adhik.loadAndShow or adhik.preload. The "expiry" preference is a marker
 * shared with onResume: it is reset on entry and exit, the first button overwrites it before
 * leaving the app, and onResume compares it to decide whether to preload again or finish. openLink
 * and the click listeners use the same fields and counters loaded in onCreate.
 */
package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class pallet extends Activity {
    String forma;
    String spectrum;
    String sarat;
    Button thevan, exposed;
    String memoirs;
    String periods;
    String entries;
    String chandler;
    String wyconda;
    String basque;
    String conan;
    String supply;

    sodium defaults;
    private InterstitialAd catalog;
    long business, inter;
    long located, moines;
    /**
     * certainly holds the stored "ekambar" count and inventor the "vibrant" count; the rating
     * prompt needs certainly below 1 and inventor below 5.
     */
    long hinges, certainly;
    long inventor;
    String supriya, dump, reels, generosity, nicht, strictly,
            yemen, prototypes, parties, reflecting, gradually, singles;
    String obscene;
    int javesh;

    SharedPreferences sturdy;
    SharedPreferences.Editor oops;
    /**
     * Counts onResume calls on this instance; the first one directly follows onCreate, so return
     * handling starts at 2.
     */
    long essential = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        defaults = new sodium();
        // Mode 0 is private mode, and a missing string key reads as an empty string.
        sturdy = getSharedPreferences("joystick", 0);
        yemen = sturdy.getString("services", "");
        periods = sturdy.getString("mackay", "");
        prototypes = sturdy.getString("norm", "");
        basque = sturdy.getString("kaarikaa", "");
        sarat = sturdy.getString("ties", "");
        parties = sturdy.getString("bhagirat", "");
        reflecting = sturdy.getString("denton", "");
        wyconda = sturdy.getString("nuisance", "");
        conan = sturdy.getString("slowed", "");

        generosity = sturdy.getString("surveys", "");
        supply = "";
        spectrum = sturdy.getString("saunak", "");
        nicht = sturdy.getString("quilt", "");
        strictly = sturdy.getString("arithmetic", "");
        obscene = sturdy.getString("zaiden", "");
        forma = sturdy.getString("injustice", "");
        supriya = sturdy.getString("subhash", "");
        entries = sturdy.getString("figures", "");
        reels = sturdy.getString("helena", "");
        gradually = sturdy.getString("trustpass", "");
        chandler = sturdy.getString("basin", "");
        memoirs = sturdy.getString("fighter", "");
        dump = sturdy.getString("cnet", "");
        singles = sturdy.getString("evolved", "");

        // One of "mammalian" or, as fallback, the "cnet" value in dump must hold a decimal
        // integer, because javesh is later used as intent flags.
        javesh = Integer.parseInt(sturdy.getString("mammalian", dump));

        // Writing yemen on entry means onResume sees a plain return unless a listener changes the
        // marker in between.
        getSharedPreferences("joystick", 0).edit().putString("expiry", yemen).apply();
        Gson gson5 = new Gson();
        String json5 = sturdy.getString("earnest", "");
        // obj5 is dereferenced below, so "earnest" must hold JSON for a sodium; Gson returns null
        // for an empty string.
        sodium obj5 = gson5.fromJson(json5, sodium.class);
        business = sturdy.getLong("sublime", 0);
        inter = sturdy.getLong("cardiff", 0);
        located = sturdy.getLong("methyl", 0);
        moines = sturdy.getLong("facilitate", 0);
        hinges = sturdy.getLong("lehigh", 0);

        certainly = sturdy.getLong("ekambar", 0);
        inventor = sturdy.getLong("vibrant", 0);
        setContentView(R.layout.ordinances);
        thevan = findViewById(R.id.strings);
        thevan.setText(sturdy.getString("hyatt", ""));
        exposed = findViewById(R.id.james);
        exposed.setText(sturdy.getString("ballet", ""));

        thevan.setOnClickListener(new PrimaryClickListener());
        exposed.setOnClickListener(new ShowAdClickListener());
        Button Back = findViewById(R.id.cajun);
        RatingBar ratingPlayStore = findViewById(R.id.faiz);
        Back.setOnClickListener(new BackClickListener());

        ratingPlayStore.setVisibility(View.GONE);

        String eleven = obj5.puppies31;
        if (eleven == null) {
            eleven = "";
        }

        adhik.loadSettings(this);

        mamraj instructionBean = new mamraj(eleven);
        boolean com = false;
        // com becomes true only when the periods slot is under the puppies31 show and click
        // limits, "ekambar" is below 1, "cows" is set and adhik.consent agrees; e.g. showLimit 3
        // with 2 shows today passes the first test.
        if (adhik.showsToday(this, periods) < instructionBean.showLimit && adhik.clicksToday(this, periods) < instructionBean.clickLimit && sturdy.getLong("ekambar", 0) < 1) {
            if (sturdy.getBoolean("cows", false)) {
                if (adhik.consent(this, periods, instructionBean.consentAfter, instructionBean.consentEvery, instructionBean.consentBound)) {
                    com = true;
                }
            }
        }


        // The rating branch needs no shows today in the reflecting slot, no ad granted above,
        // certainly below 1 and inventor below 5; otherwise the "terminator" text is shown instead
        // of "generous".
        if (adhik.showsToday(this, reflecting) == 0 && com == false && certainly < 1 && inventor < 5) {


            ((TextView) findViewById(R.id.darts)).setText(sturdy.getString("generous", ""));
            ratingPlayStore.setVisibility(View.VISIBLE);


            Gson gson = new Gson();
            String json = sturdy.getString("earnest", "");
            sodium obj = gson.fromJson(json, sodium.class);

            String twelve = obj.puppies32;
            if (twelve == null) {
                twelve = "";
            }
            mamraj instructionBean2 = new mamraj(twelve);


            boolean com2 = false;
            // The second test repeats a condition of the enclosing if, so com2 depends on it as
            // well as on "cows".
            if (!sturdy.getBoolean("cows", false) || adhik.showsToday(this, reflecting) == 0) {
                com2 = true;
            }


            boolean offer = false;
            // offer needs either com2 with business+inter above obj.mannith and obj.liability
            // equal to singles, or located+moines above 15 with business+inter above 1; e.g.
            // located 10, moines 6, business 1, inter 1 gives 16 and 2, so offer is true.
            if ((com2 && (business + inter) > obj.mannith && obj.liability.equals(singles)) || ((located + moines) > 15 && (((business + inter) > 1)))) {
                offer = true;
            }


            // With an offer the second button is hidden and the first is moved to the centre by
            // clearing ALIGN_PARENT_RIGHT and adding CENTER_IN_PARENT.
            if (offer) {
                (findViewById(R.id.james)).setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        (thevan).getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                thevan.setLayoutParams(layoutParams);

                oops = sturdy.edit();
                // The stored "vibrant" count and the in-memory inventor are raised together, so
                // the rating check above stays consistent within this run and the next.
                oops.putLong("vibrant", sturdy.getLong("vibrant", 0) + 1);
                oops.apply();

                sturdy = getSharedPreferences("joystick", 0);
                inventor += 1;


            }
        } else {
            ((TextView) findViewById(R.id.darts)).setText(sturdy.getString("terminator", ""));
        }
        ((TextView) findViewById(R.id.domino)).setText(sturdy.getString("mile", ""));

        ((TextView) findViewById(R.id.bloody)).setText(sturdy.getString("russia", ""));

        // The ad chosen above is requested only after every label is set, using the puppies31
        // network, unit id and wait time.
        if (com) {
            adhik.setNetwork(instructionBean.network);
            adhik.loadAndShow(instructionBean.adUnitId, this, instructionBean.waitMillis, periods);
        }

        String twelve = obj5.puppies32;
        if (twelve == null) {
            twelve = "";
        }
        mamraj instructionBean2 = new mamraj(twelve);

        // The puppies32 settings gate a preload for the prototypes slot, which the second button
        // shows and onResume refreshes; this test matches the one in ShowAdClickListener except
        // for the consent call.
        if (adhik.showsToday(this, prototypes) < instructionBean2.showLimit && adhik.clicksToday(this, prototypes) < instructionBean2.clickLimit && sturdy.getLong("ekambar", 0) < 1) {
            if (sturdy.getBoolean("cows", false)) {
                adhik.setNetwork(instructionBean2.network);
                adhik.preload(instructionBean2.adUnitId, this, prototypes);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Resetting the marker on both entry and exit limits onResume to markers written while
        // this screen is alive.
        getSharedPreferences("joystick", 0).edit().putString("expiry", yemen).apply();
        super.onDestroy();
    }



    protected void onResume() {
        super.onResume();
        essential += 1;


        // E.g. essential is 1 right after launch and 2 after coming back from an opened link or a
        // shown ad.
        if (essential > 1) {
            boolean appwatched = false;

            if (essential > 1) {
                // "expiry" is set to parties before the offer link opens (PrimaryClickListener). Any marker
                // matching none of these three values leaves appwatched false.
                if (getSharedPreferences("joystick", 0).getString("expiry", "").equals(basque))
                    appwatched = true;
                else if (getSharedPreferences("joystick", 0).getString("expiry", "").equals(sarat)) {
                    // When "expiry" equals sarat, appwatched is true only if adhik.shownSlot equals
                    // periods.
                    if (adhik.shownSlot.equals(periods))
                        appwatched = true;
                    else if (adhik.shownSlot.equals(prototypes))
                        appwatched = false;

                } else if (getSharedPreferences("joystick", 0).getString("expiry", "").equals(yemen))
                    appwatched = true;
            }


            // After a recognised return the prototypes slot is prepared again if its limits allow:
            // a ready ad for another slot is released and replaced, a ready prototypes ad is kept,
            // and nothing ready triggers a new preload.
            if (appwatched) {
                Gson gson = new Gson();
                String json = sturdy.getString("earnest", "");
                sodium obj = gson.fromJson(json, sodium.class);

                String twelve = obj.puppies32;
                if (twelve == null) {
                    twelve = "";
                }
                mamraj instructionBean2 = new mamraj(twelve);

                if (adhik.showsToday(this, prototypes) < instructionBean2.showLimit && adhik.clicksToday(this, prototypes) < instructionBean2.clickLimit && sturdy.getLong("ekambar", 0) < 1) {
                    if (sturdy.getBoolean("cows", false)) {
                        if (adhik.isPreloadedReady(this)) {
                            if (!adhik.preloadSlot.equals(prototypes)) {
                                adhik.release(this);
                                adhik.setNetwork(instructionBean2.network);
                                adhik.preload(instructionBean2.adUnitId, this, prototypes);
                            }
                        } else {
                            adhik.setNetwork(instructionBean2.network);
                            adhik.preload(instructionBean2.adUnitId, this, prototypes);
                        }
                    }
                }
            }


            // Both branches put yemen back so the same marker is not matched on a later resume; an
            // unrecognised marker also closes the screen.
            if (!appwatched) {
                getSharedPreferences("joystick", 0).edit().putString("expiry", yemen).apply();
                finish();
            } else
                getSharedPreferences("joystick", 0).edit().putString("expiry", yemen).apply();
        }

    }


    // Opens the link in the preferred app when it is installed, otherwise through the fallback address.
    public void openLink(Context ct, String data) {

        // The link is reels followed by data, matched against every activity that can view it; the
        // first one from package generosity receives the intent directly.
        Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse(reels + data));
        boolean installed = false;

        PackageManager packageManager = ct.getPackageManager();
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(sendIntent, 0);
        for (ResolveInfo ri : resInfo) {

            if (ri.activityInfo.applicationInfo.packageName.equals(generosity)) {
                installed = true;
                ActivityInfo activityInfo = ri.activityInfo;
                String packageName = activityInfo.applicationInfo.packageName;
                String activityName = activityInfo.name;
                ComponentName componentName = new ComponentName(packageName, activityName);
                // NEW_TASK lets the start work from any Context, and the other two flags reuse the
                // target's existing task.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendIntent.setComponent(componentName);
                ct.startActivity(sendIntent);

                break;
            }
        }

        // When no activity of that package matched, the gradually prefix is used with the same
        // data; an ActivityNotFoundException from either start reaches the caller.
        if (!installed) {
            ct.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(gradually + data)));
        }

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to adhik.onActivityResult.
        adhik.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the preloaded prototypes ad when the puppies32 limits, "ekambar", "cows" and
     * adhik.consent all allow it, otherwise closes the screen.
     */
    class ShowAdClickListener implements View.OnClickListener {


        ShowAdClickListener() {

        }

        public void onClick(View view) {
            Gson gson = new Gson();
            String json = sturdy.getString("earnest", "");
            // "earnest" is decoded again on every click, so a value written after onCreate is
            // used.
            sodium obj = gson.fromJson(json, sodium.class);

            String twelve = obj.puppies32;
            if (twelve == null) {
                twelve = "";
            }
            mamraj instructionBean2 = new mamraj(twelve);

            boolean pileYes = false;
            if (adhik.showsToday(pallet.this, prototypes) < instructionBean2.showLimit && adhik.clicksToday(pallet.this, prototypes) < instructionBean2.clickLimit && sturdy.getLong("ekambar", 0) < 1) {
                if (sturdy.getBoolean("cows", false)) {
                    if (adhik.consent(pallet.this, prototypes, instructionBean2.consentAfter, instructionBean2.consentEvery, instructionBean2.consentBound)) {
                        pileYes = true;
                    }
                }
            }


            if (pileYes) {
                if (adhik.isPreloadedReady(pallet.this)) {

                    // adhik.showPreloaded is called only when adhik.isPreloadedReady returns true. Otherwise
                    // the activity closes.
                    adhik.showPreloaded(pallet.this, instructionBean2.waitMillis, prototypes);
                } else {
                    pallet.this.finish();
                }
            } else {
                pallet.this.finish();
            }

        }
    }


    /**
     * On click, tries in order the rating link, the offer link, then the lookup activity.
     */
    class PrimaryClickListener implements View.OnClickListener {
        /**
         * These fields are set when the listener is built in onCreate, so obj2 keeps "earnest" as
         * it was then, unlike ShowAdClickListener.
         */
        Gson gson2 = new Gson();
        String json2 = sturdy.getString("earnest", "");
        sodium obj2 = gson2.fromJson(json2, sodium.class);

        PrimaryClickListener() {

        }

        public void onClick(View view) {

            boolean rate = false;
            boolean offer = false;


            // The same rating test as in onCreate, without the check on com.
            if (adhik.showsToday(pallet.this, reflecting) == 0 && certainly < 1 && inventor < 5) {
                rate = true;
            } else if ((((business + inter) % 2) == 0 && (obj2.nissan.toLowerCase().equals(wyconda)) || (obj2.nissan.toLowerCase().equals(conan)))) {
                offer = true;
            }

            if (rate) {

                try {
                    // The app's own package name is passed as data; the counters below are raised
                    // only if openLink threw nothing.
                    openLink(pallet.this, getPackageName());

                    oops = sturdy.edit();
                    // Once "ekambar" is 1 or more, every ad check in this class fails, since each
                    // requires it below 1.
                    oops.putLong("ekambar", 1 + sturdy.getLong("ekambar", 0));
                    oops.apply();
                    sturdy = getSharedPreferences("joystick", 0);
                    certainly += 1;
                } catch (ActivityNotFoundException anfe) {
                    finish();
                }

            } else if (offer) {
                // The offer URL is chandler followed by the stored "excalibur" value, and javesh
                // supplies its intent flags.
                Intent mamraj = new Intent("android.intent.action.VIEW", Uri.parse(chandler + sturdy.getString("excalibur", "")));
                mamraj.addFlags(javesh);

                try {
                    // If startActivity then fails, the marker stays written and the screen closes.
                    getSharedPreferences("joystick", 0).edit().putString("expiry", parties).apply();
                    startActivity(mamraj);
                } catch (ActivityNotFoundException anfe) {
                    finish();
                }
            } else {
                // Neither link applies, so lookup opens on top while this screen stays in the back
                // stack.
                startActivity(new Intent(pallet.this, lookup.class));
            }

        }
    }

    class BackClickListener implements View.OnClickListener {


        BackClickListener() {

        }

        public void onClick(View view) {
            pallet.this.finish();
        }
    }
}
