/*
 * Checks the account conflict page against a local backend that serves two accounts for one number
 * after a 500 ms delay. The test opens the page and asserts that the number text is empty before
 * the answer arrives. It then waits for the second account's card, checks the coloured spans in
 * the top text, and clicks the cards in the order 1, 0, 1, so that the second card ends up chosen.
 * Cancelling opens a confirm dialog; after its checkbox is ticked and it is confirmed, the page
 * posts a merge request, and the test reads back that request's cancel and save ids from the
 * server along with a hint naming the cancelled account.
 */
package com.renrazo.dravovik.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.ConflictUserInfo;
import com.renrazo.dravovik.model.nano.ReqOfUserMerge;
import com.renrazo.dravovik.model.nano.RespOfUserConflictInfo;
import com.renrazo.dravovik.model.nano.UserConflictInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.backend.BackendServer;

/**
 * Account conflict: //account/conflict_first lists the two accounts of the number as cards;
 * the user picks each in turn, keeps the signed-in one and cancels the other, and the page says
 * which account was closed.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: with Robolectric's plain text measures the cards and the button below them fit.
@Config(qualifiers = "h1000dp")
public class AccountConflictTest {

    private static final String NUMBER = "13800000001";
    private static final String MERGE = "/ez/user_info/studentapp/userMerge";

    private BackendServer backend;

    @Before
    public void serveTwoAccounts() throws IOException {
        backend = BackendServer.start();
        ProgramPages.signIn("1001", "Ann Reader", 2);
        // The top text is just the number, so the first coloured span checked below must cover
        // exactly NUMBER.
        UserConflictInfoResponse data = new UserConflictInfoResponse().setTopText(NUMBER);
        data.userInfo = new ConflictUserInfo[] {
                new ConflictUserInfo().setUserId("1001").setNickname("Ann Reader").setDefaultSelected(true).setCanBeSelected(true),
                new ConflictUserInfo().setUserId("2002").setNickname("Bob Writer").setCanBeSelected(true),
        };
        RespOfUserConflictInfo resp = new RespOfUserConflictInfo();
        resp.data = data;
        // The 500 ms delay keeps the answer from arriving at once, so the empty-text assertion
        // below sees the page before the accounts load.
        backend.put("/ez/studentapp/v15/userConflictInfo", resp).putDelay("/ez/studentapp/v15/userConflictInfo", 500);
    }

    @After
    public void signOut() {
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void eachCardIsChosenAndTheOtherAccountIsClosed() throws Exception {
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//account/conflict_first");
        TextView phone = page.findViewById(R.id.phone_text);
        assertEquals("no placeholder while the accounts load", "", phone.getText().toString());
        ProgramPages.waitForText(page, "Bob Writer");

        // The highlight covers the number, and the words after it start past its end.
        Spanned top = (Spanned) phone.getText();
        ForegroundColorSpan[] spans = top.getSpans(0, top.length(), ForegroundColorSpan.class);
        // Indexing spans[0] and spans[1] needs the text to carry at least two foreground colour
        // spans.
        assertEquals(NUMBER, top.subSequence(top.getSpanStart(spans[0]), top.getSpanEnd(spans[0])).toString());
        assertTrue("second highlight after the number", top.getSpanStart(spans[1]) >= top.getSpanEnd(spans[0]));

        ViewGroup cards = page.findViewById(R.id.conflict_card_container);
        View cancel = page.findViewById(R.id.cancel_selected_account);
        assertTrue("cancel button has height", cancel.isShown() && cancel.getHeight() > 0);
        // The order 1, 0, 1 checks that selection moves both ways and that only one card is
        // selected at a time. Here 1 - i picks the other card, which works only with exactly two
        // cards. The last click leaves card 1, the second account, chosen for cancelling.
        for (int i : new int[] {1, 0, 1}) {
            View card = cards.getChildAt(i);
            assertTrue("card " + i + " is seen", card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
            card.performClick();
            assertTrue("card " + i + " chosen", card.isSelected() && !cards.getChildAt(1 - i).isSelected());
        }

        cancel.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("the confirm dialog says what logging out does", confirm.findViewById(R.id.imitate_ios_content).isShown());
        ((CheckBox) confirm.findViewById(R.id.cq)).setChecked(true);
        confirm.findViewById(R.id.s0).performClick();
        // waitFor ends only when the merge request has reached the server and the hint is visible
        // with the cancelled nickname; settle then runs any pending work before the exact text
        // check.
        ProgramPages.waitFor(() -> backend.received(MERGE) != null && page.findViewById(R.id.bind_hint).isShown()
                && ((TextView) page.findViewById(R.id.bind_hint)).getText().toString().contains("Bob"));
        ProgramPages.settle();

        ReqOfUserMerge merge = ReqOfUserMerge.parseFrom(backend.received(MERGE));
        // The chosen card's account is cancelled and the signed-in one is kept, which follows from
        // the click order above.
        assertEquals("2002", merge.getCancelUserId());
        assertEquals("1001", merge.getSaveUserId());
        assertEquals("冲突账号（Bob Writer）已注销，冲突已解决，您可继续使用当前账号",
                ((TextView) page.findViewById(R.id.bind_hint)).getText().toString());
    }
}
