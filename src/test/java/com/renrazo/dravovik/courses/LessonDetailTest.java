/*
 * Robolectric tests of the lesson page, opened by //lesson/detail links from a main screen on its
 * mine tab. Most tests call serveLessonL1WithTwoComments, which puts the detail, the study state
 * and the comments under their paths. Some also put answers for the example step or the comment
 * commit, or register a failure for the favourite commit. The page is then opened, waited on by
 * its text, and driven with performClick on views found by class or id. What the page sent is
 * checked by parsing the bytes backend.received returns into the request's nano message.
 */
package com.renrazo.dravovik.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.courses.detailnew.view.LessonDetailCommentView;
import com.renrazo.dravovik.courses.lite.LiteLessonListView;
import com.renrazo.dravovik.model.nano.Comment;
import com.renrazo.dravovik.model.nano.CommonState;
import com.renrazo.dravovik.model.nano.LessonBlock;
import com.renrazo.dravovik.model.nano.LessonBlockItem;
import com.renrazo.dravovik.model.nano.LessonCommentListResponse;
import com.renrazo.dravovik.model.nano.LessonCommonInfo;
import com.renrazo.dravovik.model.nano.LessonDetailV2Response;
import com.renrazo.dravovik.model.nano.LessonExampleResponse;
import com.renrazo.dravovik.model.nano.LessonMeta;
import com.renrazo.dravovik.model.nano.LiteLessonInfo;
import com.renrazo.dravovik.model.nano.LiteParagraph;
import com.renrazo.dravovik.model.nano.LiteSentence;
import com.renrazo.dravovik.model.nano.ReqOfCommentCommit;
import com.renrazo.dravovik.model.nano.RespOfLessonComment;
import com.renrazo.dravovik.model.nano.LessonStateResponse;
import com.renrazo.dravovik.model.nano.RespOfCommentCommit;
import com.renrazo.dravovik.model.nano.RespOfLessonDetailV2;
import com.renrazo.dravovik.model.nano.RespOfLessonExample;
import com.renrazo.dravovik.model.nano.RespOfLessonState;
import com.renrazo.dravovik.model.nano.Sentence;
import com.renrazo.dravovik.model.nano.StudyState;
import com.renrazo.dravovik.model.nano.User;
import com.renrazo.dravovik.model.nano.VideoLessonInfo;
import com.renrazo.network.error.ErrorMessageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The lesson page: //lesson/detail?lesson_id=, opened from the main screen as the plans and
 * the server's links open a lesson, loads the lesson from lessonDetailV2 and shows a normal lesson
 * (its title, its blocks' steps and the lesson's comments) or a lite one (its description, then
 * each paragraph's title and sentences), and a step tapped there opens over it
 * (the example step lists lessonExample's sentences); a comment a signed-in learner posts there
 * (commentCommit) shows first in the list and the toolbar counts it; a lesson the backend refuses
 * shows the page's error view instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LessonDetailTest {

    /**
     * The detail, state and comment answers must be in place before the page opens. The example
     * and commit answers only need to be put before the tap that triggers their request.
     */
    private static final String DETAIL_PATH = "/ez/studentapp/v15/lessonDetailV2";
    private static final String COMMENT_PATH = "/ez/studentapp/v15/lessonComment";
    private static final String STATE_PATH = "/ez/studentapp/v15/lessonState";
    private static final String EXAMPLE_PATH = "/ez/studentapp/v15/lessonExample";
    private static final String COMMIT_PATH = "/ez/studentapp/v15/commentCommit";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Signing out after each test keeps a signed-in learner from carrying over into tests that
        // expect none.
        ProgramPages.signOut();
    }

    @Test
    public void normalLessonShowsItsTitleStepsAndComments() throws Exception {
        // Two blocks, the first with two steps and the second with one, so the 01. and 02.
        // prefixes on screen can be told apart.
        serveLessonL1WithTwoComments(block(1, step(1, "Key words"), step(10, "The dialogue")),
                block(2, step(4, "Example sentences")));

        // The main screen is opened first and the lesson link is opened from it, as the app opens
        // a lesson.
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail?lesson_id=L1");
        // Waiting for the step of the second block means all three steps and the title are in the
        // snapshot.
        List<String> texts = ProgramPages.waitForText(page, "02.Example sentences");

        // Each step shows under its block's number.
        assertTrue("lesson title shown: " + texts, texts.contains("Ordering coffee"));
        assertTrue("first step shown: " + texts, texts.contains("01.Key words"));
        assertTrue("second step shown: " + texts, texts.contains("01.The dialogue"));
        assertTrue("step of the second block shown: " + texts, texts.contains("02.Example sentences"));
        // The comments are waited for separately, after the lesson's own content.
        texts = ProgramPages.waitForText(page, "More lessons like this one, please.");
        assertTrue("first comment shown: " + texts, texts.contains("Short and clear."));
        assertTrue("second comment shown: " + texts, texts.contains("More lessons like this one, please."));

        // The example step, tapped as a reader does, opens its page over the lesson.
        RespOfLessonExample examples = new RespOfLessonExample();
        // The example answer is put only now, before the tap that asks for it, since the lesson
        // itself does not need it.
        LessonExampleResponse example = new LessonExampleResponse().setTitle("take off");
        example.sentences = new Sentence[]{
                new Sentence().setSentenceId("s1").setTarget("The plane takes off at noon.").setSource("飞机中午起飞。"),
                new Sentence().setSentenceId("s2").setTarget("Take off your coat.").setSource("把外套脱了。")};
        examples.data = new LessonExampleResponse[]{example};
        backend.put(EXAMPLE_PATH, examples);
        // shown finds the step's text view, and the loop climbs its parents to the first one with
        // a click listener, because that ancestor takes the row's tap.
        View row = shown(page.getWindow().getDecorView(), "02.Example sentences");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Waiting for the second sentence means the example page has loaded both sentences before
        // they are checked.
        texts = ProgramPages.waitForText(page, "Take off your coat.");
        assertTrue("the step's first sentence: " + texts, texts.contains("The plane takes off at noon."));
        assertTrue("its second sentence: " + texts, texts.contains("Take off your coat."));
    }

    @Test
    public void commentPostedOnALessonWithCommentsShowsFirstAndCounts() throws Exception {
        serveLessonL1WithTwoComments(block(1, step(1, "Key words"), step(10, "The dialogue")));
        // The commit answer echoes the posted comment with type 1 and the lesson as its parent;
        // this is the comment expected at the top of the list.
        RespOfCommentCommit posted = new RespOfCommentCommit();
        posted.data = comment("c3", "Cleo", "Very useful phrases.").setType(1).setParentId("L1");
        backend.put(COMMIT_PATH, posted);
        // Signed in before the page opens, so the post is made by a signed-in learner.
        ProgramPages.signIn("7", "Cleo", 3);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail?lesson_id=L1");
        ProgramPages.waitForText(page, "More lessons like this one, please.");
        // The count view is kept from before the post, so the same view can be checked again for
        // the increment.
        TextView count = ProgramPages.find(page.getWindow().getDecorView(), LessonDetailToolbarLayout.class).findViewById(R.id.j9);
        assertEquals("the toolbar counts the served comments", "2", count.getText().toString());
        LessonDetailCommentView commentView = ProgramPages.find(page.getWindow().getDecorView(), LessonDetailCommentView.class);
        // This click opens a dialog, and ShadowDialog.getLatestDialog hands it back so its text
        // field and send button can be used.
        commentView.findViewById(R.id.aw_).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Very useful phrases.");
        dialog.findViewById(R.id.send_btn).performClick();
        // The toast matching R.string.gm is taken as the sign that the post was handled. settle
        // then lets the list and the count update.
        ProgramPages.waitFor(() -> page.getString(R.string.gm).equals(ProgramPages.latestToast()));
        ProgramPages.settle();

        // backend.received returns the request body sent to COMMIT_PATH. Parsing it as
        // ReqOfCommentCommit checks that type 1 was sent.
        assertEquals(1, ReqOfCommentCommit.parseFrom(backend.received(COMMIT_PATH)).getType());
        ViewGroup list = commentView.findViewById(R.id.j7);
        // The two served comments plus the posted one make 3 rows, and the toolbar count goes from
        // 2 to 3.
        assertEquals("three comments listed", 3, list.getChildCount());
        List<String> first = ProgramPages.texts(list.getChildAt(0));
        assertTrue("the posted comment comes first: " + first, first.contains("Very useful phrases."));
        assertTrue("the earlier ones follow: " + ProgramPages.texts(list), ProgramPages.texts(list.getChildAt(1)).contains("Short and clear."));
        assertEquals("the toolbar count goes up by one", "3", count.getText().toString());
    }

    /**
     * The toolbar's Favourite, tapped by a signed-in learner on an unlocked lesson, sends the
     * lesson's favour (lessonFavorCommit, type 1) and shows the button selected.
     */
    @Test
    public void favouriteTappedSendsTheFavourAndSelectsTheButton() throws Exception {
        // No answer is put for favorPath here; the test checks only the request the page sent and
        // the button's state.
        String favorPath = "/ez/studentapp/v15/lessonFavorCommit";
        serveLessonL1WithTwoComments(block(1, step(1, "Key words")));
        // A learner with a bound phone: the page lets only such a one change an unlocked lesson.
        com.renrazo.dravovik.entities.UserEntity learner = ProgramPages.signIn("7", "Cleo", 3);
        // The phone is set on the returned entity, and login is called again with it so
        // LoginManager holds the learner with that phone.
        learner.phone = "13800000001";
        com.renrazo.dravovik.account.LoginManager.getInstance().login(learner);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail?lesson_id=L1");
        ProgramPages.waitForText(page, "More lessons like this one, please.");
        // settle lets the toolbar finish updating for the signed-in learner before Favourite is
        // read.
        ProgramPages.settle();
        View favourite = ProgramPages.find(page.getWindow().getDecorView(), LessonDetailToolbarLayout.class).findViewById(R.id.ph);
        assertEquals("Favourite shown", View.VISIBLE, favourite.getVisibility());
        assertFalse("not a favourite yet", favourite.isSelected());
        favourite.performClick();
        // Waits until a request body has reached favorPath, so the parse below has bytes to read.
        ProgramPages.waitFor(() -> backend.received(favorPath) != null);

        com.renrazo.dravovik.model.nano.ReqOfLessonFavorCommit sent =
                com.renrazo.dravovik.model.nano.ReqOfLessonFavorCommit.parseFrom(backend.received(favorPath));
        // lessonIds is an array, and exactly one id, L1, must be in it.
        assertEquals("one lesson sent", 1, sent.lessonIds.length);
        assertEquals("L1", sent.lessonIds[0]);
        assertEquals("favoured (type 1)", 1, sent.getType());
        // The button's selected state is waited for rather than read at once.
        ProgramPages.waitFor(favourite::isSelected);
        assertTrue("the button shows the favour", favourite.isSelected());
    }

    /** A favour the backend fails to take is flipped back: the button is not left selected. */
    @Test
    public void favouriteTheBackendFailsIsNotLeftSelected() throws Exception {
        String favorPath = "/ez/studentapp/v15/lessonFavorCommit";
        // The failure is registered before anything else, so the only favour request the page
        // makes gets status 500.
        backend.putError(favorPath, 500);
        serveLessonL1WithTwoComments(block(1, step(1, "Key words")));
        com.renrazo.dravovik.entities.UserEntity learner = ProgramPages.signIn("7", "Cleo", 3);
        learner.phone = "13800000001";
        com.renrazo.dravovik.account.LoginManager.getInstance().login(learner);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail?lesson_id=L1");
        ProgramPages.waitForText(page, "More lessons like this one, please.");
        View favourite = ProgramPages.find(page.getWindow().getDecorView(), LessonDetailToolbarLayout.class).findViewById(R.id.ph);
        favourite.performClick();
        // The button is selected straight after the click, before the failed answer comes back;
        // the wait after it is for the selection to be cleared.
        assertTrue("selected at once", favourite.isSelected());
        ProgramPages.waitFor(() -> !favourite.isSelected());

        assertFalse("the failed favour is flipped back", favourite.isSelected());
    }

    @Test
    public void lessonTheBackendRefusesShowsTheErrorView() throws Exception {
        RespOfLessonDetailV2 answer = new RespOfLessonDetailV2();
        // The answer carries errNo 1 and errTips, with no data at all.
        answer.setErrNo(1).setErrTips("lesson gone");
        backend.put(DETAIL_PATH, answer);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail?lesson_id=L9");
        // The expected message is built by ErrorMessageUtils from an exception carrying the same
        // tips, so the test matches whatever wording that utility produces.
        String message = ErrorMessageUtils.getErrorMessage(new IllegalStateException("lesson gone"));
        List<String> texts = ProgramPages.waitForText(page, message);

        ExceptionView error = ProgramPages.find(page.getWindow().getDecorView(), ExceptionView.class);
        assertEquals("error view shown", View.VISIBLE, error.getVisibility());
        assertTrue("error message shown: " + texts, texts.contains(message));
        // The served lesson title is absent because no lesson data came back.
        assertFalse("no lesson page under it: " + texts, texts.contains("Ordering coffee"));
    }

    @Test
    public void liteLessonShowsItsDescriptionParagraphsAndSentences() throws Exception {
        RespOfLessonDetailV2 answer = new RespOfLessonDetailV2();
        answer.data = new LessonDetailV2Response();
        // The lesson is served with liteLesson set and no classicLesson, together with a
        // description.
        answer.data.lessonMeta = new LessonMeta().setLessonId("L2").setTitle("Small talk").setLessonType(2)
                .setPrivilegeStatus(1).setDescription("Short lines for the lift.");
        answer.data.lessonCommonInfo = new LessonCommonInfo();
        answer.data.liteLesson = new LiteLessonInfo();
        answer.data.liteLesson.liteContent = new LiteParagraph[]{
                paragraph("The weather", "Nice day, isn't it?", "It may rain later."),
                paragraph("Work", "Busy week?")};
        backend.put(DETAIL_PATH, answer);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//lesson/detail?lesson_id=L2");
        // Waiting for the last sentence of the last paragraph means the whole lite list has been
        // bound.
        ProgramPages.waitForText(page, "Busy week?");

        // The description heads the list; each paragraph's title comes before its sentences.
        LiteLessonListView list = ProgramPages.find(page.getWindow().getDecorView(), LiteLessonListView.class);
        // texts returns the strings in view order, so asList checks both content and order: the
        // description, then each paragraph's title followed by its sentences.
        assertEquals(Arrays.asList("Short lines for the lift.", "The weather", "Nice day, isn't it?", "It may rain later.",
                "Work", "Busy week?"), ProgramPages.texts(list));
    }

    /**
     * Builds a paragraph whose sentence ids are the title followed by the index, e.g. "The
     * weather0" and "The weather1" for two sentences. With no sentences, the array is empty.
     */
    private static LiteParagraph paragraph(String title, String... sentences) {
        LiteParagraph paragraph = new LiteParagraph();
        paragraph.title = title;
        paragraph.sentences = new LiteSentence[sentences.length];
        for (int i = 0; i < sentences.length; i++) {
            paragraph.sentences[i] = new LiteSentence();
            paragraph.sentences[i].sentenceId = title + i;
            paragraph.sentences[i].target = sentences[i];
        }
        return paragraph;
    }

    /** Serves lesson L1 "Ordering coffee" with these blocks, its study state and two comments. */
    private void serveLessonL1WithTwoComments(LessonBlock... blocks) {
        // lessonType 1 with classicLesson set, the counterpart of the lite lesson's answer.
        RespOfLessonDetailV2 answer = new RespOfLessonDetailV2();
        answer.data = new LessonDetailV2Response();
        answer.data.lessonMeta = new LessonMeta().setLessonId("L1").setTitle("Ordering coffee").setLessonType(1).setPrivilegeStatus(1);
        answer.data.lessonCommonInfo = new LessonCommonInfo();
        answer.data.classicLesson = new VideoLessonInfo();
        answer.data.classicLesson.blockList = blocks;
        backend.put(DETAIL_PATH, answer);
        // The page asks the lesson's study state, then its comments.
        RespOfLessonState state = new RespOfLessonState();
        state.data = new LessonStateResponse();
        // The state's comment count and the comment list's totalCount are both 2, matching the two
        // comments served below.
        state.data.studyState = new StudyState().setLessonPrivilegeStatus(1);
        state.data.commonState = new CommonState().setCommentCount(2);
        backend.put(STATE_PATH, state);
        RespOfLessonComment comments = new RespOfLessonComment();
        comments.data = new LessonCommentListResponse().setTotalCount(2).setHasMore(0).setPrivilegeStatus(1);
        comments.data.commentList = new Comment[]{
                comment("c1", "Anna", "Short and clear."),
                comment("c2", "Ben", "More lessons like this one, please.")};
        backend.put(COMMENT_PATH, comments);
    }

    /** The text view showing {@code text}, or null. */
    private static View shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check runs on every pass, so a view that is not a group skips the loop
        // and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Wraps the given steps, in order, in a block of the given type.
     */
    private static LessonBlock block(int type, LessonBlockItem... items) {
        LessonBlock block = new LessonBlock();
        block.type = type;
        block.blockItems = items;
        return block;
    }

    /**
     * Each step's schema carries its type, e.g. step(4, ...) gets //lesson/step?type=4;
     * privilegeStatus 1 matches the lesson's own.
     */
    private static LessonBlockItem step(int type, String title) {
        LessonBlockItem item = new LessonBlockItem();
        item.type = type;
        item.title = title;
        item.schema = "//lesson/step?type=" + type;
        item.privilegeStatus = 1;
        return item;
    }

    /**
     * Each comment's user gets the id u- plus the comment id, e.g. u-c1, and every comment has the
     * same creation time.
     */
    private static Comment comment(String id, String writer, String content) {
        Comment comment = new Comment().setCommentId(id).setContent(content).setCreateTime(1700000000L);
        comment.user = new User().setUserId("u-" + id).setNickName(writer);
        return comment;
    }
}
