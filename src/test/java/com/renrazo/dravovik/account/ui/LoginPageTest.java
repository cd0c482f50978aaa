/*
 * Tests the login flow for a signed-out user. openLogin asks the account module to log in from the
 * main screen, walks the main activity's started intents until it finds the one for LoginActivity,
 * and builds that activity from the intent. setUp registers one SDK account under area code plus
 * number with code "2468" and id 3003, and puts a profile on the local backend for getUserDetail.
 * A successful login is therefore seen when the current user's nickname becomes the backend's.
 * Other tests move between the password, phone and code fragments through shown, check the
 * agreement text's spans, and feed URLs to the CARSI web page's WebViewClient through a proxied
 * request.
 */
package com.renrazo.dravovik.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renrazo.base.utils.ClickableUrlSpan;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.account.carsi.AreaCodeManager;
import com.renrazo.dravovik.account.carsi.CarsiAccountManager;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;
import com.renrazo.dravovik.model.nano.User;
import com.renrazo.modulemanager.ModuleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Proxy;

import standin.account.Passport;
import standin.backend.BackendServer;

/**
 * The login page: a signed-out user's login, asked for through the account module as the
 * program's pages do, opens LoginActivity on the phone login sheet; the number gets a code, and
 * the code signs in through the account SDK (the sign-in stand-in), after which the app takes the
 * user's profile from the backend. A wrong code keeps the page and signs no one in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    private static final String NUMBER = "13700000003";

    private BackendServer backend;

    @Before
    public void setUp() throws IOException {
        backend = BackendServer.start();
        // Signing out first means each test starts with no current user, so isLogin and nickName
        // reflect only this test's login.
        ProgramPages.signOut();
        Passport.putAccount(AreaCodeManager.INSTANCE.getCurrentAreaCode() + NUMBER, "2468", 3003L);
        RespOfUserDetail detail = new RespOfUserDetail();
        detail.userInfo = new User().setUserId("3003").setNickName("Ben Learner").setMobile(NUMBER);
        backend.put("/ez/studentapp/v15/getUserDetail", detail);
    }

    @After
    public void tearDown() {
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void rightCodeSignsInWithTheBackendsProfile() throws Exception {
        LoginActivity page = logIn("2468");
        // The profile comes from a separate backend request, so this waits up to ten settle rounds
        // for the backend's nickname to reach the current user.
        for (int i = 0; i < 10 && !"Ben Learner".equals(nickName()); i++) {
            ProgramPages.settle();
        }

        assertEquals(1, Passport.codesSent(AreaCodeManager.INSTANCE.getCurrentAreaCode() + NUMBER));
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals("3003", LoginManager.getInstance().getCurrentUser().userId);
        assertEquals("the profile the backend sent", "Ben Learner", nickName());
        assertTrue("the login page closes", page.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheMessageAndSignsNoOneIn() throws Exception {
        LoginActivity page = logIn("0000");

        assertEquals("wrong verification code", ProgramPages.latestToast());
        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse("the page stays", page.isFinishing());
    }

    @Test
    public void passwordLoginSignsIn() throws Exception {
        // The password page sends the number as typed, without its area code.
        Passport.putAccount(NUMBER, "2468", 3003L).password = "secret12";
        LoginActivity page = openLogin();
        page.findViewById(R.id.bo8).performClick();
        ProgramPages.settle();
        View form = null;
        // Keeps the last PasswordLoginFragment among the fragments, visible or not; the
        // assertNotNull below fails if none was added.
        for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
            if (shown instanceof PasswordLoginFragment) {
                form = shown.requireView();
            }
        }
        assertNotNull("the password login opens", form);

        ((EditText) form.findViewById(R.id.zr)).setText(NUMBER);
        ((EditText) form.findViewById(R.id.zu)).setText("secret12");
        ((CheckBox) form.findViewById(R.id.cq)).setChecked(true);
        form.findViewById(R.id.jp).performClick();
        for (int i = 0; i < 10 && !"Ben Learner".equals(nickName()); i++) {
            ProgramPages.settle();
        }

        assertEquals("3003", LoginManager.getInstance().getCurrentUser().userId);
        assertEquals("the profile the backend sent", "Ben Learner", nickName());
    }

    @Test
    public void codePageShowsTheNumberItWasGiven() throws Exception {
        // The phone login page starts at +86.
        Passport.putAccount("+86" + NUMBER, "2468", 3003L);
        LoginActivity page = openLogin();
        page.findViewById(R.id.bo8).performClick();
        ProgramPages.settle();
        // The test goes from the password page back to phone login, and the code fragment must
        // then show the number after "+86" and a space.
        shown(page, PasswordLoginFragment.class).findViewById(R.id.bor).performClick();
        ProgramPages.settle();
        View phone = shown(page, PhoneLoginFragment.class);
        ((EditText) phone.findViewById(R.id.zt)).setText(NUMBER);
        phone.findViewById(R.id.jp).performClick();
        ProgramPages.settle();

        TextView number = shown(page, VerifyCodeFragment.class).findViewById(R.id.verify_code_mobile);
        assertEquals("+86 " + NUMBER, number.getText().toString());
    }

    @Test
    public void eachAgreementLinkIsTappableWhereItIsColoured() throws Exception {
        LoginActivity page = openLogin();
        Spanned agreement = (Spanned) ((TextView) shown(page, MobileLoginFragment.class).findViewById(R.id.cs)).getText();

        ClickableUrlSpan[] links = agreement.getSpans(0, agreement.length(), ClickableUrlSpan.class);
        ForegroundColorSpan[] colours = agreement.getSpans(0, agreement.length(), ForegroundColorSpan.class);
        // The agreement carries two links, and each must start and end where the colour span at
        // the same index does; this pairs the two span arrays by position.
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            assertEquals("link " + i + " starts", agreement.getSpanStart(colours[i]), agreement.getSpanStart(links[i]));
            assertEquals("link " + i + " ends", agreement.getSpanEnd(colours[i]), agreement.getSpanEnd(links[i]));
        }
    }

    @Test
    public void carsiLoginTakesTheCodeOnlyFromTheLoginHost() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("carsi_login_url", CarsiAccountManager.INSTANCE.getAuthUrl());
        extras.putString("carsi_login_from", "mobile_login");
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//carsi/login", extras);
        WebView web = ProgramPages.find(page.getWindow().getDecorView(), WebView.class);

        // A URL on another host, even one with a code parameter, must not finish the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://idp.demo-school.example/sso?code=4321"));
        assertFalse("another host's page signs no one in", page.isFinishing());
        // The redirect is built from the auth URL itself with its query replaced by code=1234, so
        // its scheme, host and path match the login host exactly.
        String redirect = Uri.parse(CarsiAccountManager.INSTANCE.getAuthUrl()).buildUpon().clearQuery().appendQueryParameter("code", "1234").toString();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(redirect));
        assertTrue("the login host's code is taken", page.isFinishing());
    }

    private static WebResourceRequest request(String url) {
        // A dynamic proxy implements WebResourceRequest. It answers getUrl with the parsed URL and
        // returns null from every other method.
        return (WebResourceRequest) Proxy.newProxyInstance(LoginPageTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse(url) : null);
    }

    private static View shown(LoginActivity page, Class<? extends Fragment> type) {
        for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment counts, so fragments left hidden in the manager after a
            // switch are skipped; if none matches, the test fails with the type's name.
            if (type.isInstance(shown) && shown.isVisible()) {
                return shown.requireView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is shown");
    }

    private static String nickName() {
        // Returns null while no one is signed in, so the polling loops can compare before login
        // completes.
        return LoginManager.getInstance().getCurrentUser() == null ? null : LoginManager.getInstance().getCurrentUser().nickName;
    }

    private static LoginActivity logIn(String code) throws Exception {
        LoginActivity page = openLogin();
        ((EditText) page.findViewById(R.id.zt)).setText(NUMBER);
        page.findViewById(R.id.bow).performClick();
        ProgramPages.settle();
        ((EditText) page.findViewById(R.id.zs)).setText(code);
        ((CheckBox) page.findViewById(R.id.cq)).setChecked(true);
        ShadowToast.reset();
        page.findViewById(R.id.jp).performClick();
        // Stops early on a toast or once the page finishes: success closes the page, and a wrong
        // code shows a toast.
        for (int i = 0; i < 10 && ShadowToast.getLatestToast() == null && !page.isFinishing(); i++) {
            ProgramPages.settle();
        }
        return page;
    }

    private static LoginActivity openLogin() throws Exception {
        MainActivity main = ProgramPages.openMain("mine");
        ModuleManager.INSTANCE.getAccountModule().login(main, "mine");
        Intent opened = shadowOf(main).getNextStartedActivity();
        // login may start other activities first, so the loop drains started intents until it
        // finds LoginActivity's; null means it was never started.
        while (opened != null && !LoginActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("login opens LoginActivity", opened);
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        ProgramPages.settle();
        return page;
    }
}
