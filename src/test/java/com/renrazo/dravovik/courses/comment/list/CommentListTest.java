/*
 * Robolectric tests for a lesson's comment list and the pages reached from it. Each test puts
 * answers on the BackendServer's lessonComment, commentCommit, commentDetail or commentReport
 * paths, opens the list by link from the main screen's "mine" tab, and then works the UI by
 * clicking views found by id or by text. Requests the page sent are read back with
 * backend.received and parsed as the request messages, to check the ids and types the app sends.
 * The helpers row and comment locate a comment's row on screen and build the served comments. The
 * backend is started and stopped around each test, and sign-out runs after each one, so tests
 * share no answers or account.
 */
package com.renrazo.dravovik.courses.comment.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.Comment;
import com.renrazo.dravovik.model.nano.CommentDetailResponse;
import com.renrazo.dravovik.model.nano.LessonCommentListResponse;
import com.renrazo.dravovik.model.nano.ReqOfCommentCommit;
import com.renrazo.dravovik.model.nano.ReqOfCommentReport;
import com.renrazo.dravovik.model.nano.RespOfCommentCommit;
import com.renrazo.dravovik.model.nano.RespOfCommentDetail;
import com.renrazo.dravovik.model.nano.RespOfLessonComment;
import com.renrazo.dravovik.model.nano.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;

/**
 * A lesson's comments: //comment/list?lesson_id=, opened from the main screen, lists the
 * comments the backend's lessonComment gives, with their writers, under the total in the title; a
 * signed-in learner writes one (commentCommit) and it joins the list, and replies to one and the reply
 * shows under it; the first comment on an empty list leaves no load-more row under it. A comment's
 * replies page (//comment/replies) that the backend refuses shows the error, and its retry lists the
 * replies. Reporting a comment from its text's selection menu tells the backend which comment, by
 * whom, on which lesson.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {

    /**
     * The list answer put here gives the comments, the total shown in the title, and whether more
     * pages exist.
     */
    private static final String COMMENT_PATH = "/ez/studentapp/v15/lessonComment";
    /**
     * The same path takes both new comments and replies; the request's type and parentId tell them
     * apart.
     */
    private static final String COMMIT_PATH = "/ez/studentapp/v15/commentCommit";
    private static final String DETAIL_PATH = "/ez/studentapp/v15/commentDetail";
    /**
     * A confirmed report is sent here, and the test reads its request back.
     */
    private static final String REPORT_PATH = "/ez/studentapp/v15/commentReport";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        ProgramPages.signOut();
    }

    @Test
    public void commentListShowsTheServersComments() throws Exception {
        RespOfLessonComment answer = new RespOfLessonComment();
        // totalCount 2 feeds the title, and hasMore 0 means no further page of comments is served.
        answer.data = new LessonCommentListResponse().setTotalCount(2).setHasMore(0).setPrivilegeStatus(1);
        answer.data.commentList = new Comment[]{
                comment("c1", "Anna", "The dialogue was easy to follow."),
                comment("c2", "Ben", "I liked the grammar notes.")};
        backend.put(COMMENT_PATH, answer);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//comment/list?lesson_id=42");
        List<String> texts = ProgramPages.waitForText(page, "I liked the grammar notes.");

        assertTrue("first comment shown: " + texts, texts.contains("The dialogue was easy to follow."));
        assertTrue("second comment shown: " + texts, texts.contains("I liked the grammar notes."));
        assertTrue("writer shown: " + texts, texts.contains("Anna"));
        // The expected title is built from the app's own format string with the served total of 2,
        // so the check follows whatever wording that string has.
        String title = String.format(page.getString(R.string.all_comment), 2);
        assertTrue("total in the title: " + texts, texts.contains(title));
    }

    @Test
    public void signedInLearnerPostsAComment() throws Exception {
        RespOfLessonComment answer = new RespOfLessonComment();
        answer.data = new LessonCommentListResponse().setTotalCount(2).setHasMore(0).setPrivilegeStatus(1);
        answer.data.commentList = new Comment[]{
                comment("c1", "Anna", "The dialogue was easy to follow."),
                comment("c2", "Ben", "I liked the grammar notes.")};
        Activity page = openAsCleo(answer);
        ProgramPages.waitForText(page, "I liked the grammar notes.");
        // Opening the writing dialog from write_comment_layout; the test types into its edit_text
        // and presses send_btn.
        page.findViewById(R.id.write_comment_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Very useful phrases.");
        dialog.findViewById(R.id.send_btn).performClick();
        List<String> texts = ProgramPages.waitForText(page, "Very useful phrases.");

        assertTrue("the new comment is listed: " + texts, texts.contains("Very useful phrases."));
        assertTrue("the earlier ones stay: " + texts, texts.contains("The dialogue was easy to follow."));
        assertEquals(page.getString(R.string.comment_success), ProgramPages.latestToast());
        // received gives the bytes of the request sent to the path, parsed here as a
        // ReqOfCommentCommit.
        ReqOfCommentCommit sent = ReqOfCommentCommit.parseFrom(backend.received(COMMIT_PATH));
        assertEquals("the backend got the text", "Very useful phrases.", sent.getContent());
        // A top-level comment is sent with the lesson id 42 as its parent and type 1.
        assertEquals("for the lesson, as a comment", "42", sent.getParentId());
        assertEquals(1, sent.getType());

        // A reply to Anna's comment shows under it.
        RespOfCommentCommit reply = new RespOfCommentCommit();
        // Re-putting the commit answer replaces Cleo's comment, so the second send gets a reply to
        // c1 of type 2.
        reply.data = comment("r1", "Cleo", "Thanks, Anna!").setType(2).setParentId("c1");
        backend.put(COMMIT_PATH, reply);
        // The click goes to b1c inside Anna's row only. The text is then typed into the dialog
        // captured for the first comment, so the test relies on that same dialog opening again.
        row(page, "The dialogue was easy to follow.").findViewById(R.id.b1c).performClick();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Thanks, Anna!");
        dialog.findViewById(R.id.send_btn).performClick();
        // endsWith accepts a row text that holds the reply after other text, as the reply may not
        // be shown on its own.
        ProgramPages.waitFor(() -> ProgramPages.texts(row(page, "The dialogue was easy to follow.")).stream()
                .anyMatch(text -> text.endsWith("Thanks, Anna!")));
        texts = ProgramPages.texts(row(page, "The dialogue was easy to follow."));
        assertTrue("the reply shows under its comment: " + texts, texts.stream().anyMatch(text -> text.endsWith("Thanks, Anna!")));
        // Read again after the reply is sent; the test expects received to give the reply's
        // request at this point.
        sent = ReqOfCommentCommit.parseFrom(backend.received(COMMIT_PATH));
        assertEquals("a reply to Anna's comment", "c1", sent.getParentId());
        assertEquals(2, sent.getType());
    }

    @Test
    public void firstCommentOnAnEmptyListLeavesNoLoadingRow() throws Exception {
        RespOfLessonComment answer = new RespOfLessonComment();
        // An empty list: total 0 and no comments served.
        answer.data = new LessonCommentListResponse().setTotalCount(0).setHasMore(0).setPrivilegeStatus(1);
        Activity page = openAsCleo(answer);
        // With no comment text to wait for, the title formatted with 0 shows that the page has
        // loaded.
        ProgramPages.waitForText(page, String.format(page.getString(R.string.all_comment), 0));
        page.findViewById(R.id.write_comment_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Very useful phrases.");
        dialog.findViewById(R.id.send_btn).performClick();
        ProgramPages.waitForText(page, "Very useful phrases.");
        // Settling after the comment appears gives a load-more row that would follow it time to
        // show before the check.
        ProgramPages.settle();
        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());

        assertTrue("the new comment is listed: " + texts, texts.contains("Very useful phrases."));
        assertFalse("no load-more row: " + texts, texts.contains("Loading..."));
    }

    @Test
    public void commitAnsweredWithoutItsCommentShowsTheFailure() throws Exception {
        RespOfLessonComment answer = new RespOfLessonComment();
        answer.data = new LessonCommentListResponse().setTotalCount(1).setHasMore(0).setPrivilegeStatus(1);
        answer.data.commentList = new Comment[]{comment("c1", "Anna", "The dialogue was easy to follow.")};
        Activity page = openAsCleo(answer);
        // This put must come after openAsCleo, which put Cleo's comment on the same path; the
        // empty answer replaces it and carries no comment.
        backend.put(COMMIT_PATH, new RespOfCommentCommit());
        ProgramPages.waitForText(page, "The dialogue was easy to follow.");
        page.findViewById(R.id.write_comment_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Very useful phrases.");
        dialog.findViewById(R.id.send_btn).performClick();
        // The test waits until the request has reached the backend, then settles so the answer is
        // handled before the toast is read.
        ProgramPages.waitFor(() -> backend.received(COMMIT_PATH) != null);
        ProgramPages.settle();

        // The failure toast shows, and the typed text is never added to the list.
        assertEquals(page.getString(R.string.comment_fail), ProgramPages.latestToast());
        assertFalse(ProgramPages.texts(page.getWindow().getDecorView()).contains("Very useful phrases."));
    }

    @Test
    public void refusedRepliesPageShowsTheErrorAndItsRetryListsTheReplies() throws Exception {
        RespOfLessonComment answer = new RespOfLessonComment();
        answer.data = new LessonCommentListResponse().setTotalCount(1).setHasMore(0).setPrivilegeStatus(1);
        // The schema links Anna's comment to its replies page; replyCount 1 and the inline reply
        // make her row show one reply.
        Comment anna = comment("c1", "Anna", "The dialogue was easy to follow.")
                .setSchema("//comment/replies?comment_id=c1&lesson_id=42").setReplyCount(1);
        anna.replies = new Comment[]{comment("r1", "Ben", "Agreed, very clear.").setParentId("c1").setType(2)};
        answer.data.commentList = new Comment[]{anna};
        backend.put(COMMENT_PATH, answer);
        // The detail request is refused with an error number and tip, so the replies page first
        // opens in its error state.
        backend.put(DETAIL_PATH, new RespOfCommentDetail().setErrNo(10001).setErrTips("Service busy"));

        Activity list = ProgramPages.openLink(ProgramPages.openMain("mine"), "//comment/list?lesson_id=42");
        ProgramPages.waitForText(list, "The dialogue was easy to follow.");
        // Clicking bco in Anna's row opens the replies page, and openedFrom returns the activity
        // started from the list for that link.
        row(list, "The dialogue was easy to follow.").findViewById(R.id.bco).performClick();
        Activity page = ProgramPages.openedFrom(list, "//comment/replies");
        List<String> texts = ProgramPages.waitForText(page, page.getString(R.string.a8t));

        assertTrue("the error shown: " + texts, texts.contains(page.getString(R.string.a8t)));
        ArrayList<View> retry = new ArrayList<>();
        // Finds every view whose text matches the a83 string; exactly one such view is expected on
        // the error page.
        page.getWindow().getDecorView().findViewsWithText(retry, page.getString(R.string.a83), View.FIND_VIEWS_WITH_TEXT);
        assertEquals("one retry shown: " + texts, 1, retry.size());

        RespOfCommentDetail replies = new RespOfCommentDetail();
        replies.data = new CommentDetailResponse().setReplyCount(2).setPrivilegeStatus(1);
        replies.data.comment = comment("c1", "Anna", "The dialogue was easy to follow.");
        replies.data.replyList = new Comment[]{
                comment("r1", "Ben", "Agreed, very clear.").setParentId("c1").setType(2),
                comment("r2", "Cleo", "The grammar notes helped me.").setParentId("c1").setType(2)};
        // The detail answer is replaced before the retry, so the retried request gets the comment
        // and both replies.
        backend.put(DETAIL_PATH, replies);
        retry.get(0).performClick();
        texts = ProgramPages.waitForText(page, "The grammar notes helped me.");

        assertTrue("the retry lists the replies: " + texts, texts.contains("Agreed, very clear."));
        assertTrue("and the comment: " + texts, texts.contains("The dialogue was easy to follow."));
        // Once the retry loads, the a8t text no longer shows.
        assertFalse("the error is gone: " + texts, texts.contains(page.getString(R.string.a8t)));
    }

    @Test
    public void reportingACommentSendsWhichCommentIsReported() throws Exception {
        RespOfLessonComment answer = new RespOfLessonComment();
        answer.data = new LessonCommentListResponse().setTotalCount(2).setHasMore(0).setPrivilegeStatus(1);
        answer.data.commentList = new Comment[]{
                comment("c1", "Anna", "The dialogue was easy to follow."),
                comment("c2", "Ben", "I liked the grammar notes.")};
        backend.put(COMMENT_PATH, answer);
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//comment/list?lesson_id=42");
        ProgramPages.waitForText(page, "I liked the grammar notes.");
        // Long-clicking sa in Anna's row opens a menu in a separate window, so the views with the
        // a7x text are searched in every window rather than only the page's decor view.
        row(page, "The dialogue was easy to follow.").findViewById(R.id.sa).performLongClick();
        ArrayList<View> report = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            window.findViewsWithText(report, page.getString(R.string.a7x), View.FIND_VIEWS_WITH_TEXT);
        }
        // The first match is clicked, then comment_report_confirm in the newest dialog sends the
        // report.
        report.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_report_confirm).performClick();
        ProgramPages.waitFor(() -> backend.received(REPORT_PATH) != null);

        ReqOfCommentReport sent = ReqOfCommentReport.parseFrom(backend.received(REPORT_PATH));
        // The ids come from what was served: comment c1, its writer "u-c1" from the comment
        // helper, and lesson 42 from the link.
        assertEquals("the reported comment", "c1", sent.getCommentId());
        assertEquals("its writer", "u-c1", sent.getUserId());
        assertEquals("its lesson", "42", sent.getGroupId());
    }

    /** Serves the list and Cleo's posted comment, signs Cleo in and opens the lesson's comment list. */
    private Activity openAsCleo(RespOfLessonComment answer) throws Exception {
        backend.put(COMMENT_PATH, answer);
        RespOfCommentCommit posted = new RespOfCommentCommit();
        // The commit answer is put before the page opens; tests that need another answer re-put it
        // after this call.
        posted.data = comment("c3", "Cleo", "Very useful phrases.").setType(1);
        backend.put(COMMIT_PATH, posted);
        // Cleo is signed in before the list opens.
        ProgramPages.signIn("7", "Cleo", 3);
        return ProgramPages.openLink(ProgramPages.openMain("mine"), "//comment/list?lesson_id=42");
    }

    /** The list row (a direct child of its RecyclerView) that shows the text. */
    private static View row(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view showing the text is taken. If no view shows it, get(0) throws and the
        // test fails.
        View row = found.get(0);
        // Climbs the parents until the next one is the RecyclerView, so the view returned is the
        // whole row and ids such as b1c and sa can be found inside it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static Comment comment(String id, String writer, String content) {
        Comment comment = new Comment().setCommentId(id).setContent(content).setCreateTime(1700000000L);
        // Writer ids follow comment ids, so comment("c1", ...) has user "u-c1", which the report
        // test expects back.
        comment.user = new User().setUserId("u-" + id).setNickName(writer);
        return comment;
    }
}
