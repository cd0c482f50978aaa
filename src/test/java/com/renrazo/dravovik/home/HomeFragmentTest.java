package com.renrazo.dravovik.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;

import com.renrazo.base.cache.DravovikCacheManager;
import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.CommonNoticeModule;
import com.renrazo.dravovik.model.nano.RespOfUserHomeV2;
import com.renrazo.dravovik.model.nano.UserHomeModuleV2;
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
 * The study-plan tab (J5): MainActivity opened on tab study_plan loads the home modules from the
 * backend stand-in and lists them; two notice modules show their titles. A failed request shows the
 * tab's error view.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final String HOME_PATH = "/ez/app/v1/tab/homeTab";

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
    public void studyPlanTabListsTheServersNotices() throws Exception {
        RespOfUserHomeV2 answer = new RespOfUserHomeV2();
        answer.normalModules = new UserHomeModuleV2[]{notice("Notice one: level test"), notice("Notice two: new lesson")};
        backend.put(HOME_PATH, answer);

        List<String> texts = collectTexts(openStudyPlanTab("Notice two: new lesson").getWindow().getDecorView());

        assertTrue("first notice shown: " + texts, texts.contains("Notice one: level test"));
        assertTrue("second notice shown: " + texts, texts.contains("Notice two: new lesson"));
    }

    @Test
    public void failedRequestShowsTheTabsErrorView() throws Exception {
        backend.putError(HOME_PATH, 500);
        // The home response is kept in a disk cache that outlives a test; a cached one would hide the error.
        DravovikCacheManager.getInstance().getDiskCacheManager().remove("ReqOfUserHomeV2", true);

        MainActivity main = openStudyPlanTab(null);

        HomeFragment home = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                home = (HomeFragment) tab;
            }
        }
        assertNotNull("the study-plan tab is shown", home);
        ExceptionView error = home.requireView().findViewById(R.id.a0k);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse("an error message is shown", collectTexts(error).isEmpty());
    }

    private static UserHomeModuleV2 notice(String title) {
        UserHomeModuleV2 module = new UserHomeModuleV2().setModuleType(13);
        module.imNoticeModule = new CommonNoticeModule().setTitle(title);
        return module;
    }

    /** Opens MainActivity on the study-plan tab and runs it until {@code awaited} shows (or 5 s pass). */
    private static MainActivity openStudyPlanTab(String awaited) throws InterruptedException {
        PrivacySettings.markPrivacyAccepted();
        Application app = RuntimeEnvironment.getApplication();
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        Intent intent = new Intent(app, MainActivity.class).putExtra("tab_name", "study_plan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The response arrives on a network thread; the tab is updated on the main looper.
        for (int i = 0; i < 50 && !collectTexts(main.getWindow().getDecorView()).contains(awaited); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return main;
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
