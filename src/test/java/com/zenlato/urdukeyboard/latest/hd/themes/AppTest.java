/*
 * Robolectric tests that drive the keyboard app from launch to typing. The launcher intent opens
 * the splash, which starts the home screen after 2000 ms. Home buttons open input method settings,
 * the system picker and the themes screen, where a tile or a gallery photo picks the keyboard
 * background. The keyboard service is checked as a listed input method that draws that background
 * and types into a field. Screens and service share the choice through the static
 * SoloThemesActivity.gallerybitmap and the "theme" int in the "MyPref" preferences, so tests set
 * or clear these before asserting.
 */
package com.zenlato.urdukeyboard.latest.hd.themes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.ads.AdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The system's input method chooser is the host's part: this records that it was asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test can read it without holding the shadow instance; it is set here and
         * not cleared by these tests.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            // Replacing the real method means no chooser dialog is shown.
            pickerShown = true;
        }
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // return successive starts; the intent must name an explicit component.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Also the start: the launcher intent, the 2000 ms splash, then the home screen. */
    @Test
    public void launcherStartsSplashThatOpensHomeAfter2000ms() {
        // Resolved from the manifest's launcher entry, so this checks the declared start screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenlato.urdukeyboard.latest.hd.themes");
        assertEquals(SoloSplashActivity.class.getName(), launch.getComponent().getClassName());
        SoloSplashActivity splash = Robolectric.buildActivity(SoloSplashActivity.class, launch).create().get();
        // Runs every task due within 1999 ms; nothing started yet proves the delay is not shorter
        // than 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // One more millisecond reaches 2000 ms and fires the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // Peek leaves the intent queued, so nextStarted below can still take it, and the same
        // intent then builds the home screen.
        Intent home = shadowOf(splash).peekNextStartedActivity();
        assertEquals(SoloHomeActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        // setup runs the lifecycle through resume, so the home screen must start from the splash's
        // intent without throwing.
        Robolectric.buildActivity(SoloHomeActivity.class, home).setup();
        System.out.println("Started through the launcher intent; after the splash the home screen is shown.");
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void homeButtonsOpenSettingsChooserAndThemes() {
        SoloHomeActivity home = Robolectric.buildActivity(SoloHomeActivity.class).setup().get();
        home.findViewById(R.id.btnone).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.btntwo).performClick();
        assertTrue(PickerShadow.pickerShown);
        home.findViewById(R.id.btnthree).performClick();
        assertEquals(SoloThemesActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void eachTileStoresItsNumberDropsThePhotoAndOpensTheKeyboardScreen() {
        SoloThemesActivity themes = Robolectric.buildActivity(SoloThemesActivity.class).setup().get();
        int[] tiles = {R.id.IVthem1, R.id.IVthem2, R.id.IVthem3, R.id.IVthem4, R.id.IVthem5,
                R.id.IVthem6, R.id.IVthem7, R.id.IVthem8, R.id.IVthem9};
        for (int i = 0; i < tiles.length; i++) {
            // A fresh bitmap before each click, so the null check proves this tile cleared it.
            SoloThemesActivity.gallerybitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
            themes.findViewById(tiles[i]).performClick();
            assertNull("tile " + (i + 1), SoloThemesActivity.gallerybitmap);
            // Tile index i stores i + 1, e.g. IVthem3 stores 3; the default 0 would fail for a
            // missing write.
            assertEquals(i + 1, themes.getSharedPreferences("MyPref", Activity.MODE_PRIVATE).getInt("theme", 0));
            assertEquals(SoloKeyBoardActivity.class.getName(), nextStarted(themes));
            assertEquals("This theme is selected for Keyboard Background", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void galleryPickIsStretchedTo540By330AndFailuresAreHandled() {
        SoloThemesActivity themes = Robolectric.buildActivity(SoloThemesActivity.class).setup().get();
        themes.findViewById(R.id.gallerybtn).performClick();
        Intent pick = shadowOf(themes).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        ContentResolver resolver = themes.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        // Robolectric's media provider returns a content URI for the new row.
        Uri photo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // Delivers the pick to onActivityResult as if the user chose the photo.
        shadowOf(themes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Bitmap picked = SoloThemesActivity.gallerybitmap;
        // The result is 540 by 330 whatever the source size.
        assertEquals(540, picked.getWidth());
        assertEquals(330, picked.getHeight());
        shadowOf(themes).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A cancelled pick leaves the earlier bitmap in place.
        assertSame(picked, SoloThemesActivity.gallerybitmap);
        // Appending "0" gives a row id that was never inserted, so loading fails.
        shadowOf(themes).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(photo + "0")));
        assertSame(picked, SoloThemesActivity.gallerybitmap);
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themesBannerShowsOnlyOnceAnAdArrives() {
        SoloThemesActivity themes = Robolectric.buildActivity(SoloThemesActivity.class).setup().get();
        assertEquals(View.GONE, themes.mAdView.getVisibility());
        // Reads the AdView's private listener, the one the activity set, so a load can be
        // simulated without the network.
        AdListener listener = ReflectionHelpers.getField(themes.mAdView, "listener");
        listener.onAdLoaded();
        assertEquals(View.VISIBLE, themes.mAdView.getVisibility());
    }

    @Test
    public void tryScreenAsksForTheSoftKeyboard() {
        SoloKeyBoardActivity tryScreen = Robolectric.buildActivity(SoloKeyBoardActivity.class).setup().get();
        // The shadow records whether the activity asked for the soft keyboard.
        assertTrue(shadowOf(tryScreen.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    /** Hands the keyboard the field's connection, as the system does, then shows its input view as its window would. */
    private static SoloKeyboardService startKeyboard(EditText field) {
        SoloKeyboardService service = Robolectric.setupService(SoloKeyboardService.class);
        EditorInfo info = new EditorInfo();
        // Binds the field's connection through the input method interface, before the input view
        // exists.
        service.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
        // Builds keyboardView; onStartInputView then sets its background, so this order is needed.
        service.onCreateInputView();
        service.onStartInputView(info, false);
        return service;
    }

    @Test
    public void keyboardIsDeclaredAsAnInputMethodTheSystemCanList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Finds services in this package that answer the input method action; get(0) throws if
        // none is declared.
        ResolveInfo found = app.getPackageManager().queryIntentServices(new Intent("android.view.InputMethod")
                .setPackage(app.getPackageName()), PackageManager.GET_META_DATA).get(0);
        // The service must be guarded by the input method bind permission.
        assertEquals("android.permission.BIND_INPUT_METHOD", found.serviceInfo.permission);
        // The constructor parses the service's input method metadata and throws if it is missing
        // or invalid, hence throws Exception.
        assertEquals(SoloKeyboardService.class.getName(), new InputMethodInfo(app, found).getServiceName());
    }

    @Test
    public void keyboardBackgroundIsThePickedPhotoElseTheStoredTheme() {
        Context app = RuntimeEnvironment.getApplication();
        SoloThemesActivity.gallerybitmap = null;
        SoloKeyboardService service = startKeyboard(new EditText(app));
        // No photo and no stored theme, so the background falls back to theme1.
        assertEquals(R.drawable.theme1, shadowOf(service.keyboardView.getBackground()).getCreatedFromResId());

        app.getSharedPreferences("MyPref", 0).edit().putInt("theme", 4).commit();
        // Restarting the input view re-reads the stored theme, now 4.
        service.onStartInputView(new EditorInfo(), true);
        assertEquals(R.drawable.theme4, shadowOf(service.keyboardView.getBackground()).getCreatedFromResId());

        SoloThemesActivity.gallerybitmap = Bitmap.createBitmap(540, 330, Bitmap.Config.ARGB_8888);
        service.onStartInputView(new EditorInfo(), true);
        // A picked photo wins over the stored theme 4.
        assertSame(SoloThemesActivity.gallerybitmap, ((BitmapDrawable) service.keyboardView.getBackground()).getBitmap());
    }

    @Test
    public void keysTypeUrduSpaceDeleteAndEnterIntoTheField() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        KeyboardView keyboardView = startKeyboard(field).keyboardView;
        // The listener the service registered, taken from the view's private field.
        KeyboardView.OnKeyboardActionListener listener = ReflectionHelpers.getField(keyboardView, "mKeyboardActionListener");
        for (String label : new String[] {"ا", "Space", "ب", "پ", "Del", "Enter"}) {
            for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
                // Matches by label; each key in the keyboard is expected to have one, since a null
                // label would throw here.
                if (label.contentEquals(key.label)) {
                    // Sends the key's first code with all its codes, as a tap would.
                    listener.onKey(key.codes[0], key.codes);
                }
            }
        }
        // Trace: "ا", a space, "ب", then "پ", which Del removes, then Enter adds a newline, giving
        // "ا ب\n".
        assertEquals("ا ب\n", field.getText().toString());
    }
}
