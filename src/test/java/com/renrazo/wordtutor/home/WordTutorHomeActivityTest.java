package com.renrazo.wordtutor.home;

import static com.renrazo.dravovik.account.ProgramPages.openLink;
import static com.renrazo.dravovik.account.ProgramPages.openMain;
import static com.renrazo.dravovik.account.ProgramPages.waitFor;
import static com.renrazo.dravovik.account.ProgramPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.openvideo.api.proto.model.HomeResponse;
import com.openvideo.api.proto.model.PackInfo;
import com.openvideo.api.proto.model.UserVocPack;
import com.openvideo.api.proto.model.VocPackage;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * Word tutor (J18): the link //word_tutor/home opens the word tutor's home; the backend stand-in
 * gives today's plan of three words (one learned) in a word book, and the page shows the book, the
 * words left and the unit's progress; for a user with a phone on record, the days left to finish
 * the book, highlighted in a colour that shows on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WordTutorHomeActivityTest {

    private static final String HOME_PATH = "/ed/client/v1/HomePage";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void homeShowsTodaysWordsFromTheServer() throws Exception {
        HomeResponse answer = new HomeResponse().setPlanType(1).setHasPlan(1).setRemain(12);
        answer.vocPackage = new VocPackage().setBookName("Core words 1");
        answer.packInfo = new PackInfo().setUnitId(2).setDoneNum(1).setTotalNum(3);
        answer.userVocPack = new UserVocPack().setLearnedCount(1).setTotalCount(3);
        backend.put(HOME_PATH, answer);
        ProgramPages.signIn("42", "Ann Reader", 2);
        LoginManager.getInstance().saveLoginInfo("mobile", "13800000001", null);

        Activity home = openLink(openMain(null), "//word_tutor/home");
        List<String> texts = waitForText(home, "Core words 1");

        assertTrue("the word book shown: " + texts, texts.contains("Core words 1"));
        assertTrue("two of three words left: " + texts, texts.contains("2"));
        assertTrue("the day's title shown: " + texts, texts.contains(home.getString(R.string.s0)));
        assertTrue("the unit's progress shown: " + texts, texts.contains("Unit 2: 1/3"));
        assertTrue("the button to go on shown: " + texts, texts.contains(home.getString(R.string.r0)));
        Spanned days = (Spanned) ((TextView) home.findViewById(R.id.bye)).getText();
        assertEquals("预计在12天后学完", days.toString());
        ForegroundColorSpan highlight = days.getSpans(0, days.length(), ForegroundColorSpan.class)[0];
        assertNotEquals(Color.WHITE, highlight.getForegroundColor());
        assertEquals("the highlight covers the number", "12",
                days.subSequence(days.getSpanStart(highlight), days.getSpanEnd(highlight)).toString());
    }

    @Test
    public void noPlanKeepsTheLoadingView() throws Exception {
        backend.put(HOME_PATH, new HomeResponse().setPlanType(0));

        Activity home = openLink(openMain(null), "//word_tutor/home");
        waitFor(() -> home.findViewById(R.id.bz8).getBackground() != null);

        assertEquals(View.VISIBLE, home.findViewById(R.id.byw).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.byt).getVisibility());
        // The page took the empty state: the toolbar turns to the loading colour.
        ColorDrawable toolbar = (ColorDrawable) home.findViewById(R.id.bz8).getBackground();
        assertNotNull("the empty state is shown", toolbar);
        assertEquals(home.getColor(R.color.q), toolbar.getColor());
    }
}
