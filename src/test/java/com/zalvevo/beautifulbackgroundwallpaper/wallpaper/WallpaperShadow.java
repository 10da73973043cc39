package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;

/**
 * The device's wallpaper service for the tests: Robolectric 4.18.1's own shadow names a class that
 * SDK 35 lacks, so this one keeps the bitmap that was set.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    static Bitmap wallpaper;

    @Implementation
    protected int setStream(InputStream data) {
        wallpaper = BitmapFactory.decodeStream(data);
        return 1;
    }
}
