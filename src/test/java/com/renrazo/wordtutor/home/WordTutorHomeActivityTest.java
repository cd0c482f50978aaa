package com.renrazo.wordtutor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.openvideo.api.proto.model.HomeResponse;
import com.openvideo.api.proto.model.PackInfo;
import com.openvideo.api.proto.model.UserVocPack;
import com.openvideo.api.proto.model.VocPackage;
import com.renrazo.base.SchemaHandler;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.splash.ui.PrivacySettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;

/**
 * Word tutor (J18): the link //word_tutor/home opens the word tutor's home; the backend stand-in
 * gives today's plan of three words (one learned) in a word book, and the page shows the book, the
 * words left and the unit's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class WordTutorHomeActivityTest {

    private static final String HOME_PATH = "/ed/client/v1/HomePage";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void homeShowsTodaysWordsFromTheServer() throws Exception {
        HomeResponse answer = new HomeResponse().setPlanType(1).setHasPlan(1).setRemain(12);
        answer.vocPackage = new VocPackage().setBookName("Core words 1");
        answer.packInfo = new PackInfo().setUnitId(2).setDoneNum(1).setTotalNum(3);
        answer.userVocPack = new UserVocPack().setLearnedCount(1).setTotalCount(3);
        backend.put(HOME_PATH, answer);

        Activity home = openWordTutorHome("Core words 1");
        List<String> texts = collectTexts(home.getWindow().getDecorView());

        assertTrue("the word book shown: " + texts, texts.contains("Core words 1"));
        assertTrue("two of three words left: " + texts, texts.contains("2"));
        assertTrue("the day's title shown: " + texts, texts.contains(home.getString(R.string.s0)));
        assertTrue("the unit's progress shown: " + texts, texts.contains("Unit 2: 1/3"));
        assertTrue("the button to go on shown: " + texts, texts.contains(home.getString(R.string.r0)));
    }

    @Test
    public void noPlanKeepsTheLoadingView() throws Exception {
        backend.put(HOME_PATH, new HomeResponse().setPlanType(0));

        Activity home = openWordTutorHome(null);
        for (int i = 0; i < 30 && home.findViewById(R.id.bz8).getBackground() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }

        assertEquals(View.VISIBLE, home.findViewById(R.id.byw).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.byt).getVisibility());
        // The page took the empty state: the toolbar turns to the loading colour.
        ColorDrawable toolbar = (ColorDrawable) home.findViewById(R.id.bz8).getBackground();
        assertNotNull("the empty state is shown", toolbar);
        assertEquals(home.getColor(R.color.q), toolbar.getColor());
    }

    /** Opens the link from the main screen as the app does and runs the page until {@code awaited} shows. */
    private static Activity openWordTutorHome(String awaited) throws Exception {
        PrivacySettings.markPrivacyAccepted();
        Application app = RuntimeEnvironment.getApplication();
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        SchemaHandler.openSchema(main, "//word_tutor/home");
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(main).getNextStartedActivity();
        if (opened == null) {
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the link opens a screen", opened);
        assertEquals(WordTutorHomeActivity.class.getName(), opened.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(WordTutorHomeActivity.class, opened).setup().get();
        for (int i = 0; i < 30 && awaited != null && (!collectTexts(home.getWindow().getDecorView()).contains(awaited)); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return home;
    }

    private static List<String> collectTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
