package com.renrazo.dravovik.wschannelhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renrazo.base.arch.DialogHelper;
import com.renrazo.base.arch.LoginDialogHelper;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.BannerStruct;
import com.renrazo.dravovik.model.nano.H5Popup;
import com.renrazo.dravovik.model.nano.MotivationPopup;
import com.renrazo.dravovik.model.nano.PopupInfoResponse;
import com.renrazo.dravovik.model.nano.PopupType;
import com.renrazo.dravovik.model.nano.RespOfPopupInfo;
import com.renrazo.dravovik.model.nano.UnitPopup;
import com.renrazo.dravovik.model.nano.WeekPopup;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.frontier.WsChannelManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import standin.backend.BackendServer;

/**
 * A server popup over the realtime channel: a motivation message (type 6) marks the popup as
 * due, and the main screen, when it comes to the front, fetches it (popupInfo, type 3) and shows the
 * unit popup the server gives over itself. (The mine tab: on the study-plan tab a signed-out user's
 * login prompt holds the popup turn.) A pop-up type message (type 4) fetches the popup at once, and
 * its H5 popup opens the web page (//webviewdialog) with the popup's url, once the login prompt has
 * been shown, or at once for a signed-in user, to whom it is not due. A low-price coupon message
 * (type 11) marks the low-price popup (popupInfo, type 7) as due in the same way; its picture shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelPopupTest {

    private static final String POPUP_PATH = "/ez/studentapp/v15/popupInfo";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        // The popup turn is the process's: a dialog an earlier page left up must not hold it.
        DialogHelper.setDialogShowing(false);
        DialogHelper.setLoginDialogShowing(false);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void channelPopupShowsOverTheMainScreen() throws Exception {
        RespOfPopupInfo answer = new RespOfPopupInfo();
        answer.data = new PopupInfoResponse();
        answer.data.motivationPopup = new MotivationPopup();
        answer.data.motivationPopup.unitPopup = new UnitPopup().setTitle("Unit 3 done!")
                .setDesc("You finished Ordering food.").setSchemaTeachingMaterial("//study_plan/teaching_material");
        backend.put(POPUP_PATH, answer);

        ProgramPages.openMain("mine");
        WsChannelManager.onReceiveMsg("{\"type\":6,\"msg_content\":\"{}\"}");
        // The main screen comes to the front again, as after another page closes.
        ProgramPages.openMain("mine");
        ProgramPages.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ProgramPages.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unit 3 done!"));

        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull("a popup is shown", popup);
        List<String> texts = ProgramPages.texts(popup.getWindow().getDecorView());
        assertTrue("the popup's title: " + texts, texts.contains("Unit 3 done!"));
        assertTrue("the popup's text: " + texts, texts.contains("You finished Ordering food."));
    }

    @Test
    public void weekPopupTextWithoutAMarkerIsShown() throws Exception {
        RespOfPopupInfo answer = new RespOfPopupInfo();
        answer.data = new PopupInfoResponse();
        answer.data.motivationPopup = new MotivationPopup();
        answer.data.motivationPopup.weekPopup = new WeekPopup().setTitle("Week 2 done!")
                .setDesc("You studied every day.").setWeekCount(2).setSubDesc("# lessons learned").setLessonCount(12);
        backend.put(POPUP_PATH, answer);

        ProgramPages.openMain("mine");
        WsChannelManager.onReceiveMsg("{\"type\":6,\"msg_content\":\"{}\"}");
        ProgramPages.openMain("mine");
        ProgramPages.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ProgramPages.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Week 2 done!"));

        List<String> texts = ProgramPages.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue("the popup's text: " + texts, texts.contains("You studied every day."));
        assertTrue("the popup's text: " + texts, texts.contains("12 lessons learned"));
    }

    @Test
    public void motivationAnswerWithoutAPopupLeavesTheTurnToOthers() throws Exception {
        // The backend's default answer carries neither a unit nor a week popup.
        ProgramPages.openMain("mine");
        WsChannelManager.onReceiveMsg("{\"type\":6,\"msg_content\":\"{}\"}");
        ProgramPages.openMain("mine");
        ProgramPages.waitFor(() -> backend.received(POPUP_PATH) != null);
        ProgramPages.settle();

        assertTrue("another popup (the clock-in one) may show", DialogHelper.canShowDialog(7));
    }

    @Test
    public void signedInUserGetsTheLowPricePopup() throws Exception {
        // The low-price popup is a picture that carries its words, served by the backend.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(150, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        backend.put("/img/low_price.png", picture.toByteArray());
        RespOfPopupInfo answer = new RespOfPopupInfo();
        answer.data = new PopupInfoResponse();
        answer.data.popup = new BannerStruct().setType(PopupType.PopupTypeLowPrice)
                .setImageUrl(backend.url() + "/img/low_price.png?id=7").setContent("7 days for 9.9");
        backend.put(POPUP_PATH + "?popup_type=" + PopupType.PopupTypeLowPrice, answer);

        ProgramPages.signIn("1001", "Lin", 2);
        try {
            ProgramPages.openMain("mine");
            WsChannelManager.onReceiveMsg("{\"type\":11,\"msg_content\":\"{}\"}");
            ProgramPages.openMain("mine");
            ProgramPages.waitFor(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.aac) != null
                    && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.aac)).getDrawable() instanceof BitmapDrawable);

            Dialog popup = ShadowDialog.getLatestDialog();
            ImageView words = popup.findViewById(R.id.aac);
            assertTrue("the popup is shown", popup.isShowing());
            assertEquals("its words are the picture served", 150, ((BitmapDrawable) words.getDrawable()).getBitmap().getWidth());
        } finally {
            ProgramPages.signOut();
        }
    }

    @Test
    public void channelH5PopupOpensTheWebPage() throws Exception {
        // A signed-out user on the study-plan tab is shown the login prompt first; it is set aside.
        h5PopupOpensItsPage();
    }

    @Test
    public void signedInUserWithAPhoneGetsTheH5PopupPage() throws Exception {
        // No login prompt has been shown in this run, and none is due to a user with a bound phone.
        LoginDialogHelper.setHasShown(false);
        ProgramPages.signIn("1001", "Lin", 2);
        OlAccount.get(RuntimeEnvironment.getApplication()).phone("13800000001");
        try {
            assertTrue("the user has a bound phone", LoginManager.getInstance().isMobileBound());
            h5PopupOpensItsPage();
        } finally {
            ProgramPages.signOut();
        }
    }

    /** On the study-plan tab, a pop-up type message whose popup is an H5 popup opens its page. */
    private void h5PopupOpensItsPage() throws Exception {
        String url = backend.url() + "/h5/scholarship?from=channel";
        RespOfPopupInfo answer = new RespOfPopupInfo();
        answer.data = new PopupInfoResponse();
        answer.data.h5Popup = new H5Popup().setContent(url);

        MainActivity main = ProgramPages.openMain("study_plan");
        while (ProgramPages.nextStarted(main) != null) {
        }
        backend.put(POPUP_PATH, answer);
        WsChannelManager.onReceiveMsg("{\"type\":4,\"msg_content\":\"{\\\"pop_up_type\\\":3}\"}");
        ProgramPages.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity page = ProgramPages.openedFrom(main, "//webviewdialog");

        WebView web = page.findViewById(R.id.web_view);
        assertNotNull("a web page is shown", web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
