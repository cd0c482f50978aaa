package com.renrazo.dravovik.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.LessonCell;
import com.renrazo.dravovik.model.nano.LessonCommonInfo;
import com.renrazo.dravovik.model.nano.LessonDetailV2Response;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.RelatedLessonResponse;
import com.renrazo.dravovik.model.nano.RespOfLessonDetailV2;
import com.renrazo.dravovik.model.nano.RespOfRelatedLesson;
import com.renrazo.network.error.ErrorMessageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The lesson page (J9): //lesson/detail?lesson_id=, opened from the main screen as the plans and
 * the server's links open it, loads the lesson from lessonDetailV2 and shows it (a video lesson:
 * its title in the header and its related lessons below); a lesson the backend refuses shows the
 * page's error view instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LessonDetailTest {

    private static final String DETAIL_PATH = "/ez/studentapp/v15/lessonDetailV2";
    private static final String RELATED_PATH = "/ez/studentapp/v15/relatedLesson";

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
    public void videoLessonShowsItsTitleAndRelatedLessons() throws Exception {
        RespOfLessonDetailV2 answer = new RespOfLessonDetailV2();
        answer.data = new LessonDetailV2Response();
        answer.data.lessonMeta = new LessonMeta().setLessonId("L1").setTitle("Ordering coffee").setLessonType(5).setPrivilegeStatus(1);
        answer.data.lessonCommonInfo = new LessonCommonInfo();
        backend.put(DETAIL_PATH, answer);
        RespOfRelatedLesson related = new RespOfRelatedLesson();
        related.data = new RelatedLessonResponse();
        related.data.lessonList = new LessonCell[]{cell("L2", "Asking the way"), cell("L3", "At the hotel")};
        backend.put(RELATED_PATH, related);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail?lesson_id=L1");
        List<String> texts = ProgramPages.waitForText(page, "At the hotel");

        assertTrue("lesson title shown: " + texts, texts.contains("Ordering coffee"));
        assertTrue("first related lesson shown: " + texts, texts.contains("Asking the way"));
        assertTrue("second related lesson shown: " + texts, texts.contains("At the hotel"));
    }

    @Test
    public void lessonTheBackendRefusesShowsTheErrorView() throws Exception {
        RespOfLessonDetailV2 answer = new RespOfLessonDetailV2();
        answer.setErrNo(1).setErrTips("lesson gone");
        backend.put(DETAIL_PATH, answer);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail?lesson_id=L9");
        String message = ErrorMessageUtils.getErrorMessage(new IllegalStateException("lesson gone"));
        List<String> texts = ProgramPages.waitForText(page, message);

        ExceptionView error = ProgramPages.find(page.getWindow().getDecorView(), ExceptionView.class);
        assertEquals("error view shown", View.VISIBLE, error.getVisibility());
        assertTrue("error message shown: " + texts, texts.contains(message));
        assertFalse("no lesson page under it: " + texts, texts.contains("Ordering coffee"));
    }

    private static LessonCell cell(String id, String title) {
        LessonCell cell = new LessonCell();
        cell.lessonMeta = new LessonMeta().setLessonId(id).setTitle(title);
        return cell;
    }
}
