/*
 * Drives the nickname page end to end against a local backend server. Each test signs in a user,
 * opens the page from the main screen's "mine" tab, types a name, clicks submit and then polls
 * until the page finishes or a toast appears. The answer registered under UPDATE_PATH decides the
 * outcome, so each test must put its answer or its error before submit runs. signIn and
 * stopBackend bracket every test, so neither the server nor the signed-in user carries over into
 * the next test.
 */
package com.renrazo.dravovik.account.profilesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.RespOfUpdateUser;
import com.renrazo.dravovik.model.nano.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.backend.BackendServer;

/**
 * The nickname setting: //nickname/setting, opened from the main screen, sends the new name
 * through updateUser; the signed-in user takes the backend's answer and the page closes. A failed
 * request shows the page's error toast and keeps the old name.
 */
@RunWith(RobolectricTestRunner.class)
public class NickNameSettingTest {

    /**
     * Both tests register their outcome under this path, the one the page's update request is
     * served on.
     */
    private static final String UPDATE_PATH = "/ez/studentapp/v15/updateUser";

    private BackendServer backend;

    @Before
    public void signIn() throws IOException {
        backend = BackendServer.start();
        ProgramPages.signIn("1001", "Ann Reader", 2);
    }

    @After
    public void stopBackend() {
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void newNicknameIsSavedAndThePageCloses() throws Exception {
        RespOfUpdateUser answer = new RespOfUpdateUser();
        // The answer carries the new nickname, and the test then reads it back from the signed-in
        // user, so the stored name comes from this response.
        answer.data = new User().setUserId("1001").setNickName("Ann Writer");
        backend.put(UPDATE_PATH, answer);

        Activity page = submit("Ann Writer");

        assertTrue("the page closes", page.isFinishing());
        assertEquals("Ann Writer", LoginManager.getInstance().getCurrentUser().nickName);
    }

    @Test
    public void failedRequestShowsTheErrorAndKeepsTheName() throws Exception {
        backend.putError(UPDATE_PATH, 500);

        Activity page = submit("Ann Writer");

        assertFalse("the page stays", page.isFinishing());
        assertEquals(page.getString(R.string.a71), ProgramPages.latestToast());
        assertEquals("Ann Reader", LoginManager.getInstance().getCurrentUser().nickName);
    }

    private static Activity submit(String nickname) throws Exception {
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//nickname/setting");
        EditText edit = page.findViewById(R.id.edit_user_info);
        edit.setText(nickname);
        page.findViewById(R.id.submit_btn).performClick();
        // Polls at most 30 settle rounds and stops early once the page is finishing or any toast
        // has been shown; each test then asserts on whichever outcome arrived.
        for (int i = 0; i < 30 && !page.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            ProgramPages.settle();
        }
        return page;
    }
}
