/*
 * Covers buying from the course mall. setUp signs a user in with a bound phone and puts a
 * two-product list and an empty coupon list on the backend. Each test then opens the mall through
 * its link and clicks the buy view. One test serves an order whose payInfo names trade T200 and
 * expects the cashier counter's request params to carry it. The other leaves the checkbox unticked
 * and expects a toast and no counter. startedCounter and nextStarted drain started intents from
 * both the activity and the application.
 */
package com.renrazo.profile.coursemall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.android.ttcjpaysdk.integrated.counter.CJPayCounterActivity;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.model.nano.EZOClassInfo;
import com.renrazo.dravovik.model.nano.Product;
import com.renrazo.dravovik.model.nano.RespOfGetProductListV2;
import com.renrazo.dravovik.model.nano.RespOfMyCouponList;
import com.renrazo.dravovik.model.nano.RespOfOrderCreate;
import com.renrazo.dravovik.utility.OlAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import standin.backend.BackendServer;
import standin.pay.Payments;

/**
 * The course mall: //course_mall (the link a lesson's detail page opens) shows the products
 * productListGetV2 serves for the EZO class, the default one chosen in the footer with its price;
 * buying it, with the agreements ticked, orders it (orderCreate) and opens the cashier's counter for
 * the order's trade. Without the agreements ticked, nothing is ordered.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseMallTest {

    private BackendServer backend;

    @Before
    public void setUp() throws IOException {
        backend = BackendServer.start();
        // Payments is reset before and after each test, so payment state from one test cannot
        // reach another.
        Payments.reset();
        UserEntity user = ProgramPages.signIn("1001", "Ann Reader", 2);
        // The phone is set both on the signed-in UserEntity and in OlAccount before the mall
        // opens.
        user.phone = "13800000001";
        LoginManager.getInstance().login(user);
        // The account's bound number (buying needs one), as binding a phone leaves it.
        OlAccount.get(RuntimeEnvironment.getApplication()).phone("13800000001");

        RespOfGetProductListV2 list = new RespOfGetProductListV2();
        // p2 is the default product, so the footer must show its price: 19900 is expected to
        // appear as ¥199.
        list.ezoClassInfo = new EZOClassInfo().setDefaultProduct("p2");
        list.ezoClassInfo.productList = new Product[]{
                new Product().setId("p1").setName("Speaking Pack").setPrice(9900).setOriginalPrice(12900),
                new Product().setId("p2").setName("Grammar Pack").setPrice(19900).setDiscountText("Best value")};
        backend.put("/ez/order/api/studentapp/productListGetV2", list);
        // The coupon request is answered with an empty list.
        backend.put("/ez/studentapp/v15/myCouponList", new RespOfMyCouponList());
    }

    @After
    public void tearDown() {
        ProgramPages.signOut();
        Payments.reset();
        backend.stop();
    }

    @Test
    public void theMallListsTheServedProductsAndBuyingOpensTheCashier() throws Exception {
        RespOfOrderCreate order = new RespOfOrderCreate();
        // payInfo nests JSON inside a string: request_params is itself a JSON string whose
        // trade_no is T200, the value the counter's params map must hold.
        order.payInfo = "{\"request_params\":\"{\\\"trade_no\\\":\\\"T200\\\"}\"}";
        backend.put("/ez/order/api/studentapp/orderCreate", order);

        Activity mall = openMall();
        ((CheckBox) mall.findViewById(R.id.cq)).setChecked(true);
        mall.findViewById(R.id.auo).performClick();

        Intent opened = null;
        // Polls up to ten settles, checking the started intents after each one, and stops as soon
        // as the counter's intent appears.
        for (int i = 0; i < 10 && opened == null; i++) {
            ProgramPages.settle();
            opened = startedCounter(mall);
        }
        assertNotNull("the cashier's counter opened", opened);
        // The counter's request-params extra is read as a HashMap, and its trade_no must equal
        // T200 from payInfo.
        HashMap<?, ?> params = (HashMap<?, ?>) opened.getSerializableExtra(CJPayCounterActivity.EXTRA_REQUEST_PARAMS);
        assertEquals("T200", params.get("trade_no"));
    }

    @Test
    public void withoutTheAgreementsNothingIsOrdered() throws Exception {
        Activity mall = openMall();
        // Clears the toasts shown while the mall loaded, so only a toast from the click can match
        // below.
        ShadowToast.reset();

        mall.findViewById(R.id.auo).performClick();
        ProgramPages.settle();

        // The toast must be the app's R.string.agr text, and no counter intent may have been
        // started.
        assertEquals(mall.getString(R.string.agr), ProgramPages.latestToast());
        assertNull(startedCounter(mall));
    }

    /** The counter's intent among the screens started since the last look (others, such as a permission request, are passed over). */
    private static Intent startedCounter(Activity mall) {
        Intent started;
        // Each call consumes an intent, so intents that are not for the counter are dropped while
        // searching and cannot be seen again.
        while ((started = nextStarted(mall)) != null) {
            if (started.getComponent() != null
                    && CJPayCounterActivity.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    private static Intent nextStarted(Activity mall) {
        Intent next = shadowOf(mall).getNextStartedActivity();
        // The activity's queue is read first, then the application's, so a screen started from
        // either context is found.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity openMall() throws Exception {
        Activity mall = ProgramPages.openLink(ProgramPages.openMain("mine"), "//course_mall");
        assertTrue(mall instanceof CourseMallActivity);
        // Waits for the footer text that names Grammar Pack, the default product, before checking
        // the list.
        List<String> texts = ProgramPages.waitForText(mall, "购买Grammar Pack包");
        assertTrue("both products listed: " + texts, texts.contains("Speaking Pack") && texts.contains("Grammar Pack"));
        assertTrue("the default product's price in the footer: " + texts, texts.contains("¥199"));
        return mall;
    }
}
