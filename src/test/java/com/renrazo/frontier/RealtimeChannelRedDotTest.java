package com.renrazo.frontier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renrazo.xspace.utils.RedDotManager;
import com.renrazo.xspace.utils.RedDotRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A red-dot message that comes over the realtime channel goes through the handler registered
 * for its type (the repository the mine module registers for type 2) and shows the dot the mine
 * tab reads; the client clears it as the coupon page does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealtimeChannelRedDotTest {

    @Before
    public void registerAsTheMineModuleDoes() {
        WsChannelManager.registerMessageHandler(2, new RedDotRepository());
    }

    @Test
    public void channelMessageShowsTheDotAndTheClientClearsIt() {
        WsChannelManager.onReceiveMsg("{\"type\":2,\"msg_content\":"
                + "\"{\\\"entrance_id\\\":2,\\\"show\\\":true,\\\"count\\\":3,\\\"summary\\\":\\\"3 new coupons\\\"}\"}");

        assertTrue(RedDotManager.INSTANCE.isShowing(2));
        assertTrue(RedDotManager.INSTANCE.hasDot(2));
        assertEquals(3, RedDotRepository.get().getDot(2).getCount());
        assertFalse(RedDotManager.INSTANCE.isShowing(1));

        RedDotManager.INSTANCE.cleanRedDot(2, "");

        assertFalse(RedDotManager.INSTANCE.isShowing(2));
    }

    @Test
    public void messagesOfOtherTypesOrUnreadableOnesChangeNoDot() {
        WsChannelManager.onReceiveMsg("{\"type\":99,\"msg_content\":"
                + "\"{\\\"entrance_id\\\":2,\\\"show\\\":true}\"}");
        WsChannelManager.onReceiveMsg("{\"type\":2,\"msg_content\":\"not json\"}");
        WsChannelManager.onReceiveMsg("not json at all");

        assertFalse(RedDotManager.INSTANCE.isShowing(2));
    }
}
