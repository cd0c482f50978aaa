/*
 * Runs the lesson refine step against a local backend that answers the lessonRefineV3 path, then
 * checks what the step renders. Each test registers an answer first, opens the main page on the
 * "mine" tab, and adds the step over it through openStep. It then waits for a text to appear and
 * inspects the step's child fragment. dialogueResponse builds one dialogue module with two timed
 * lines; one test extends it and another replaces it with an error answer.
 */
package com.renrazo.dravovik.lesson.step.refine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.courses.step.refine.RefineStepFragment;
import com.renrazo.dravovik.entities.LessonEntity;
import com.renrazo.dravovik.lesson.step.refine.manuscript.LessonManuscriptDialogueFragment;
import com.renrazo.dravovik.model.nano.LessonRefineV3Response;
import com.renrazo.dravovik.model.nano.Manuscript;
import com.renrazo.dravovik.model.nano.Module;
import com.renrazo.dravovik.model.nano.ModuleItem;
import com.renrazo.dravovik.model.nano.RespOfLessonRefineV3;
import com.renrazo.dravovik.model.nano.Sentence;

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
 * The lesson page's refine step, started as the lesson page starts it for a block item of
 * type 10: a RefineStepFragment with the lesson's arguments, added over the page. It loads the
 * manuscript (lessonRefineV3) and shows its first module; a refused answer shows the error page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RefineStepTest {

    /**
     * The manuscript request's path. Every test puts its answer here before the step exists, so
     * the step's first request finds it.
     */
    private static final String REFINE_PATH = "/ez/studentapp/v15/lessonRefineV3";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // A new backend for each test, so answers put by one test never reach the next; stop()
        // shuts it down.
        backend = BackendServer.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void dialogueModuleShowsTheServedLines() throws Exception {
        backend.put(REFINE_PATH, dialogueResponse());
        Activity page = ProgramPages.openMain("mine");
        RefineStepFragment step = openStep(page);

        // Waits for the second line. The texts returned are those on screen at that point, so the
        // first line is checked against the same snapshot.
        List<String> texts = ProgramPages.waitForText(page, "Fine, thanks. And you?");

        assertTrue(texts.toString(), texts.contains("Hello, how are you?"));
        assertTrue(texts.toString(), texts.contains("Fine, thanks. And you?"));
        // The module lives in the step's own child fragment manager under fragment_container, not
        // in the activity's manager.
        Fragment module = step.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue("the dialogue module opens", module instanceof LessonManuscriptDialogueFragment);
        // 2 is the moduleType that dialogueResponse gives its one module.
        assertEquals("the module of the served type", 2, ((LessonManuscriptDialogueFragment) module).getModuleType());
    }

    @Test
    public void asideItemWithoutLinesStillShowsTheModule() throws Exception {
        RespOfLessonRefineV3 response = dialogueResponse();
        // An item of manuscriptType 3 with no manuscripts array assigned, placed beside the lines
        // item to check the lines still render.
        ModuleItem aside = new ModuleItem();
        aside.manuscriptType = 3;
        Module dialogue = response.data.moduleList[0];
        // Keeps the original lines item first and appends the aside, so the module ends up with
        // two items.
        dialogue.moduleItem = new ModuleItem[]{dialogue.moduleItem[0], aside};
        backend.put(REFINE_PATH, response);
        Activity page = ProgramPages.openMain("mine");
        openStep(page);

        List<String> texts = ProgramPages.waitForText(page, "Fine, thanks. And you?");

        assertTrue(texts.toString(), texts.contains("Hello, how are you?"));
    }

    @Test
    public void refusedAnswerShowsTheErrorPage() throws Exception {
        RespOfLessonRefineV3 refused = new RespOfLessonRefineV3();
        // A nonzero errNo with no data set is the refused answer.
        refused.setErrNo(1);
        refused.setErrTips("no such lesson");
        backend.put(REFINE_PATH, refused);
        Activity page = ProgramPages.openMain("mine");
        RefineStepFragment step = openStep(page);

        // Read from resources so the expected text always matches the step's string.
        String error = page.getString(R.string.a8t);
        List<String> texts = ProgramPages.waitForText(page, error);

        assertTrue(texts.toString(), texts.contains(error));
        // The step keeps its view: the error shows inside the step rather than replacing it.
        assertNotNull(step.getView());
        // Null here means no module fragment was ever added to the step's container.
        assertEquals("no module opens", null, step.getChildFragmentManager().findFragmentById(R.id.fragment_container));
    }

    /** The step with the arguments the lesson page hands on (handleSchema, putEnterArgs). */
    private RefineStepFragment openStep(Activity page) throws InterruptedException {
        // Lesson 42 is used consistently in lesson_meta, lesson_id and open_url.
        LessonEntity lesson = new LessonEntity();
        lesson.lessonId = "42";
        lesson.title = "At the cafe";
        lesson.privilegeStatus = 1;
        Bundle args = new Bundle();
        args.putBoolean("use_offline_data", false);
        args.putParcelable("lesson_meta", lesson);
        args.putString("lesson_id", "42");
        args.putString("enter_from", "lesson_detail");
        args.putBoolean("show_im_flag", false);
        args.putString("gd_ext_json", "{}");
        args.putString("open_url", "dravovik://lesson/detail?lesson_id=42");
        args.putInt("extra_lesson_privilege", 1);
        RefineStepFragment step = new RefineStepFragment();
        step.setArguments(args);
        ((FragmentActivity) page).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, step, step.getClass().getSimpleName())
                .addToBackStack("lesson_detail_root_fragment")
                .commitAllowingStateLoss();
        // The add is committed asynchronously, so settle() runs it and the work the step starts
        // before the step is handed back.
        step.setUserVisibleHint(true);
        ProgramPages.settle();
        return step;
    }

    /**
     * One module of type 2 titled Dialogue, holding one item of manuscriptType 2 with two lines:
     * speaker A from 0 to 2000 and speaker B from 2000 to 4500, so the second line starts where
     * the first ends.
     */
    private static RespOfLessonRefineV3 dialogueResponse() {
        ModuleItem lines = new ModuleItem();
        lines.manuscriptType = 2;
        lines.manuscripts = new Manuscript[]{
                line("s1", "A", "Hello, how are you?", "你好，你好吗？", 0, 2000),
                line("s2", "B", "Fine, thanks. And you?", "很好，谢谢。你呢？", 2000, 4500)};
        Module dialogue = new Module();
        dialogue.moduleType = 2;
        dialogue.title = "Dialogue";
        dialogue.moduleItem = new ModuleItem[]{lines};
        LessonRefineV3Response data = new LessonRefineV3Response();
        data.moduleList = new Module[]{dialogue};
        RespOfLessonRefineV3 response = new RespOfLessonRefineV3();
        response.data = data;
        return response;
    }

    /**
     * Wraps a sentence (id, speaker, target text, source text) with its start and end times; the
     * Sentence setters chain, so one expression builds it.
     */
    private static Manuscript line(String id, String speaker, String target, String source, int start, int end) {
        Manuscript manuscript = new Manuscript();
        manuscript.sentence = new Sentence().setSentenceId(id).setSpeaker(speaker).setTarget(target).setSource(source);
        manuscript.startTime = start;
        manuscript.endTime = end;
        return manuscript;
    }
}
