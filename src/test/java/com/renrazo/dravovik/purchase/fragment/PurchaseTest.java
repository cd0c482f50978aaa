/*
 * Runs the purchase flow against a local BackendServer and the Payments recorder. setUp signs in a
 * user who has a phone number and registers two products, and each test then registers the answers
 * its own paths need. The unpaid case taps purchase, finds the counter activity among the started
 * intents, drives it to its not-paid state and closes it, then checks that the user still has no
 * VIP info. The other cases check a refused order's toast, that pay-domain cookies reach the
 * cashier's login token, and that a pay info without request_params still opens the counter.
 * tearDown signs out, clears Payments and stops the server.
 */
package com.renrazo.dravovik.purchase.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.entities.UserEntity;
import com.renrazo.dravovik.model.nano.AudioVipInfo;
import com.renrazo.dravovik.model.nano.Product;
import com.renrazo.dravovik.model.nano.RespOfOrderCreate;
import com.renrazo.dravovik.model.nano.RespOfProductListGet;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;
import com.renrazo.dravovik.model.nano.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.android.ttcjpaysdk.integrated.counter.CJPayCounterActivity;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils;
import com.renrazo.payment.CashierPayManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;
import standin.pay.Payments;

/**
 * The VIP purchase: //purchase, opened from the main screen by a signed-in user with a bound
 * number, lists the backend's products; buying creates the order and opens the cashier's counter
 * (CJPay), which creates the trade (the cashier gateway here is the backend stand-in: the trade's
 * name, amount and two pay types) and, on "Pay now", hands it to the pay channel, whose stand-in
 * leaves it unpaid; leaving the counter tells the app so, and the user stays without VIP (only a
 * paid order makes the app ask the account again, and the backend here would then call the user a
 * VIP). An order the backend refuses shows its tips and opens no cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private BackendServer backend;

    @Before
    public void setUp() throws IOException {
        backend = BackendServer.start();
        // Payments keeps its recorded pay requests across tests, so it is cleared before each case
        // as well as after it.
        Payments.reset();
        UserEntity user = ProgramPages.signIn("1001", "Ann Reader", 2);
        // The phone is set on the entity before login(), so the logged-in user already carries it.
        user.phone = "13800000001";
        LoginManager.getInstance().login(user);

        RespOfProductListGet products = new RespOfProductListGet();
        products.productList = new Product[]{
                new Product().setId("vip_month").setName("Monthly VIP").setPrice(1990).setOriginalPrice(3000),
                new Product().setId("vip_year").setName("Yearly VIP").setPrice(19800).setDiscountText("Best value")};
        backend.put("/ez/studentapp/v15/productListGet", products);
    }

    @After
    public void tearDown() {
        ProgramPages.signOut();
        Payments.reset();
        backend.stop();
    }

    @Test
    public void anUnpaidPurchaseLeavesTheUserWithoutVip() throws Exception {
        // The order's pay info carries trade number T100, and the trade_create answer below
        // repeats that number.
        backend.put("/ez/order/api/studentapp/orderCreate", order("T100"));
        Activity page = openPurchase();
        // Were the account asked again now, the backend would call the user a VIP.
        RespOfUserDetail detail = new RespOfUserDetail();
        detail.userInfo = new User().setUserId("1001").setNickName("Ann Reader").setMobile("13800000001");
        detail.audioVipInfo = new AudioVipInfo().setIsVip(true).setVipLevel(1).setExpireTime(4102444800L);
        // This VIP answer would be served if the account were asked again; the final check expects
        // vipInfo to stay null, so the app must not take it up after an unpaid trade.
        backend.put("/ez/studentapp/v15/getUserDetail", detail);

        // The cashier gateway's answer. The amount 19800 is shown on the counter as "198.00", and
        // the two paytype_items supply the two titles the counter lists, the first of which is
        // later used to pay.
        backend.put("/gateway-u/trade_create", ("{\"data\":{\"trade_info\":{\"trade_no\":\"T100\","
                + "\"trade_name\":\"Yearly VIP\",\"amount\":19800},\"paytype_items\":["
                + "{\"ptcode\":\"alipay\",\"paytype_item\":{\"title\":\"Alipay\"}},"
                + "{\"ptcode\":\"wx\",\"paytype_item\":{\"title\":\"WeChat Pay\"}}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // An empty JSON object is the confirm call's whole answer.
        backend.put("/gateway-u/trade_confirm", "{}".getBytes(StandardCharsets.UTF_8));

        page.findViewById(R.id.purchase_now).performClick();
        Intent opened = null;
        // The counter may be started from the page or from the application context, so both are
        // polled. Up to ten settle rounds give the order request time to answer; after that the
        // loop stops with opened still null.
        for (int i = 0; i < 10 && opened == null; i++) {
            ProgramPages.settle();
            opened = shadowOf(page).getNextStartedActivity();
            if (opened == null) {
                opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        assertNotNull("the cashier's counter opened", opened);
        assertEquals(CJPayCounterActivity.class.getName(), opened.getComponent().getClassName());
        // The recorded intent is not launched on its own, so the counter activity is built from it
        // and taken through setup() by hand.
        ActivityController<CJPayCounterActivity> counter = Robolectric.buildActivity(CJPayCounterActivity.class, opened).setup();
        List<String> shown = ProgramPages.waitForText(counter.get(), "WeChat Pay");
        assertTrue("trade and pay types shown: " + shown,
                shown.contains("198.00") && shown.contains("Alipay") && shown.contains("WeChat Pay"));

        // Pay now hands the trade to the pay channel, which Payments records and leaves unpaid, so
        // the counter then shows its not-paid text.
        counter.get().findViewById(com.renrazo.dravovik.R.id.cj_pay_confirm).performClick();
        ProgramPages.waitForText(counter.get(), counter.get().getString(R.string.cj_pay_not_paid));
        // Exactly one request, for T100 and the first listed pay type's code, shows that the first
        // pay type was used without any selection.
        assertEquals("the pay channel was asked once", 1, Payments.requests().size());
        assertEquals("T100", Payments.requests().get(0).get("trade_no"));
        assertEquals("alipay", Payments.requests().get(0).get("ptcode"));

        // Tearing the counter down ends the payment from the app's side; settle() then lets that
        // outcome reach the purchase page.
        counter.pause().stop().destroy();
        ProgramPages.settle();

        assertEquals(null, LoginManager.getInstance().getCurrentUser().vipInfo);
        // The open-VIP text still showing means the page stayed in its non-VIP state.
        assertTrue(ProgramPages.texts(page.getWindow().getDecorView()).contains(page.getString(R.string.open_vip_desc_text)));
    }

    @Test
    public void aRefusedOrderShowsTheTipsAndOpensNoCashier() throws Exception {
        RespOfOrderCreate refused = new RespOfOrderCreate().setErrNo(4001).setErrTips("This plan is sold out");
        backend.put("/ez/order/api/studentapp/orderCreate", refused);
        Activity page = openPurchase();
        // Toasts from opening the page are cleared, so only a toast raised by the order can end
        // the wait below.
        ShadowToast.reset();

        page.findViewById(R.id.purchase_now).performClick();
        // Settles up to ten times, stopping as soon as any toast appears.
        for (int i = 0; i < 10 && ShadowToast.getLatestToast() == null; i++) {
            ProgramPages.settle();
        }

        assertEquals("This plan is sold out", ProgramPages.latestToast());
        assertTrue(Payments.requests().isEmpty());
        // After the refusal, the purchase page stays open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void everyCookieOfThePayDomainReachesTheCashierUnderItsName() throws Exception {
        String url = "https://api.demo-school.example";
        // The pay domain passed here matches the URL the two cookies are set on below.
        CashierPayManager.INSTANCE.configure(RuntimeEnvironment.getApplication(), false, url, "");
        CookieManager.getInstance().setCookie(url, "sessionid=s1");
        CookieManager.getInstance().setCookie(url, "uid_tt=u2");

        // order("T200").payInfo supplies the nested request_params JSON that this call receives.
        CashierPayManager.INSTANCE.startPayment(RuntimeEnvironment.getApplication(), 0, order("T200").payInfo, "1001", null);

        // The cashier's login token is a private field, so it is read by reflection; each cookie
        // must appear in it under its own name.
        Field field = TTCJPayUtils.class.getDeclaredField("loginToken");
        field.setAccessible(true);
        Map<?, ?> token = (Map<?, ?>) field.get(TTCJPayUtils.getInstance());
        assertEquals("login token: " + token, "s1", token.get("sessionid"));
        assertEquals("login token: " + token, "u2", token.get("uid_tt"));
    }

    @Test
    public void payInfoWithoutRequestParamsStillOpensTheCashier() {
        // A plain "{}" has no request_params, and the counter must still start.
        CashierPayManager.INSTANCE.startPayment(RuntimeEnvironment.getApplication(), 0, "{}", "1001", null);

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the cashier's counter opened", opened);
        assertEquals(CJPayCounterActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * Builds a pay info whose request_params value is itself a JSON string. For "T100" it yields
     * {"request_params":"{\"trade_no\":\"T100\"}"}, so reaching trade_no takes two parses.
     */
    private static RespOfOrderCreate order(String tradeNo) {
        RespOfOrderCreate order = new RespOfOrderCreate();
        order.payInfo = "{\"request_params\":\"{\\\"trade_no\\\":\\\"" + tradeNo
                + "\\\"}\"}";
        return order;
    }

    /**
     * Opens //purchase from the main screen's mine tab and waits until the second product is
     * drawn. It fails unless both product names are on screen.
     */
    private static Activity openPurchase() throws Exception {
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//purchase");
        List<String> texts = ProgramPages.waitForText(page, "Yearly VIP");
        assertTrue("both products listed: " + texts, texts.contains("Monthly VIP") && texts.contains("Yearly VIP"));
        return page;
    }
}
