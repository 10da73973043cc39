/*
 * Exercises the gallery screen abhivira under Robolectric: the launch state, the background decode
 * for the preview, and the Set, Save and Share buttons. Results are read from the shadows rather
 * than the screen. These are WallpaperShadow's kept bitmap, files in the public Downloads and
 * cache directories, MediaStore insert statements, permission requests and started intents. Set
 * and Save both open the result screen pallet and leave its message in the "russia" preference,
 * which ResultScreenTest checks on that screen.
 */
package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The gallery: launch, preview, set, save and share. */
public class GalleryTest extends AppTest {
    /**
     * The pixel colours that are checked. AZURE belongs to the wallpaper selected at launch, whose
     * saved file is wallpaper_azure_hd.png, and EMERALD to the one at position 2.
     */
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    static final int AZURE = Color.rgb(30, 136, 229);
    static final int EMERALD = Color.rgb(46, 125, 50);

    @Test
    public void launchLoadsSettingsReseedsCountersAndShowsTheGallery() {
        // 500 lies outside the 1 to 100 range, so the range check further down passes only if the
        // launch draws the counter anew.
        prefs().edit().putLong("barcodeslot21", 500L).apply();
        abhivira activity = launch();
        Gallery gallery = activity.findViewById(R.id.mere);
        assertEquals(3, gallery.getAdapter().getCount());
        assertEquals("slot21", prefs().getString("wallpaper", ""));
        long counter = prefs().getLong("barcodeslot21", 0L);
        assertTrue(counter >= 1 && counter <= 100);
        // Thumbnails come from the same images, so position 2 shows the emerald one.
        ImageView thumbnail = (ImageView) gallery.getAdapter().getView(2, null, gallery);
        assertEquals(EMERALD, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void aNewerSelectionCancelsTheOlderDecode() {
        final List<Runnable> queued = new ArrayList<>();
        // Decode tasks are collected instead of run, so the test decides the order in which they
        // finish.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        try {
            abhivira activity = launch();
            Gallery gallery = activity.findViewById(R.id.mere);
            gallery.setSelection(2);
            // Idling lets the selection handling queue its decode for position 2 behind the older
            // one.
            shadowOf(Looper.getMainLooper()).idle();
            // The older decode finishes last: only the cancel keeps it out of the preview.
            for (int i = queued.size() - 1; i >= 0; i--) {
                queued.get(i).run();
            }
            shadowOf(Looper.getMainLooper()).idle();
            ImageView preview = activity.findViewById(R.id.varsity);
            assertEquals(EMERALD, ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));
        } finally {
            // The executor override is static. Undoing it in finally, even after a failed
            // assertion, leaves later tests with normal AsyncTask execution.
            ShadowPausedAsyncTask.reset();
        }
    }

    @Test
    public void setMakesTheWallpaperAndOpensTheResult() {
        abhivira activity = launch();
        activity.findViewById(R.id.tsunami).performClick();
        // WallpaperShadow keeps whatever bitmap setStream decoded, so its top-left pixel shows
        // which wallpaper was set.
        assertEquals(AZURE, WallpaperShadow.wallpaper.getPixel(0, 0));
        assertEquals(pallet.class.getName(), nextStarted(activity).getComponent().getClassName());
        // "russia" carries the message that the result screen shows.
        assertEquals("The wallpaper is set.", prefs().getString("russia", ""));
    }

    @Test
    public void saveWithPermissionCopiesToDownloadsAndAddsAMediaRow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        abhivira activity = launch();
        activity.findViewById(R.id.abduljabaar).performClick();
        assertSaved(activity);
        // A second save of the same wallpaper replaces the file instead of adding to it.
        long once = savedFile().length();
        activity.findViewById(R.id.abduljabaar).performClick();
        assertEquals(once, savedFile().length());
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesOnceGranted() {
        abhivira activity = launch();
        activity.findViewById(R.id.abduljabaar).performClick();
        // Without the grant, Save asks for WRITE_EXTERNAL_STORAGE and writes nothing;
        // File.length() is 0 for a missing file.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(WRITE, request.requestedPermissions[0]);
        assertEquals(0, savedFile().length());
        // The grant is fed back as the activity's callback would receive it, with a granted result
        // in every slot, and the save then completes.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertSaved(activity);
    }

    private static File savedFile() {
        // The file that a save is expected to write in the public Downloads directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wallpaper_azure_hd.png");
    }

    private void assertSaved(abhivira activity) {
        File saved = savedFile();
        assertTrue(saved.length() > 0);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals(saved.getAbsolutePath(), row.getAsString(MediaStore.Images.Media.DATA));
        assertEquals("image/*", row.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(pallet.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("Saved to Download/wallpaper_azure_hd.png", prefs().getString("russia", ""));
    }

    @Test
    public void shareWritesThePngAndOffersItsContentUri() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        abhivira activity = launch();
        activity.findViewById(R.id.drums).performClick();
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI uses the package name as authority and points at wallpapers/image_hd.png,
        // which must exist under the cache directory. The inner intent is typed image/png.
        assertEquals("content://com.zalvevo.beautifulbackgroundwallpaper.wallpaper/wallpapers/image_hd.png", uri.toString());
        assertEquals("image/png", share.getType());
        assertTrue(new File(activity.getCacheDir(), "wallpapers/image_hd.png").length() > 0);
    }
}
