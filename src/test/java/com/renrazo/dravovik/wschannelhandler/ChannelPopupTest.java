package com.renrazo.dravovik.wschannelhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.renrazo.base.arch.DialogHelper;
import com.renrazo.base.arch.LoginDialogHelper;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.H5Popup;
import com.renrazo.dravovik.model.nano.MotivationPopup;
import com.renrazo.dravovik.model.nano.PopupInfoResponse;
import com.renrazo.dravovik.model.nano.RespOfPopupInfo;
import com.renrazo.dravovik.model.nano.UnitPopup;
import com.renrazo.dravovik.utility.OlAccount;
import com.renrazo.frontier.WsChannelManager;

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
 * A server popup over the realtime channel (J37): a motivation message (type 6) marks the popup as
 * due, and the main screen, when it comes to the front, fetches it (popupInfo, type 3) and shows the
 * unit popup the server gives over itself. (The mine tab: on the study-plan tab a signed-out user's
 * login prompt holds the popup turn.) A pop-up type message (type 4) fetches the popup at once, and
 * its H5 popup opens the web page (//webviewdialog) with the popup's url, once the login prompt has
 * been shown, or at once for a signed-in user, to whom it is not due.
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
