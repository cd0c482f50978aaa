/*
 * Robolectric tests for the replies page of one comment. A local BackendServer serves the
 * commentDetail answer and, where put, the commentCommit answer. A learner is signed in with a
 * phone set on the account, and the page is opened by link from the main screen's "mine" tab. The
 * first test reads the comment and its replies, scrolling to reach the second one, then posts a
 * reply through the dialog and checks that the count rises. The second test leaves commentCommit
 * unanswered and checks that nothing changes. Sign-out in @After keeps one test's account out of
 * the next.
 */
package com.renrazo.dravovik.courses.comment.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.Comment;
import com.renrazo.dravovik.model.nano.CommentDetailResponse;
import com.renrazo.dravovik.model.nano.RespOfCommentCommit;
import com.renrazo.dravovik.model.nano.RespOfCommentDetail;
import com.renrazo.dravovik.model.nano.User;
import com.renrazo.dravovik.utility.OlAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * A comment's replies: //comment/replies?comment_id=, opened from the main screen, shows the
 * comment and the replies the backend's commentDetail gives (the second one once the list is scrolled);
 * a signed-in reader's reply (commentCommit) raises the reply count.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentRepliesTest {

    /**
     * The detail answer put on this path fills the page: the comment, its replies and the reply
     * count.
     */
    private static final String DETAIL_PATH = "/ez/studentapp/v15/commentDetail";
    /**
     * A reply is sent to this path, and the comment in its answer is what the page adds.
     */
    private static final String COMMIT_PATH = "/ez/studentapp/v15/commentCommit";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Without this, a test that expects no signed-in learner could inherit Dana's account.
        ProgramPages.signOut();
    }

    @Test
    public void repliesPageShowsTheCommentAndItsReplies() throws Exception {
        RespOfCommentDetail answer = new RespOfCommentDetail();
        // replyCount 2 is the number the page shows as "2 replies", independent of how many
        // replies the list holds.
        answer.data = new CommentDetailResponse().setReplyCount(2).setHasMore(false).setPrivilegeStatus(1);
        answer.data.comment = comment("c1", "Anna", "Which tense is used in the second line?");
        answer.data.replyList = new Comment[]{
                comment("r1", "Ben", "It is the present perfect."),
                comment("r2", "Chen", "Yes, have been waiting.")};
        backend.put(DETAIL_PATH, answer);
        RespOfCommentCommit posted = new RespOfCommentCommit();
        // The commit answer returns the posted reply as comment r3, so the page has a comment to
        // add after sending.
        posted.data = comment("r3", "Dana", "Thanks, that helps.").setType(2);
        backend.put(COMMIT_PATH, posted);
        ProgramPages.signIn("7", "Dana", 3);
        // Replying needs a bound phone, as binding one leaves it on the account.
        OlAccount.get(RuntimeEnvironment.getApplication()).phone("13800000001");

        // comment_id c1 matches the comment in the detail answer, and lesson_id 42 is passed along
        // with it.
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//comment/replies?comment_id=c1&lesson_id=42");
        List<String> texts = ProgramPages.waitForText(page, "It is the present perfect.");

        assertTrue("the comment shown: " + texts, texts.contains("Which tense is used in the second line?"));
        assertTrue("first reply shown: " + texts, texts.contains("It is the present perfect."));
        assertTrue("reply count shown: " + texts, texts.contains("2 replies"));

        // The comment and the first reply fill the list's height on the test's screen (320x470 dp),
        // so the list only binds the second reply once it is scrolled to, as a reader does.
        RecyclerView list = ProgramPages.find(page.getWindow().getDecorView(), RecyclerView.class);
        // The last adapter position is the second reply, so this scroll makes the list bind it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        texts = ProgramPages.waitForText(page, "Yes, have been waiting.");
        assertTrue("second reply shown: " + texts, texts.contains("Yes, have been waiting."));

        // After the click on c0y the test takes the newest dialog, types into its edit_text and
        // presses send_btn, which sends the commit request.
        page.findViewById(R.id.c0y).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Thanks, that helps.");
        dialog.findViewById(R.id.send_btn).performClick();
        ProgramPages.waitForText(page, "Thanks, that helps.");
        // The count sits near the top of the list, which was scrolled away, so the list is
        // scrolled back before the count is read.
        list.scrollToPosition(0);
        // The count rises from the served 2 to 3 after one reply.
        texts = ProgramPages.waitForText(page, "3 replies");
        assertTrue("the count takes the reply: " + texts, texts.contains("3 replies"));
    }

    @Test
    public void aReplyThatComesBackEmptyLeavesTheRepliesAsTheyWere() throws Exception {
        RespOfCommentDetail answer = new RespOfCommentDetail();
        answer.data = new CommentDetailResponse().setReplyCount(2).setHasMore(false).setPrivilegeStatus(1);
        answer.data.comment = comment("c1", "Anna", "Which tense is used in the second line?");
        answer.data.replyList = new Comment[]{
                comment("r1", "Ben", "It is the present perfect."),
                comment("r2", "Chen", "Yes, have been waiting.")};
        backend.put(DETAIL_PATH, answer);
        // commentCommit is not put in: the backend answers it with an empty body (no comment).
        ProgramPages.signIn("7", "Dana", 3);
        OlAccount.get(RuntimeEnvironment.getApplication()).phone("13800000001");

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//comment/replies?comment_id=c1&lesson_id=42");
        ProgramPages.waitForText(page, "2 replies");

        page.findViewById(R.id.c0y).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Thanks, that helps.");
        dialog.findViewById(R.id.send_btn).performClick();
        // Nothing new should appear, so there is no text to wait for. Settling twice lets work
        // queued by the first pass run too before the checks.
        ProgramPages.settle();
        ProgramPages.settle();

        // Texts are read directly rather than waited for, because these checks are for text that
        // must not appear.
        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());
        assertTrue("the count stays: " + texts, texts.contains("2 replies"));
        assertFalse("no reply added: " + texts, texts.contains("Thanks, that helps."));
    }

    private static Comment comment(String id, String writer, String content) {
        Comment comment = new Comment().setCommentId(id).setContent(content).setCreateTime(1700000000L);
        // Writer ids are derived from comment ids, so comment("c1", ...) is written by user
        // "u-c1".
        comment.user = new User().setUserId("u-" + id).setNickName(writer);
        return comment;
    }
}
