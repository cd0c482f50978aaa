/*
 * Checks the store's upgrade flow against a local BackendServer and the Payments recorder. A click
 * on the upgrade button makes the page request CREATE_ORDER. The test then reads which texts
 * appear, what the payment client was asked for, and whether the account is still free. Payments
 * is reset before and after each test, so requests() counts only that test's calls. The account is
 * given user 5 and a token, as in a signed-in session.
 */
package com.renrazo.dravovik.screens.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.utility.OlAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.backend.BackendServer;
import standin.pay.Payments;

/**
 * The store's upgrade page creates the order on the backend and hands it to the payment
 * client, which leaves it unpaid: the page says so and the account stays a free one. A failed
 * order request says the order could not be created and asks for no payment.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {
    private static final String CREATE_ORDER = "/api/v14/store/create-order";
    private BackendServer backend;
    private OlAccount account;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        Payments.reset();
        account = OlAccount.get(RuntimeEnvironment.getApplication());
        account.clearUserInfo();
        account.userId("5");
        account.token("token-5");
    }

    @After
    public void tearDown() {
        backend.stop();
        Payments.reset();
        account.clearUserInfo();
    }

    /**
     * Shared by both tests: builds the page through its full lifecycle and clicks upgrade, leaving
     * the order request to complete on its own.
     */
    private PurchaseActivity buy() {
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        activity.findViewById(R.id.store_upgrade_button).performClick();
        return activity;
    }

    @Test
    public void purchaseStaysUnpaid() throws Exception {
        // Order ORD-1; the page hands its id to the payment client, where it appears as
        // out_trade_no=ORD-1 inside orderInfo.
        backend.put(CREATE_ORDER, ("{\"result\":\"OK\",\"data\":{\"subject\":\"Standard membership\","
                + "\"id\":\"ORD-1\",\"total_fee\":\"30.00\"}}").getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        PurchaseActivity activity = buy();

        String unpaid = app.getString(R.string.store_payment_not_done);
        List<String> texts = ProgramPages.waitForText(activity, unpaid);
        assertTrue(texts.toString(), texts.contains(unpaid));
        // Exactly one recorded request shows the order was passed to the payment client once.
        assertEquals(1, Payments.requests().size());
        assertTrue(Payments.requests().get(0).get("orderInfo").contains("out_trade_no=ORD-1"));
        assertTrue("the account stays free", account.isFreeUser());
    }

    @Test
    public void failedOrderAsksForNoPayment() throws Exception {
        // A 500 reply makes order creation fail, so the recorder must stay empty.
        backend.putError(CREATE_ORDER, 500);
        PurchaseActivity activity = buy();

        String failed = RuntimeEnvironment.getApplication().getString(R.string.store_order_failed);
        List<String> texts = ProgramPages.waitForText(activity, failed);
        assertTrue(texts.toString(), texts.contains(failed));
        assertEquals(0, Payments.requests().size());
    }
}
