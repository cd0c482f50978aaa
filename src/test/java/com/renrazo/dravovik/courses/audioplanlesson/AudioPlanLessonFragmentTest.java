package com.renrazo.dravovik.courses.audioplanlesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.renrazo.base.SchemaHandler;
import com.renrazo.dravovik.audio.AudioService;
import com.renrazo.dravovik.model.nano.AudioLessonCard;
import com.renrazo.dravovik.model.nano.GetAudioPlanLessonResponse;
import com.renrazo.dravovik.model.nano.HomeNormalCard;
import com.renrazo.dravovik.model.nano.RespOfGetAudioPlanLesson;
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
 * The audio course plan (J15): the link //audio_plan_lesson opens the plan page, which lists the
 * lessons the backend stand-in serves; an answer with an error number shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlanLessonFragmentTest {

    private static final String PLAN_PATH = "/ez/app/v16/getAudioPlanLesson";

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
    public void planLinkListsTheServersLessons() throws Exception {
        GetAudioPlanLessonResponse plan = new GetAudioPlanLessonResponse().setTitle("Daily listening");
        plan.cards = new AudioLessonCard[]{lesson("Ordering coffee"), lesson("Asking the way")};
        RespOfGetAudioPlanLesson answer = new RespOfGetAudioPlanLesson();
        answer.data = plan;
        backend.put(PLAN_PATH, answer);

        List<String> texts = collectTexts(openLink("//audio_plan_lesson", "Asking the way").getWindow().getDecorView());

        assertTrue("first lesson shown: " + texts, texts.contains("Ordering coffee"));
        assertTrue("second lesson shown: " + texts, texts.contains("Asking the way"));
    }

    @Test
    public void errorAnswerShowsTheServersMessage() throws Exception {
        backend.put(PLAN_PATH, new RespOfGetAudioPlanLesson().setErrNo(3).setErrTips("Plan not open yet"));

        List<String> texts = collectTexts(openLink("//audio_plan_lesson", "Plan not open yet").getWindow().getDecorView());

        assertTrue("the server's message is shown: " + texts, texts.contains("Plan not open yet"));
    }

    private static AudioLessonCard lesson(String title) {
        AudioLessonCard card = new AudioLessonCard().setType(2);
        card.normalCard = new HomeNormalCard().setTitle(title).setButtonText("Listen");
        return card;
    }

    /** Opens {@code link} as the app's links are opened and runs the page until {@code awaited} shows. */
    private static Activity openLink(String link, String awaited) throws Exception {
        PrivacySettings.markPrivacyAccepted();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric binds no service by itself: the audio service the page's host connects to is handed over.
        AudioService audio = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                audio.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        SchemaHandler.openSchema(app, link);
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link opens a screen", opened);
        @SuppressWarnings("unchecked")
        Activity page = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().get();
        for (int i = 0; i < 50 && !collectTexts(page.getWindow().getDecorView()).contains(awaited); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return page;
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
