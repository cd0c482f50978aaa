/*
 * Tests the personal info page against getUserDetail with a signed-in user; each test signs in
 * before it runs and signs out after, around the BackendServer's lifetime. One test serves a
 * profile and checks that every row is shown and at least 48dp tall. It also checks that four rows
 * pair their label with the served value or with a76, then taps the log out row through real touch
 * events. Another test serves a 500 and expects the a8t message with no profile shown. The last
 * hands the page's fragment a picked image whose cursor is empty and waits until that cursor is
 * closed.
 */
package com.renrazo.dravovik.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;
import com.renrazo.dravovik.model.nano.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The personal info page: //profile/setting, opened from the mine tab as MineFragment does,
 * shows the profile that getUserDetail sends back (nickname, birthday, phone; no WeChat bound), each
 * in its row, and a tap on the log out row signs the user out; a failed request shows the page's
 * error view instead; an avatar picked from a gallery that finds no such image leaves no query open.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    private static final String DETAIL_PATH = "/ez/studentapp/v15/getUserDetail";

    private BackendServer backend;

    @Before
    public void signIn() throws IOException {
        backend = BackendServer.start();
        // User 1001, "Ann Reader", is signed in before any page opens, matching the user id
        // carried by the profile answer below.
        ProgramPages.signIn("1001", "Ann Reader", 2);
    }

    @After
    public void stopBackend() {
        // Signing out here undoes the sign-in for every test, whether or not the test signed out
        // itself.
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void rowsShowTheirLabelsAndValuesAndLogOutLogsOut() throws Exception {
        RespOfUserDetail detail = new RespOfUserDetail();
        detail.userInfo = new User().setUserId("1001").setNickName("Ann Reader")
                .setBirthday("2000-05-01").setMobile("13800000001");
        backend.put(DETAIL_PATH, detail);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//profile/setting");
        ProgramPages.waitForText(page, "2000-05-01");

        // Ids of the page's rows. Each must be shown and at least 48 density-independent pixels
        // high; for example, at density 2 that is 96 px.
        int[] rows = {R.id.bqy, R.id.br6, R.id.br1, R.id.bqz, R.id.br3, R.id.br8, R.id.ap1, R.id.amb};
        for (int row : rows) {
            View view = page.findViewById(row);
            assertTrue(page.getResources().getResourceEntryName(row) + " can be seen and tapped", view.isShown()
                    && view.getHeight() >= 48 * page.getResources().getDisplayMetrics().density);
        }
        // texts returns a row's texts as a list, so each row must hold exactly its label and then
        // its value, with no other text.
        assertEquals(List.of(page.getString(R.string.personal_info_nickname), "Ann Reader"), ProgramPages.texts(page.findViewById(R.id.br6)));
        assertEquals(List.of(page.getString(R.string.personal_info_birthday), "2000-05-01"), ProgramPages.texts(page.findViewById(R.id.bqz)));
        assertEquals(List.of(page.getString(R.string.personal_info_phone), "13800000001"), ProgramPages.texts(page.findViewById(R.id.br3)));
        // The profile sets no binding for this row, so its value is expected to be the a76 string.
        assertEquals(List.of(page.getString(R.string.personal_info_wechat), page.getString(R.string.a76)), ProgramPages.texts(page.findViewById(R.id.br8)));

        // amb, the last id in rows, is the row tapped to log out.
        tap(page, page.findViewById(R.id.amb));

        assertFalse("signed out", LoginManager.getInstance().isLogin());
        assertTrue("the page closes", page.isFinishing());
    }

    /** Scrolls the view into sight and taps its middle as a finger does, through the window. */
    private static void tap(Activity page, View view) {
        // Asks the scrolling parent to bring the whole view on screen first. Without this, a row
        // below the fold would get coordinates outside the visible window.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Running the main looper lets the scroll and the layout finish before the view's position
        // is read.
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        // Window coordinates match the frame of the decor view that receives the events, so x and
        // y land on the view's centre.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 50 ms apart, make a click. Both go to the decor
        // view, so the full dispatch path, parents included, handles them.
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click on touch up instead of calling it at once, so the looper must run
        // again before the sign-out and finish can be asserted.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        backend.putError(DETAIL_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//profile/setting");
        // The a8t text marks the error view; the test waits for it, then checks that the profile
        // name is absent.
        List<String> texts = ProgramPages.waitForText(page, page.getString(R.string.a8t));

        assertTrue("error shown: " + texts, texts.contains(page.getString(R.string.a8t)));
        assertFalse("no profile shown: " + texts, texts.contains("Ann Reader"));
    }

    @Test
    public void aGalleryPickThatFindsNoImageClosesItsQuery() throws Exception {
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//profile/setting");
        // A content URI that the shadow resolver will answer with the prepared cursor.
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        RoboCursor none = new RoboCursor();
        // The cursor has one column and no rows, so the query succeeds but finds nothing.
        none.setColumnNames(List.of("_display_name"));
        shadowOf(page.getContentResolver()).setCursor(picked, none);

        ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(android.R.id.content)
                .onActivityResult(160, Activity.RESULT_OK, new Intent().setData(picked));
        // The test polls until the page closes the empty cursor, rather than checking right after
        // the result is handed over.
        ProgramPages.waitFor(none::isClosed);

        assertTrue("the gallery's empty answer is closed", none.isClosed());
    }
}
