package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsTheGallery() {
        abhivira activity = Robolectric.buildActivity(abhivira.class).setup().get();
        Gallery gallery = activity.findViewById(R.id.mere);
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals("slot21", activity.getSharedPreferences("joystick", 0).getString("wallpaper", ""));
        assertNotNull(activity.config);
    }
}
