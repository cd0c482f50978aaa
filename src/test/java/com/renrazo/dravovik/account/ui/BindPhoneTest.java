/*
 * Exercises the phone binding page for a signed-in user, with SDK accounts registered under area
 * code plus number. The shared bind helper opens the page from the "mine" tab and checks that the
 * error view is hidden. It then types the number, taps the send-code button, types the code, taps
 * submit and settles up to ten rounds until a toast appears. Tests then read the toast, whether
 * the page finished, the code field's text colour and the phone that OlAccount holds. Toasts are
 * reset right before submitting, so only the result's toast counts.
 */
package com.renrazo.dravovik.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.account.carsi.AreaCodeManager;
import com.renrazo.dravovik.utility.OlAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.account.Passport;
import standin.backend.BackendServer;

/**
 * Phone binding: //my/bind_phone, opened from the main screen by a signed-in user, sends a
 * code to the number and binds it with the code through the account SDK (the sign-in stand-in
 * knows the number and its code). A wrong code shows the SDK's message and keeps the page open.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    private static final String NUMBER = "13900000002";

    private BackendServer backend;

    @Before
    public void signIn() throws IOException {
        backend = BackendServer.start();
        ProgramPages.signIn("1001", "Ann Reader", 2);
        // The page sends the number behind its area code (AreaCodeManager's, from the locale).
        Passport.putAccount(AreaCodeManager.INSTANCE.getCurrentAreaCode() + NUMBER, "5678", 1001L);
    }

    @After
    public void signOut() {
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void numberIsBoundWithTheRightCode() throws Exception {
        Activity page = bind("5678");

        // Exactly one code request recorded for the full number shows that the send-code tap went
        // through once.
        assertEquals(1, Passport.codesSent(AreaCodeManager.INSTANCE.getCurrentAreaCode() + NUMBER));
        assertEquals(page.getString(R.string.a0f), ProgramPages.latestToast());
        assertTrue("the page closes once bound", page.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheMessageAndKeepsThePage() throws Exception {
        Activity page = bind("0000");

        assertEquals("wrong verification code", ProgramPages.latestToast());
        assertFalse("the page stays", page.isFinishing());
        EditText code = page.findViewById(R.id.zs);
        // After a failed code, the code field's text takes the R.color.lw colour.
        assertEquals(page.getResources().getColor(R.color.lw), code.getCurrentTextColor());
    }

    @Test
    public void numberCorrectedAfterAFailureIsTheOneBound() throws Exception {
        String other = "13900000003";
        Passport.putAccount(AreaCodeManager.INSTANCE.getCurrentAreaCode() + other, "4321", 1001L);
        // bind first fails with "0000" and leaves the original number typed. The test then
        // replaces both fields on the same page and submits again, so the bound phone must be the
        // corrected number rather than the first one.
        Activity page = bind("0000");
        ((EditText) page.findViewById(R.id.zt)).setText(other);
        ((EditText) page.findViewById(R.id.zs)).setText("4321");
        ShadowToast.reset();
        page.findViewById(R.id.jp).performClick();
        // This is the same polling as in bind; the reset above cleared the earlier failure's
        // toast, so the loop waits for the new result.
        for (int i = 0; i < 10 && ShadowToast.getLatestToast() == null; i++) {
            ProgramPages.settle();
        }

        assertEquals(page.getString(R.string.a0f), ProgramPages.latestToast());
        assertEquals(AreaCodeManager.INSTANCE.getCurrentAreaCode() + other,
                OlAccount.get(RuntimeEnvironment.getApplication()).phone());
    }

    @Test
    public void theButtonAndTheHintShowTheirOwnTexts() throws Exception {
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//my/bind_phone");
        ProgramPages.settle();

        assertEquals(page.getString(R.string.b5), ((TextView) page.findViewById(R.id.jp)).getText().toString());
        assertEquals(page.getString(R.string.e8), ((TextView) page.findViewById(R.id.hi)).getText().toString());
    }

    private static Activity bind(String code) throws Exception {
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//my/bind_phone");
        ProgramPages.settle();
        assertFalse("no error view before a failure", page.findViewById(R.id.am8).isShown());
        ((EditText) page.findViewById(R.id.zt)).setText(NUMBER);
        page.findViewById(R.id.bow).performClick();
        ProgramPages.settle();
        ((EditText) page.findViewById(R.id.zs)).setText(code);
        ShadowToast.reset();
        page.findViewById(R.id.jp).performClick();
        for (int i = 0; i < 10 && ShadowToast.getLatestToast() == null; i++) {
            ProgramPages.settle();
        }
        return page;
    }
}
