package com.renrazo.dravovik.courses.detailnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.courses.detailnew.view.WrapLessonEvaluateView;
import com.renrazo.dravovik.model.nano.LessonStateResponse;
import com.renrazo.dravovik.model.nano.ReqOfGradeLesson;
import com.renrazo.dravovik.model.nano.RespOfGradeLesson;
import com.ss.android.messagebus.BusProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.backend.BackendServer;

/**
 * Grading a lesson: the grading card of a lesson page, tapped on a star by a signed-in
 * reader, opens the grade screen at that score; submitting sends the grade (gradeLesson) and the
 * screen closes with a thanks, or stays with an error when the request fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonGradeTest {

    private static final String GRADE_PATH = "/ez/studentapp/v15/gradeLesson";

    private BackendServer backend;
    private Activity grade;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stop() {
        if (grade != null) {
            BusProvider.unregister(grade);
        }
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void starOnTheCardOpensTheGradeScreenAndSubmits() throws Exception {
        backend.put(GRADE_PATH, new RespOfGradeLesson());
        grade = openGradeScreenFromCard();

        assertTrue("fourth star chosen", grade.findViewById(R.id.afx).isSelected());
        assertFalse("fifth star not chosen", grade.findViewById(R.id.afy).isSelected());

        grade.findViewById(R.id.lesson_evaluate_submit).performClick();
        ProgramPages.waitFor(() -> grade.isFinishing() && backend.received(GRADE_PATH) != null); // the app's 500 ms timer may close the screen before the request is in

        assertTrue("the grade screen closes once the grade is taken", grade.isFinishing());
        ReqOfGradeLesson sent = ReqOfGradeLesson.parseFrom(backend.received(GRADE_PATH));
        assertEquals("the grade sent", "4", sent.getGrade());
        assertEquals("the lesson graded", "42", sent.getLessonId());
        assertEquals(grade.getString(R.string.abf), ProgramPages.latestToast());
    }

    @Test
    public void failedGradeKeepsTheScreen() throws Exception {
        backend.putError(GRADE_PATH, 500);
        grade = openGradeScreenFromCard();

        grade.findViewById(R.id.lesson_evaluate_submit).performClick();
        // Runs the looper without moving its clock: 500 ms on, the app's timer takes the grade as given.
        for (int i = 0; i < 50 && !grade.getString(R.string.oa).equals(ProgramPages.latestToast()); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        assertEquals(grade.getString(R.string.oa), ProgramPages.latestToast());
        assertFalse("the grade screen stays for another try", grade.isFinishing());
    }

    /** The card as the lesson page adds it (lesson 42), its fourth star tapped while signed in. */
    private Activity openGradeScreenFromCard() {
        Activity main = ProgramPages.openMain("mine");
        ProgramPages.signIn("1001", "Anna", 1);
        WrapLessonEvaluateView card = new WrapLessonEvaluateView(main);
        card.updateLessonState("42", new LessonStateResponse(), "Level 2");
        card.findViewById(R.id.afx).performClick();

        Intent opened = ProgramPages.nextStarted(main);
        assertNotNull("the card opens a screen", opened);
        assertEquals(LessonEvaluateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra("lesson_id"));
        return Robolectric.buildActivity(LessonEvaluateActivity.class, opened).setup().get();
    }
}
