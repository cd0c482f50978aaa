/*
 * Robolectric tests of the camp info page and the mini program page. Each test puts either a
 * canned RespOfCampInfoPage or a status-500 failure under PATH. It then opens the page by its link
 * through ProgramPages and waits until the served text or the error view appears. Only after that
 * does it read the views. A fresh BackendServer is started before each test and stopped after it,
 * so each test sees only the answers it put itself.
 */
package com.renrazo.dravovik.camp;

import static com.renrazo.dravovik.account.ProgramPages.latestToast;
import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.texts;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrazo.base.widget.ExceptionView;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.model.nano.Footer;
import com.renrazo.dravovik.model.nano.FooterItem;
import com.renrazo.dravovik.model.nano.MyCampHeader;
import com.renrazo.dravovik.model.nano.RespOfCampInfoPage;
import com.renrazo.dravovik.model.nano.RespOfCampInfoPageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The camp info page, opened by its link //camp/info: the mentor's WeChat id, the code and
 * the two benefits the backend serves are shown, with the copy buttons and the close button. A
 * failed load shows the page's error view. On the mini program page (//camp/miniprogram), joining
 * WeChat on a device without WeChat says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CampInfoPageTest {

    /**
     * Both pages load from this path. Every test registers its answer here before opening a link,
     * so the answer is already in place when the page asks for it.
     */
    private static final String PATH = "/ez/studentapp/v15/campInfoPage";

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
    public void campInfoShowsTheMentorAndTwoBenefits() throws Exception {
        // Header, body and footer are all filled, so the header title, the WeChat id, the code and
        // the footer's two benefits can each be checked on screen.
        RespOfCampInfoPage page = new RespOfCampInfoPage();
        page.header = new MyCampHeader().setTitle("Welcome to the camp").setSubTitle("21 days");
        page.body = new RespOfCampInfoPageBody().setTitle("Add your mentor")
                .setMentorWechat("mentor_anna").setWechatCode("7788");
        page.footer = new Footer().setTitle("What you get");
        page.footer.itemList = new FooterItem[]{
                new FooterItem().setContent("Daily lessons"),
                new FooterItem().setContent("Weekly reports")};
        backend.put(PATH, page);

        Activity shown = openLink("//camp/info?source=CampCenter");
        TextView wechat = shown.findViewById(R.id.wechat_text);
        // The load finishes after openLink returns. Waiting until the WeChat id is non-empty is
        // what makes the reads below see the served answer and not the empty layout.
        waitFor(() -> wechat.getText().length() > 0);

        assertEquals("mentor_anna", wechat.getText().toString());
        assertEquals("7788", ((TextView) shown.findViewById(R.id.wechat_code)).getText().toString());
        assertEquals("Welcome to the camp",
                ((TextView) shown.findViewById(R.id.header_title)).getText().toString());
        LinearLayout content = shown.findViewById(R.id.content_view);
        assertEquals(View.VISIBLE, content.getVisibility());
        // texts collects the strings shown under content_view. The list is also passed as the
        // failure message, so a missing benefit or Copy label reports what was on screen.
        List<String> shownTexts = texts(content);
        assertTrue(shownTexts.toString(), shownTexts.contains("Daily lessons"));
        assertTrue(shownTexts.toString(), shownTexts.contains("Weekly reports"));
        assertTrue(shownTexts.toString(), shownTexts.contains("Copy"));
        // Checks only that the close button carries an image; its click is not exercised.
        assertNotNull(((ImageView) shown.findViewById(R.id.close_btn)).getDrawable());
    }

    @Test
    public void joiningWechatWithoutWechatSaysSo() throws Exception {
        RespOfCampInfoPage page = new RespOfCampInfoPage();
        // Only the body is filled, because this test reads just the code and the join button, not
        // the header or footer.
        page.body = new RespOfCampInfoPageBody().setMentorWechat("mentor_ben").setWechatCode("5566");
        backend.put(PATH, page);

        Activity shown = openLink("//camp/miniprogram?source=SendCouponSuccess");
        // verfcode_text fills with the served code once the answer is handled. Waiting on it makes
        // sure the click below lands on a loaded page.
        TextView code = shown.findViewById(R.id.verfcode_text);
        waitFor(() -> code.getText().length() > 0);
        TextView join = shown.findViewById(R.id.join_wechat);
        assertEquals("Join WeChat", join.getText().toString());
        // No WeChat app is installed in the Robolectric environment, so this click takes the path
        // for a device without WeChat.
        join.performClick();

        // The toast is compared with the app's own string resource rather than a literal, so the
        // check follows any change to that resource's wording.
        assertEquals(shown.getString(R.string.ah4), latestToast());
    }

    @Test
    public void failedLoadShowsTheErrorView() throws Exception {
        // PATH is registered to fail with status 500, so the page gets no body to show.
        backend.putError(PATH, 500);

        Activity shown = openLink("//camp/info");
        ExceptionView error = shown.findViewById(R.id.loading);
        // Waiting for Retry inside the error view ties the assertions to the failure having been
        // handled, instead of relying on a fixed delay.
        waitFor(() -> texts(error).contains("Retry"));

        assertTrue(error.isShown());
        assertTrue(texts(error).toString(), texts(error).contains("Retry"));
        // The WeChat id stays empty because no answer body was ever delivered.
        assertEquals("", ((TextView) shown.findViewById(R.id.wechat_text)).getText().toString());
    }
}
