package com.renrazo.dravovik.message.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.base.SchemaHandler;
import com.renrazo.base.arch.CommonActivity;
import com.renrazo.dravovik.model.nano.MyMessage;
import com.renrazo.dravovik.model.nano.MyMessageListResponse;
import com.renrazo.dravovik.model.nano.RespOfMyMessageList;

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
 * The message inbox (J29), opened by its link //my/message as the mine tab opens it: the backend
 * stand-in serves two messages and the inbox lists both.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {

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
    public void inboxListsTheServersMessages() throws Exception {
        RespOfMyMessageList answer = new RespOfMyMessageList();
        answer.data = new MyMessageListResponse();
        answer.data.messageList = new MyMessage[]{
                new MyMessage().setTitle("Course update").setContent("Lesson 3 is ready"),
                new MyMessage().setTitle("Reminder").setContent("Keep your streak going")};
        backend.put("/ez/studentapp/v15/myMessageList", answer);

        Application app = RuntimeEnvironment.getApplication();
        SchemaHandler.openSchema(app, "olschema1335://my/message");
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), opened.getComponent().getClassName());
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class, opened).setup().get();

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 50 && !texts.contains("Keep your streak going"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            texts.clear();
            collectTexts(host.getWindow().getDecorView(), texts);
        }
        assertTrue("first message shown: " + texts, texts.contains("Course update") && texts.contains("Lesson 3 is ready"));
        assertTrue("second message shown: " + texts, texts.contains("Reminder") && texts.contains("Keep your streak going"));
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
