/*
 * Drives the my-coupon screen against a local BackendServer. Each test registers a
 * RespOfMyCouponList under COUPON_PATH, opens the main screen's mine tab, follows the //my/coupon
 * link and waits for an expected text before asserting on the collected texts. One case serves two
 * coupons, then taps the second one's row and checks the intent that the tap started. The other
 * case serves an empty response and expects the unused tab's empty text. The server is started
 * before each test and stopped after it, so registered answers do not carry over between cases.
 */
package com.renrazo.dravovik.mine.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.Coupon;
import com.renrazo.dravovik.model.nano.MyCouponListData;
import com.renrazo.dravovik.model.nano.RespOfMyCouponList;
import com.renrazo.dravovik.model.nano.UserCoupon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;

/**
 * My coupons: //my/coupon, opened from the main screen, lists the coupons the backend's
 * myCouponList gives for the unused tab, and a tap on a row opens its coupon's link; an empty list
 * shows the unused tab's empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

    /**
     * Request path of the coupon list; put() registers the served answer under it.
     */
    private static final String COUPON_PATH = "/ez/studentapp/v15/myCouponList";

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
    public void couponTabListsTheServersCoupons() throws Exception {
        RespOfMyCouponList answer = new RespOfMyCouponList();
        answer.data = new MyCouponListData();
        answer.data.userCouponList = new UserCoupon[]{coupon("Spring course voucher", 30f), coupon("Speaking class voucher", 50f)};
        // Only the second coupon gets a non-empty link, because the coupon() helper gives every
        // coupon an empty schema; the tap below targets this row.
        answer.data.userCouponList[1].couponInfo.setSchema("//my/message");
        backend.put(COUPON_PATH, answer);

        // The link is followed from the main screen's mine tab, and the returned activity is the
        // page the link opened.
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//my/coupon");
        // Waiting on the second name means at least that row has been bound; the returned texts
        // are then checked for both names.
        List<String> texts = ProgramPages.waitForText(page, "Speaking class voucher");

        assertTrue("first coupon shown: " + texts, texts.contains("Spring course voucher"));
        assertTrue("second coupon shown: " + texts, texts.contains("Speaking class voucher"));

        // The row is tapped where its name shows: the coupon's link opens.
        View row = (View) rowNamed(page.getWindow().getDecorView(), "Speaking class voucher").getParent();
        // rowNamed finds the TextView that holds the name, and the click goes to its parent, so
        // this relies on the row's click handling sitting on the name's direct parent.
        row.performClick();
        // Idling the main looper runs the queued click work, so the started intent has been
        // recorded before nextStarted reads it.
        ShadowLooper.idleMainLooper();
        Intent opened = ProgramPages.nextStarted(page);
        assertNotNull("coupon's link opened", opened);
        assertEquals("com.renrazo.base.arch.CommonActivity", opened.getComponent().getClassName());
        // The enter_from extra marks the coupon screen as the place the link was opened from.
        assertEquals("discount", opened.getStringExtra("enter_from"));
    }

    @Test
    public void emptyListShowsTheEmptyText() throws Exception {
        backend.put(COUPON_PATH, new RespOfMyCouponList());

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//my/coupon");
        String empty = page.getString(R.string.coupon_unused_empty_text);
        List<String> texts = ProgramPages.waitForText(page, empty);

        assertTrue("empty text shown: " + texts, texts.contains(empty));
        assertFalse("no coupon shown: " + texts, texts.contains("Spring course voucher"));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals name, or null when none
     * matches. A view is checked before its children, and children are checked in index order.
     * contentEquals compares against the CharSequence without converting it to a String first.
     */
    private static View rowNamed(View view, String name) {
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowNamed(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds a coupon with status 1, type 1, the given name and value, and an empty schema, so a
     * caller must set a schema on any row that should open a link.
     */
    private static UserCoupon coupon(String name, float value) {
        UserCoupon coupon = new UserCoupon().setStatus(1).setValidEndTime(1900000000);
        coupon.couponInfo = new Coupon().setType(1).setValue(value).setName(name).setDescription("For any course").setSchema("");
        return coupon;
    }
}
