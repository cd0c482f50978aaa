package com.renrazo.dravovik.dialog2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;
import com.renrazo.dravovik.model.nano.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The personal info page (J26): //profile/setting, opened from the mine tab as MineFragment does,
 * shows the profile that getUserDetail sends back (nickname, birthday, phone; no WeChat bound); a
 * failed request shows the page's error view instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    private static final String DETAIL_PATH = "/ez/studentapp/v15/getUserDetail";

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
    public void pageShowsTheServedProfile() throws Exception {
        RespOfUserDetail detail = new RespOfUserDetail();
        detail.userInfo = new User().setUserId("1001").setNickName("Ann Reader")
                .setBirthday("2000-05-01").setMobile("13800000001");
        backend.put(DETAIL_PATH, detail);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//profile/setting");
        List<String> texts = ProgramPages.waitForText(page, "2000-05-01");

        assertTrue("nickname: " + texts, texts.contains("Ann Reader"));
        assertTrue("birthday: " + texts, texts.contains("2000-05-01"));
        assertTrue("phone: " + texts, texts.contains("13800000001"));
        assertTrue("no WeChat bound: " + texts, texts.contains(page.getString(R.string.a76)));
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        backend.putError(DETAIL_PATH, 500);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//profile/setting");
        List<String> texts = ProgramPages.waitForText(page, page.getString(R.string.a8t));

        assertTrue("error shown: " + texts, texts.contains(page.getString(R.string.a8t)));
        assertFalse("no profile shown: " + texts, texts.contains("Ann Reader"));
    }
}
