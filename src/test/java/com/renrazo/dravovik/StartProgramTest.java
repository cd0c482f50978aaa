package com.renrazo.dravovik;

import static com.renrazo.dravovik.account.ProgramPages.nextStarted;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;

import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.audio2.player.AudioPlayerModuleTest;
import com.renrazo.dravovik.customviews.navigationview.BottomNavigationViewEx;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.review.offline.OfflineLessonManagerTest;
import com.renrazo.dravovik.services.DravovikIntentService;
import com.renrazo.dravovik.services.mediaplay.MediaPlayService;
import com.renrazo.dravovik.splash.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * The program's start, as the README runs it: DravovikApplication comes up with the backend
 * stand-in running, the launcher (SplashActivity) asks for the privacy agreement, the agreement
 * leads on to MainActivity and its first tab. -Dstart.tab=N then clicks tab N of the bottom bar,
 * and -Dstart.open=LINK opens a link from the main screen as the app's own links do;
 * -Dstart.push=MESSAGE hands a push message to the push service as the push SDK does and opens its
 * notification. -Dstart.serve=PATH=FILE[,PATH=FILE...] has the backend stand-in answer PATH with
 * the file's bytes. What the last screen shows is saved to target/start.png and its texts are
 * printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The device's data partition (the JVM has none), whose free space the lesson downloads check; and
// the media session service (Robolectric has none), which hands a controller's calls to the audio service's session.
@Config(shadows = {OfflineLessonManagerTest.DataPartition.class, AudioPlayerModuleTest.SessionTransportControls.class,
        AudioPlayerModuleTest.SessionController.class, AudioPlayerModuleTest.SessionMetadata.class})
public class StartProgramTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        // Robolectric's player plays only a source whose media is known: every source is a few
        // seconds long, ready 50 ms after it is asked, so each player plays and completes as on a device.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 50));
        String serve = System.getProperty("start.serve");
        if (serve != null) {
            for (String pair : serve.split(",")) {
                String[] pathAndFile = pair.split("=", 2);
                // Answered after a network's usual wait, not at once.
                backend.put(pathAndFile[0], Files.readAllBytes(Paths.get(pathAndFile[1]))).putDelay(pathAndFile[0], 300);
            }
        }
    }

    @After
    public void stopBackend() {
        AudioPlayerModuleTest.SessionTransportControls.session = null;
        AudioPlayerModuleTest.SessionController.controllers.clear();
        backend.stop();
    }

    @Test
    public void launcherLeadsToTheMainScreen() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();

        // First launch: the privacy dialog; its agree button leads on.
        DialogFragment privacy = (DialogFragment) splash.get().getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
        assertNotNull("the privacy dialog is shown first", privacy);
        privacy.requireView().findViewById(R.id.bkn).performClick();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        Intent next = leaveSplash(splash.get());
        assertNotNull("the splash starts the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric binds no service by itself: the audio service the main screen connects to
        // is handed over, for its media browser's intent (Robolectric's default binding is the
        // player service's, set next).
        Application app = RuntimeEnvironment.getApplication();
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)
                        .setComponent(new ComponentName(app, AudioService.class)), new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        AudioPlayerModuleTest.SessionTransportControls.session = audio.mediaSession;
        MediaPlayService player = Robolectric.buildService(MediaPlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayService.class),
                player.onBind(new Intent(app, MediaPlayService.class)));
        MainActivity main = ProgramPages.opened(Robolectric.buildActivity(MainActivity.class, next).setup()).get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.a3n);
        assertNotNull("the first tab is shown", tab);
        assertTrue(tab.isVisible());

        // What the main screen opened by itself is said, and taken off, so that a tab or link later
        // shows only the screen it opens.
        for (Intent opened = nextStarted(main); opened != null; opened = nextStarted(main)) {
            System.out.println("start: also opened " + opened.getComponent().getClassName().replaceAll(".*\\.", ""));
        }

        Activity shown = main;
        String tabIndex = System.getProperty("start.tab");
        if (tabIndex != null) {
            // As a user does: a click on the item's view (the search item's click opens //search).
            BottomNavigationViewEx bar = main.findViewById(R.id.arf);
            bar.getBottomNavigationItemView(Integer.parseInt(tabIndex)).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (Fragment shownTab : main.getSupportFragmentManager().getFragments()) {
                if (shownTab.isVisible() && shownTab.getId() == R.id.a3n) {
                    tab = shownTab;
                }
            }
            Intent opened = nextStarted(main);
            if (opened != null) {
                shown = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
                        .setup().get();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        }
        String link = System.getProperty("start.open");
        if (link != null) {
            shown = openLink(main, link);
        }
        String push = System.getProperty("start.push");
        if (push != null) {
            Robolectric.buildIntentService(DravovikIntentService.class, new Intent().putExtra("body", push))
                    .create().handleIntent();
            Notification notification = shadowOf(app.getSystemService(NotificationManager.class))
                    .getNotification(DravovikIntentService.NOTIFICATION_ID);
            System.out.println("push shown: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            shown = Robolectric.buildActivity(Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class), tap)
                    .setup().get();
        }
        // Whatever screen was reached, its answers from the backend stand-in (300 ms late) come in first.
        ProgramPages.settle();
        ProgramPages.settle();

        View window = shown.getWindow().getDecorView();
        save(window, new File("target/start.png"));
        List<String> texts = texts(window);
        System.out.println("start: " + shown.getClass().getSimpleName() + ", tab " + tab.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /**
     * The splash picture or the intro video (a local experiment picks one) leads on once the boot,
     * run on its own thread, has finished; returns the screen the splash starts.
     */
    static Intent leaveSplash(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 100 && !splash.isBootFinish(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        View entry = splash.findViewById(R.id.splash_picture_enter);
        if (entry == null) {
            entry = splash.findViewById(R.id.amd);
        }
        if (entry != null && !splash.isFinishing()) {
            entry.performClick();
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    private static void save(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
