/*
 * Robolectric tests that drive CameraDemo as a user would: tap buttons, press keys and answer
 * dialogs. Before each test the studio folder is deleted and the app is launched fresh through
 * Start.launch, so every test begins on the home screen with empty folders. The helpers click, key
 * and press each idle the main looper afterwards, so the next assertion sees the result of the
 * action. snap() performs the camera's side of taking a picture, and most photo tests build on it.
 * The upload tests must call site() first, because it writes the screenshot to upload and points
 * CameraDemo.site at a local StudioSite; await() then polls while the app's upload thread runs.
 */
package com.zennorio.hairstudioman;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;

import com.mobclix.android.sdk.MobclixAdView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import site.StudioSite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does with CameraDemo, each started from the launcher as a user starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraDemoTest {
    /**
     * The app's root folder on the phone; tests read and write files under it directly, and SHOT
     * is built from it.
     */
    static final String STUDIO = "/sdcard/DCIM/HairStudio";
    /**
     * Replaced by a second launch in uploadSendsNothingWhenCancelledOrOffline, so the helpers
     * always act on whichever activity this field holds at the time.
     */
    CameraDemo app;

    @Before
    public void startFromLauncher() throws Exception {
        Path studio = Paths.get(STUDIO);
        if (Files.exists(studio)) {
            try (var files = Files.walk(studio)) {
                // Reverse path order puts every file ahead of the folder that contains it, because
                // a parent path sorts before its children. For example, Photos/StudioPhoto1.jpg is
                // deleted before Photos, and Photos before HairStudio, so each folder is already
                // empty when File.delete reaches it.
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        // The launch comes after the wipe, so the folders and toasts checked in launchShowsHome...
        // come from this launch's own setup.
        app = (CameraDemo) Start.launch();
    }

    View view(int id) {
        return app.findViewById(id);
    }

    void click(int id) {
        // Fails the test if the view is hidden, since a user could not tap it.
        assertTrue(view(id).isShown());
        view(id).performClick();
        // Runs the work the click posted to the main thread, so its effects are visible when click
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses and lets go of a key, as the phone hands it to the window. */
    void key(int code) {
        // Both the down and the up event go through the decor view, so the activity's key handling
        // sees a complete press, whichever of the two events it acts on.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            app.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, code));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog(String title) {
        // Returns only the most recent alert dialog, so checking that it is showing and has the
        // expected title catches a different dialog having appeared last.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsHomeMakesFoldersHoldsWakeLockAndAsksForAds() {
        for (int id : new int[] {R.id.takesnap, R.id.loadsnap, R.id.viewscreenshots}) {
            assertTrue(view(id).isShown());
        }
        for (String folder : new String[] {"Photos", "ScreenShots", "Temp"}) {
            assertTrue(new File(STUDIO, folder).isDirectory());
        }
        assertTrue(ShadowToast.showedToast("Found HairStudio Directories"));
        assertTrue(ShadowToast.showedToast("Loaded HairStudio Directories"));
        // The latest wake lock must still be held after setup, which shows the activity acquired
        // it and did not release it while starting.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The stand-in serves no ads: the banner's failed request hides it.
        assertEquals(View.GONE, ((MobclixAdView) view(R.id.banner_adview)).getVisibility());
    }

    @Test
    public void menuItemsOpenTheirDialogs() {
        // The Menu key makes the activity build its options menu, which getOptionsMenu then
        // returns.
        key(KeyEvent.KEYCODE_MENU);
        Menu menu = shadowOf(app).getOptionsMenu();
        assertEquals(app.getString(R.string.menu_about), menu.getItem(0).getTitle().toString());
        assertEquals(app.getString(R.string.menu_about1), menu.getItem(1).getTitle().toString());
        int[] icons = {R.drawable.icon, R.drawable.icon1};
        // The arrays run in parallel with the menu items: item i opens the about dialog with
        // icons[i] as its icon, and its message starts with first[i].
        String[] first = {app.getString(R.string.text_about), app.getString(R.string.menu_about)};
        for (int i = 0; i < 2; i++) {
            assertTrue(menu.performIdentifierAction(menu.getItem(i).getItemId(), 0));
            AlertDialog dialog = dialog(app.getString(R.string.dialog_about_title));
            assertEquals(icons[i], shadowOf(dialog).getIconId());
            // The message is the first text, a blank line, the home-page label, a space, the
            // home-page value and a closing newline.
            assertEquals(first[i] + "\n\n" + app.getString(R.string.text_home_page) + " "
                    + app.getString(R.string.value_home_page) + "\n", shadowOf(dialog).getMessage().toString());
        }
    }

    @Test
    public void backKeyOffersStoreLinks() {
        // The neutral button opens the first address and the positive button the second, matching
        // the order in buttons.
        String[] uris = {"http://www.studio-maker.example",
                "http://market.android.com/search?q=pname: com.zennorio.hairstudioman"};
        int[] buttons = {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
        for (int i = 0; i < 2; i++) {
            // Each round presses Back again, because pressing a link button closes the Options
            // dialog.
            key(KeyEvent.KEYCODE_BACK);
            AlertDialog options = dialog("Options");
            assertEquals("Exit", options.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            press(options, buttons[i]);
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // intent its own button press started.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(uris[i], intent.getDataString());
        }
        // Neither link button closes the app; only the Exit button, which is never pressed here,
        // would.
        assertFalse(app.isFinishing());
    }

    /** A landscape JPEG, 40x30, as a camera hands it over. */
    static byte[] jpeg() throws Exception {
        // The image is left blank, since only its size matters: 40 wide by 30 high, so the upright
        // turn checked in assertStyleScreen shows up as 30 by 40.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Take Snap, then Snap; the test does the camera's part that the host leaves out. */
    byte[] snap() throws Exception {
        // Makes any AsyncTask the app starts run its background work inline on the calling thread,
        // so that work has finished before the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(R.id.takesnap);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view(R.id.preview)).getFakeSurfaceHolder();
        // The fake holder never creates a surface on its own, so the test calls every registered
        // callback with a created surface and a 640x480 size, as the system would once the preview
        // is laid out.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 640, 480);
        }
        click(R.id.snap);
        // A camera stops its preview once it has taken a picture, then hands over the JPEG.
        Camera camera = ReflectionHelpers.getField(app, "camera");
        camera.stopPreview();
        byte[] jpeg = jpeg();
        // Calling the picture callback directly delivers the JPEG to the app, which writes
        // Temp.jpg and switches to the accept and reject buttons. The bytes are returned so
        // callers can compare saved files byte for byte.
        app.photoCallback.onPictureTaken(jpeg, camera);
        return jpeg;
    }

    @Test
    public void snapShowsPreviewUnderTheMaskAndWritesTemp() throws Exception {
        byte[] jpeg = snap();
        assertTrue(view(R.id.preview).isShown());
        ViewGroup content = app.findViewById(android.R.id.content);
        // The mask is the last child added to the content frame, so it is drawn over the preview.
        View mask = content.getChildAt(content.getChildCount() - 1);
        Bitmap drawn = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Draws only the mask into a 200x200 bitmap. The point at (60, 80) must be at least partly
        // opaque and the point at (190, 190) fully transparent, which fails for a mask that is
        // blank or solid.
        mask.draw(new Canvas(drawn));
        assertTrue(Color.alpha(drawn.getPixel(60, 80)) > 0);
        assertEquals(0, Color.alpha(drawn.getPixel(190, 190)));
        assertArrayEquals(jpeg, Files.readAllBytes(Paths.get(STUDIO, "Temp/Temp.jpg")));
        assertTrue(view(R.id.snapaccept).isShown());
        assertTrue(view(R.id.snapreject).isShown());
        assertFalse(view(R.id.snap).isShown());
    }

    @Test
    public void rejectRestartsThePreview() throws Exception {
        snap();
        click(R.id.snapreject);
        assertFalse(view(R.id.snapaccept).isShown());
        assertFalse(view(R.id.snapreject).isShown());
        assertTrue(view(R.id.snap).isShown());
        // snap() stopped the preview, so a preview running now shows that Reject started it again.
        assertTrue(shadowOf((Camera) ReflectionHelpers.getField(app, "camera")).isPreviewing());
    }

    /** The style screen shows the 40x30 photo turned upright, under the gallery of styles. */
    void assertStyleScreen() {
        // The accepted photo is set as the background of RelativeLayout1.
        Bitmap photo = ((BitmapDrawable) view(R.id.RelativeLayout1).getBackground()).getBitmap();
        // A 40x30 picture turned upright becomes 30 wide and 40 high.
        assertEquals(30, photo.getWidth());
        assertEquals(40, photo.getHeight());
        // The gallery holds 30 styles, at positions 0 to 29.
        assertEquals(30, ((Gallery) view(R.id.gallery)).getAdapter().getCount());
        assertTrue(view(R.id.gallery).isShown());
        assertFalse(view(R.id.takesnap).isShown());
    }

    @Test
    public void acceptSavesThePhotoAndShowsItUnderTheStyles() throws Exception {
        byte[] jpeg = snap();
        click(R.id.snapaccept);
        File[] photos = new File(STUDIO, "Photos").listFiles();
        assertEquals(1, photos.length);
        // The name is StudioPhoto followed by digits, so the assertion does not depend on which
        // number the app picks.
        assertTrue(photos[0].getName().matches("StudioPhoto\\d+\\.jpg"));
        // Identical bytes show the camera's JPEG was saved unchanged, not decoded and encoded
        // again.
        assertArrayEquals(jpeg, Files.readAllBytes(photos[0].toPath()));
        assertStyleScreen();
    }

    /** Taps a gallery's item as a user does. */
    static void tap(Gallery gallery, int position) {
        // The item's view is built through the adapter and clicked with its position as both
        // position and id, without using Gallery's touch handling.
        gallery.performItemClick(gallery.getAdapter().getView(position, null, gallery), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stylesAreDrawnOverThePhotoAndSomeAskForSupport() throws Exception {
        snap();
        click(R.id.snapaccept);
        Gallery styles = (Gallery) view(R.id.gallery);
        // The positions and resources pair up in order: a tap at position p gives style h(p+1), so
        // 0 gives h1, 5 gives h6 and 29 gives h30.
        int[] hair = {R.drawable.h1, R.drawable.h6, R.drawable.h30};
        int[] positions = {0, 5, 29};
        for (int i = 0; i < 3; i++) {
            tap(styles, positions[i]);
            // getCreatedFromResId shows which drawable resource became RelativeLayout2's
            // background, that is, the style drawn over the photo.
            assertEquals(hair[i], shadowOf(view(R.id.RelativeLayout2).getBackground()).getCreatedFromResId());
        }
        // By the time of the third tap, the support dialog is the latest dialog shown.
        AlertDialog support = dialog("Please Support Us !!!");
        assertEquals("Buy Pro-Version", support.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        press(support, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(support.isShowing());
        // A long press on the centred style.
        styles.setPressed(true);
        assertTrue(styles.performLongClick());
        // The gallery's context menu is shown as an alert dialog whose list items are MenuItems,
        // so the first item's title can be read.
        MenuItem item = (MenuItem) ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0);
        assertEquals(app.getString(R.string.gallery_2_text), item.getTitle().toString());
    }

    @Test
    public void screenShotSavesTheScreenAndHomeGoesHome() throws Exception {
        snap();
        click(R.id.snapaccept);
        tap((Gallery) view(R.id.gallery), 0);
        // widget35 must be clicked before Take Screenshot can be tapped, since click asserts that
        // a view is shown before tapping it.
        click(R.id.widget35);
        click(R.id.takescreenshot);
        File[] shots = new File(STUDIO, "ScreenShots").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().matches("ScreenShot\\d+\\.png"));
        Bitmap shot = BitmapFactory.decodeFile(shots[0].getPath());
        View screen = view(R.id.main_layout);
        // The screenshot has exactly the size of main_layout, so the whole main layout is
        // captured.
        assertEquals(screen.getWidth(), shot.getWidth());
        assertEquals(screen.getHeight(), shot.getHeight());
        // The box is still ticked: untick and tick it to bring Home back.
        click(R.id.widget35);
        click(R.id.widget35);
        click(R.id.home);
        assertTrue(view(R.id.takesnap).isShown());
        assertFalse(view(R.id.gallery).isShown());
    }

    /**
     * A home button whose gallery's folder is empty gives its toast; once the folder holds one
     * file (a JPEG, as the app writes), Home and the same button give a gallery of that file.
     */
    Gallery galleryOfOne(int button, String emptyToast, String file) throws Exception {
        click(button);
        assertTrue(ShadowToast.showedToast(emptyToast));
        // Writes the file straight into the folder rather than through the app; the content is a
        // JPEG even under the .png name used for screenshots.
        Files.write(Paths.get(STUDIO, file), jpeg());
        click(R.id.widget35);
        // Going Home and tapping the button again makes the gallery re-read the folder, which now
        // holds one file.
        click(R.id.home);
        click(button);
        Gallery gallery = (Gallery) view(R.id.gallery);
        assertEquals(1, gallery.getAdapter().getCount());
        return gallery;
    }

    @Test
    public void loadSnapListsPhotosAndOpensTheTappedOne() throws Exception {
        tap(galleryOfOne(R.id.loadsnap, "HairStudio Snap Gallery is Empty Please Tap TakeSnap From HomeScreen",
                "Photos/StudioPhoto1.jpg"), 0);
        // Opening a listed photo leads to the same style screen as accepting a fresh snap.
        assertStyleScreen();
    }

    @Test
    public void screenShotsListsThemWithTheirOptions() throws Exception {
        galleryOfOne(R.id.viewscreenshots, "HairStudio ScreenShot Gallery is empty Please Tap TakeSnap From HomeScreen",
                "ScreenShots/ScreenShot1.png");
        click(R.id.widget35);
        for (int id : new int[] {R.id.home, R.id.upload, R.id.viewwebsite}) {
            assertTrue(view(id).isShown());
        }
    }

    /**
     * The screenshot that site() writes. The upload stores it under oc-content/themes/modern
     * followed by this whole absolute path.
     */
    static final String SHOT = STUDIO + "/ScreenShots/ScreenShot1.png";

    /** Upload, a tap on the one screenshot, then the name dialog with the name typed in. */
    AlertDialog uploadAs(String name) throws Exception {
        // The network country ISO becomes the upload record's country, which is why "ro" is
        // asserted later.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("ro");
        click(R.id.viewscreenshots);
        click(R.id.widget35);
        click(R.id.upload);
        // Needs the screenshot written by site(); with none in the folder the gallery would be
        // empty.
        tap((Gallery) view(R.id.gallery), 0);
        // The name is typed but not confirmed, so the caller chooses between OK and Cancel.
        return typeIn("Enter Your Name", name);
    }

    /** Uploads the one screenshot as Ann with the comment, and OK in both dialogs. */
    void upload(String comment) throws Exception {
        press(uploadAs("Ann"), DialogInterface.BUTTON_POSITIVE);
        press(typeIn("Enter Comments", comment), DialogInterface.BUTTON_POSITIVE);
    }

    static AlertDialog typeIn(String title, String text) {
        AlertDialog dialog = dialog(title);
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(text);
        return dialog;
    }

    /** Runs the main looper while the upload's thread works, until done holds or 10 s pass. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, which makes 10 s. Each round idles the main looper, so toasts
        // and screen changes posted from the upload thread take effect; the final assertion fails
        // the test if time runs out first.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The stand-in site on a free port, with a screenshot on the phone to upload. */
    StudioSite site() throws Exception {
        // The screenshot must exist before the upload, since uploadAs taps the gallery's only
        // item.
        Files.write(Paths.get(SHOT), jpeg());
        // Port 0 lets the system choose a free port, and uploads are stored in a fresh temporary
        // folder.
        StudioSite site = new StudioSite(0, Files.createTempDirectory("site"));
        // The field is static, so it keeps pointing at this site after a relaunch; the offline
        // test relies on this once the site has been stopped.
        CameraDemo.site = "http://127.0.0.1:" + site.port() + "/studio.example";
        return site;
    }

    @Test
    public void uploadPostsTheScreenShotAndItsRecord() throws Exception {
        StudioSite site = site();
        try {
            // The ampersand in the comment checks that the comment is encoded and decoded intact,
            // arriving as "Short & red".
            upload("Short & red");
            await(() -> ShadowToast.showedToast("!!! ScreenShot Uploaded !!!"));
            assertArrayEquals(Files.readAllBytes(Paths.get(SHOT)),
                    Files.readAllBytes(site.stored("oc-content/themes/modern" + SHOT)));
            assertEquals(Map.of("name", "Ann", "comment", "Short & red", "country", "ro",
                    "path", "../../../oc-content/themes/modern" + SHOT), site.uploads.get(0));
            assertTrue(view(R.id.takesnap).isShown());
        } finally {
            site.stop();
        }
    }

    @Test
    public void uploadSendsNothingWhenCancelledOrOffline() throws Exception {
        StudioSite site = site();
        // Cancelling the name dialog must end the upload before anything is sent.
        press(uploadAs("Ann"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The site is stopped before the checks, so no request can still arrive after them.
        site.stop();
        assertTrue(site.uploads.isEmpty());
        assertFalse(Files.exists(site.stored("oc-content/themes/modern" + SHOT)));
        // Started again, with nothing listening at the site's address any more.
        app = (CameraDemo) Start.launch();
        upload("Short");
        // Waits for the home screen rather than a toast, because no success toast is expected.
        await(() -> view(R.id.takesnap).isShown());
        assertTrue(ShadowToast.showedToast("Unable to Upload ScreenShot no Internet Connection Found"));
        assertFalse(ShadowToast.showedToast("!!! ScreenShot Uploaded !!!"));
    }

    @Test
    public void websiteShowsTheUploadsAndBackGoesHome() throws Exception {
        StudioSite site = site();
        try {
            upload("Short");
            await(() -> ShadowToast.showedToast("!!! ScreenShot Uploaded !!!"));
            click(R.id.viewscreenshots);
            click(R.id.widget35);
            click(R.id.viewwebsite);
            assertTrue(view(R.id.link4_view).isShown());
            String url = shadowOf((WebView) view(R.id.link4_view)).getLastLoadedUrl();
            assertEquals(CameraDemo.site + "/oc-content/themes/modern/hairstudiohome.php?viewss=1", url);
            // Fetches the listing page from the site directly, to check what it contains.
            String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("<p>Ann</p><p>Short</p><p>ro</p>"));
            // Takes the first image source, which is enough because exactly one upload was made.
            String picture = page.substring(page.indexOf("src=\"") + 5, page.indexOf("\">"));
            // Resolved against the page at
            // /studio.example/oc-content/themes/modern/hairstudiohome.php, the three "../" climb
            // to /studio.example/, so the picture comes from
            // /studio.example/oc-content/themes/modern/sdcard/DCIM/HairStudio/ScreenShots/ScreenShot1.png,
            // which is where the upload was stored.
            assertArrayEquals(Files.readAllBytes(Paths.get(SHOT)), new URL(new URL(url), picture).openStream().readAllBytes());
            click(R.id.back);
            assertFalse(view(R.id.link4_view).isShown());
            assertTrue(view(R.id.takesnap).isShown());
        } finally {
            site.stop();
        }
    }
}
