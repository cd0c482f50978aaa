/*
 * Signs a user in through ProgramPages, serves myEntrance and getUserDetail from a local backend,
 * opens MainActivity on the "mine" tab and checks the texts shown. The first test also counts
 * LoginManager update callbacks over two settles, then follows the Study reminder entrance to its
 * page and the dialog that page opens. The second test fails myEntrance with 500 and checks the
 * header for a user with level -1. @After signs out before stopping the backend, so the next test
 * starts with no user.
 */
package com.renrazo.dravovik.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.main.MainActivity;
import com.renrazo.dravovik.model.nano.CourseCard;
import com.renrazo.dravovik.model.nano.EntranceGroup;
import com.renrazo.dravovik.model.nano.EntranceV2;
import com.renrazo.dravovik.model.nano.MyStudyReminderResponse;
import com.renrazo.dravovik.model.nano.RespOfMyEntrance;
import com.renrazo.dravovik.model.nano.RespOfMyStudyReminder;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;
import com.renrazo.dravovik.model.nano.TextStruct;
import com.renrazo.dravovik.model.nano.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import standin.backend.BackendServer;

/**
 * The mine tab: MainActivity opened on tab "mine" shows the signed-in user's nickname and the
 * course cards and entrances the backend's myEntrance lists; a user without a level (levelId -1) gets the
 * default header text.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private static final String ENTRANCE_PATH = "/ez/studentapp/v15/myEntrance";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        // Signed out first so no later test inherits this test's user.
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void mineTabShowsTheSignedInUserAndTheCourseCards() throws Exception {
        // Id, nickname and level match the getUserDetail answer below, so a reload of the user
        // shows the same values.
        ProgramPages.signIn("1001", "Ann Reader", 2);
        RespOfMyEntrance entrance = new RespOfMyEntrance();
        // Two cards, so the card list is expected to hold exactly two items.
        entrance.courseCardList = new CourseCard[]{card("Speaking 101", "12 lessons"), card("Grammar Basics", "8 lessons")};
        EntranceGroup group = new EntranceGroup();
        group.entrances = new EntranceV2[]{
                new EntranceV2().setTitle("My coupons").setSchema("//my/coupon"),
                new EntranceV2().setTitle("Study reminder").setSchema("//study/remind")};
        entrance.entranceGroupList = new EntranceGroup[]{group};
        backend.put(ENTRANCE_PATH, entrance);
        RespOfUserDetail detail = new RespOfUserDetail();
        detail.userInfo = new User().setUserId("1001").setNickName("Ann Reader").setLevelId(2);
        backend.put("/ez/studentapp/v15/getUserDetail", detail);

        MainActivity main = ProgramPages.openMain("mine");
        // Waits for the first card title; the texts on screen at that moment serve all the checks
        // that follow.
        List<String> texts = ProgramPages.waitForText(main, "Speaking 101");

        assertTrue("nickname shown: " + texts, texts.contains("Ann Reader"));
        assertTrue("first course card shown: " + texts, texts.contains("Speaking 101"));
        RecyclerView cards = main.findViewById(R.id.ts);
        assertEquals("both course cards listed", 2, cards.getAdapter().getItemCount());
        // The first card's texts are exactly its title then its subtitle, in that order.
        assertEquals("a card shows its title and subtitle", Arrays.asList("Speaking 101", "12 lessons"),
                ProgramPages.texts(cards.getLayoutManager().findViewByPosition(0)));
        assertTrue("entrances shown: " + texts, texts.contains("My coupons") && texts.contains("Study reminder"));
        // This string is shown for a user with level 2; the second test expects it to be absent
        // for level -1.
        assertTrue("the level link for a user with a level: " + texts, texts.contains(main.getString(R.string.o3)));

        // The tab keeps the user it loaded without telling the pages again: a told update had the
        // tab load the user again, about three times a second, for as long as it was open.
        int[] updates = {0};
        // Only onUserUpdate counts; login and logout callbacks are ignored.
        LoginManager.LoginStateListener counter = new LoginManager.LoginStateListener() {
            public void onUserLogin(UserEntity entity) {
            }

            public void onUserLogout(UserEntity entity) {
            }

            public void onUserUpdate(UserEntity entity) {
                updates[0]++;
            }
        };
        LoginManager.getInstance().addListener(counter);
        try {
            ProgramPages.settle();
            ProgramPages.settle();
        } finally {
            // Removed in finally, so the counter is detached even if a settle throws.
            LoginManager.getInstance().removeLoginStateListener(counter);
        }
        // At most one update is allowed across the two settles.
        assertTrue("the user is not loaded over and over: " + updates[0] + " updates in 2 s", updates[0] <= 1);

        // The Study reminder entrance opens its page, whose basic-mode text shows and tells about basic mode when tapped.
        RespOfMyStudyReminder reminder = new RespOfMyStudyReminder();
        // An empty data object is answered for the reminder page's request.
        reminder.data = new MyStudyReminderResponse();
        backend.put("/ez/studentapp/v15/myStudyReminder", reminder);
        View entry = textView(main.getWindow().getDecorView(), "Study reminder");
        // Climbs from the matched text to the nearest ancestor with a click listener, since the
        // text itself may not handle taps.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        // Looks up the page that the entrance's //study/remind link opened from main.
        Activity page = ProgramPages.openedFrom(main, "//study/remind");
        ProgramPages.waitFor(() -> page.findViewById(R.id.a0n).getVisibility() != View.VISIBLE);
        TextView basicModeText = page.findViewById(R.id.gw);
        assertTrue("the basic-mode text shows: " + ProgramPages.texts(page.getWindow().getDecorView()),
                basicModeText.isShown() && basicModeText.getText().length() > 0);
        basicModeText.performClick();
        ProgramPages.settle();
        // The dialog is expected to be the latest one shown, still showing, and to contain the
        // expected string.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("its tap opens About basic mode", dialog != null && dialog.isShowing()
                && ProgramPages.texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.dv)));
    }

    /** The shown text view that reads {@code text}, or null. */
    private static TextView textView(View view, String text) {
        // Hidden views and everything under them are skipped; the search is depth-first, so the
        // first match in child order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against the CharSequence itself, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aUserWithoutALevelGetsTheDefaultHeader() throws Exception {
        ProgramPages.signIn("1002", "New Learner", -1);
        // myEntrance fails, so the header has only the signed-in user to show.
        backend.putError(ENTRANCE_PATH, 500);

        MainActivity main = ProgramPages.openMain("mine");
        List<String> texts = ProgramPages.waitForText(main, "New Learner");

        assertTrue("nickname shown: " + texts, texts.contains("New Learner"));
        assertTrue("the default header text: " + texts, texts.contains(main.getString(R.string.adt)));
        assertFalse("no level link: " + texts, texts.contains(main.getString(R.string.o3)));
    }

    /**
     * Empty image URLs and fixed text colours; only the title and subtitle texts vary between
     * cards.
     */
    private static CourseCard card(String title, String subTitle) {
        CourseCard card = new CourseCard().setSchema("//course/detail?id=1").setBgImgUrl("").setIconUrl("");
        card.title = new TextStruct().setText(title).setColor("#222222");
        card.subTitle = new TextStruct().setText(subTitle).setColor("#666666");
        return card;
    }
}
