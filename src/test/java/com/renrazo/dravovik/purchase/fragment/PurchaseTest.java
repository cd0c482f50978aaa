package com.renrazo.dravovik.purchase.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import standin.backend.BackendServer;
import standin.pay.Payments;

/**
 * The VIP purchase (J28): //purchase, opened from the main screen by a signed-in user with a bound
 * number, lists the backend's products; buying creates the order and opens the cashier (CJPay),
 * whose stand-in leaves the payment unpaid, so the user stays without VIP. Only a paid order makes
 * the app ask the account again (the backend then tells it the user is a VIP).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private BackendServer backend;

    @Before
    public void setUp() throws IOException {
        backend = BackendServer.start();
        Payments.reset();
        UserEntity user = ProgramPages.signIn("1001", "Ann Reader", 2);
        user.phone = "13800000001";
        LoginManager.getInstance().login(user);

        RespOfProductListGet products = new RespOfProductListGet();
        products.productList = new Product[]{
                new Product().setId("vip_month").setName("Monthly VIP").setPrice(1990).setOriginalPrice(3000),
                new Product().setId("vip_year").setName("Yearly VIP").setPrice(19800).setDiscountText("Best value")};
        backend.put("/ez/studentapp/v15/productListGet", products);
        // Were the account asked again, the backend would now call the user a VIP.
        RespOfUserDetail detail = new RespOfUserDetail();
        detail.userInfo = new User().setUserId("1001").setNickName("Ann Reader").setMobile("13800000001");
        detail.audioVipInfo = new AudioVipInfo().setIsVip(true).setVipLevel(1).setExpireTime(4102444800L);
        backend.put("/ez/studentapp/v15/getUserDetail", detail);
    }

    @After
    public void tearDown() {
        ProgramPages.signOut();
        Payments.reset();
        backend.stop();
    }

    @Test
    public void anUnpaidPurchaseLeavesTheUserWithoutVip() throws Exception {
        backend.put("/ez/order/api/studentapp/orderCreate", order("T100"));
        Activity page = openPurchase();

        page.findViewById(R.id.purchase_now).performClick();
        for (int i = 0; i < 10 && Payments.requests().isEmpty(); i++) {
            ProgramPages.settle();
        }
        ProgramPages.settle();

        assertEquals("the cashier was asked once", 1, Payments.requests().size());
        assertEquals("T100", Payments.requests().get(0).get("trade_no"));
        assertEquals(null, LoginManager.getInstance().getCurrentUser().vipInfo);
        assertTrue(ProgramPages.texts(page.getWindow().getDecorView()).contains(page.getString(R.string.open_vip_desc_text)));
    }

    @Test
    public void aPaidPurchaseMakesTheAppAskTheAccountAgain() throws Exception {
        backend.put("/ez/order/api/studentapp/orderCreate", order("T101"));
        Payments.answerNextPaymentWith(Payments.PAID);
        Activity page = openPurchase();

        page.findViewById(R.id.purchase_now).performClick();
        for (int i = 0; i < 10 && LoginManager.getInstance().getCurrentUser().vipInfo == null; i++) {
            ProgramPages.settle();
        }

        assertEquals(1, Payments.requests().size());
        assertEquals(1, LoginManager.getInstance().getCurrentUser().vipInfo.getVipLevel());
    }

    @Test
    public void aRefusedOrderShowsTheTipsAndOpensNoCashier() throws Exception {
        RespOfOrderCreate refused = new RespOfOrderCreate().setErrNo(4001).setErrTips("This plan is sold out");
        backend.put("/ez/order/api/studentapp/orderCreate", refused);
        Activity page = openPurchase();
        ShadowToast.reset();

        page.findViewById(R.id.purchase_now).performClick();
        for (int i = 0; i < 10 && ShadowToast.getLatestToast() == null; i++) {
            ProgramPages.settle();
        }

        assertEquals("This plan is sold out", ProgramPages.latestToast());
        assertTrue(Payments.requests().isEmpty());
        assertFalse(page.isFinishing());
    }

    private static RespOfOrderCreate order(String tradeNo) {
        RespOfOrderCreate order = new RespOfOrderCreate();
        order.payInfo = "{\"request_params\":\"{\\\"trade_no\\\":\\\"" + tradeNo
                + "\\\"}\"}";
        return order;
    }

    private static Activity openPurchase() throws Exception {
        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//purchase");
        List<String> texts = ProgramPages.waitForText(page, "Yearly VIP");
        assertTrue("both products listed: " + texts, texts.contains("Monthly VIP") && texts.contains("Yearly VIP"));
        return page;
    }
}
