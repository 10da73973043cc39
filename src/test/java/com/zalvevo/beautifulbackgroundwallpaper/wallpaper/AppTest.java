package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Shared steps: the remote record, the launch as Android does it, and what the ad stand-ins logged. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperShadow.class)
public abstract class AppTest {
    static final String PATH = "settings/wallpaper";

    /** Empties the remote record and drops the ads, activities and counts that adhik holds statically. */
    @Before
    public void freshStart() throws ReflectiveOperationException {
        FirebaseDatabase.getInstance().getReference(PATH).setValue(null);
        for (Field field : adhik.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !field.getType().equals(String.class) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        adhik.setNetwork("");
        Field loadCount = adhik.class.getDeclaredField("loadCount");
        loadCount.setAccessible(true);
        loadCount.setInt(null, 0);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("joystick", 0);
    }

    /** A config like the packaged defaults, with the two launch slots given. */
    static sodium config(String puppies21, String puppies22) {
        sodium config = new sodium();
        config.valentine = 100;
        config.freddie = 10;
        config.madhukar = 20;
        config.mannith = 3;
        config.clinical = "release";
        config.liability = "none";
        config.nissan = "none";
        config.exhibit = "wallpaper";
        config.puppies21 = puppies21;
        config.puppies22 = puppies22;
        return config;
    }

    static void remote(sodium config, long version) {
        priorities record = new priorities();
        record.intense = config;
        record.sassy = version;
        FirebaseDatabase.getInstance().getReference(PATH).setValue(record);
    }

    private long version;

    /** Puts the config in the remote record under a new version, so that the next launch takes it. */
    void remoteNext(sodium config) {
        remote(config, ++version);
    }

    static priorities readRemote() {
        final priorities[] read = new priorities[1];
        FirebaseDatabase.getInstance().getReference(PATH).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(priorities.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }

    static abhivira launch() {
        return Robolectric.buildActivity(abhivira.class).setup().get();
    }

    static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The ads that the stand-in of a network showed, as "show id". */
    static List<String> shows(String tag) {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            shown.add(item.msg);
        }
        return shown;
    }
}
