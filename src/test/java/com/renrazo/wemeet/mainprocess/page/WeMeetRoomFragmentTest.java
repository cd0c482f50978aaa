/*
 * Runs the WeMeet room page against a BackendServer serving the pack and the room info, plus an
 * RtcEngine peer that joins the media channel as another member. The page is opened through its
 * link. Seats are read by index from the children of R.id.wemeet_board, in the order of the served
 * users 1001, 2002 and 2003. The peer's event handler records what it hears into heardMuted and
 * heardLeave, which the test polls with waitFor. tearDown leaves the peer's channel, destroys
 * OnerEngine, settles and signs out before stopping the backend.
 */
package com.renrazo.wemeet.mainprocess.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.ProgramPages;
import com.renrazo.dravovik.model.nano.RespOfWeMeetPack;
import com.renrazo.dravovik.model.nano.RespOfWeMeetRoomInfo;
import com.renrazo.dravovik.model.nano.RoomStatus;
import com.renrazo.dravovik.model.nano.UserInfoBase;
import com.renrazo.dravovik.model.nano.WeMeetNowDoing;
import com.renrazo.dravovik.model.nano.WeMeetPack;
import com.renrazo.dravovik.model.nano.WeMeetPackPart;
import com.renrazo.dravovik.model.nano.WeMeetRoomInfoResponse;
import com.renrazo.dravovik.model.nano.WeMeetRoomInfoResponseInfo;
import com.renrazo.dravovik.model.nano.WeMeetUserInfo;
import com.renrazo.frontier.WsChannelManager;
import com.renrazo.frontier.WsMessageEntity;
import com.ss.video.rtc.oner.OnerEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.UserInfo;
import standin.backend.BackendServer;

/**
 * WeMeet live speaking rooms: //wemeet/main?activity_id=7 opens the room page; the backend
 * stand-in serves the programme (two parts) and the room (three members). The page joins the media
 * room, where the RTC stand-in reports the member already there; a member's mute and a channel
 * command (a member leaving, another entering) change the seats; the others hear the user's mic as
 * her seat shows it, and leaving the room (back) reports it and leaves the media room. A room the
 * server refuses shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class WeMeetRoomFragmentTest {

    private static final String PACK_PATH = "/ez/studentapp/v16/wemeet/getPack";
    private static final String ROOM_PATH = "/ez/studentapp/v16/wemeet/getRoomInfo";
    /**
     * REPORT_PATH gets no canned response; the test only checks that a request reached it.
     */
    private static final String REPORT_PATH = "/ez/studentapp/v16/wemeet/reportRoomAction";

    private BackendServer backend;
    /**
     * Created only in the first test, so tearDown checks it for null.
     */
    private RtcEngine peer;
    /** what the other member's device hears of each member: muted or not, and who left */
    private final Map<Integer, Boolean> heardMuted = new ConcurrentHashMap<>();
    /**
     * Both are concurrent collections because the RTC event handler writes them and the test's
     * waitFor polls read them.
     */
    private final Set<Integer> heardLeave = ConcurrentHashMap.newKeySet();

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start();
        // Signs in as user 1001 named Me, the first member in the served room.
        ProgramPages.signIn("1001", "Me", 1);
    }

    @After
    public void stopBackend() throws InterruptedException {
        if (peer != null) {
            peer.leaveChannel();
        }
        // Runs in both tests, whether or not a peer was created.
        OnerEngine.destroy();
        ProgramPages.settle();
        ProgramPages.signOut();
        backend.stop();
    }

    @Test
    public void roomShowsTheMembersTheMediaRoomReportsAndFollowsMutesAndCommands() throws Exception {
        serveRoom();
        // Another member's device is already in the media room of room 501.
        peer = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
            @Override
            public void onUserMuteAudio(int uid, boolean muted) {
                heardMuted.put(uid, muted);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                heardLeave.add(uid);
            }
        });
        // Joins channel 501, the served room id, as account 2002, so Lily's seat is the one the
        // media room reports as present.
        peer.joinChannelWithUserAccount("", "501", "2002");

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//wemeet/main?activity_id=7");
        // seatMic returns null while the board is missing or short, so this poll keeps going
        // instead of throwing until seat 1 reads mic off.
        ProgramPages.waitFor(() -> "mic off".equals(seatMic(page, 1)));

        List<String> shown = ProgramPages.texts(page.getWindow().getDecorView());
        assertEquals("the signed-in user's seat: in the room " + shown, "mic off", seatMic(page, 0));
        assertEquals("the member the media room reports is in the room", "mic off", seatMic(page, 1));
        assertEquals("her name is shown", "Lily", seatName(page, 1));
        // Tom (2003) never joins the media room, so his seat must read away.
        assertEquals("the member not in the media room is away", "away", seatMic(page, 2));
        List<String> texts = ProgramPages.texts(page.getWindow().getDecorView());
        assertTrue("the programme's parts: " + texts, texts.contains("Free talk") && texts.contains("One by one"));
        assertTrue("the room's state: " + texts, texts.contains("free"));

        // The peer unmutes its own audio, and the page must turn Lily's seat to mic on.
        peer.muteLocalAudioStream(false);
        ProgramPages.waitFor(() -> "mic on".equals(seatMic(page, 1)));
        assertEquals("her unmute reaches her seat", "mic on", seatMic(page, 1));

        // A channel message naming room 501 and user 2002 with in_out 2; after it, seat 1 must
        // read away.
        WsMessageEntity leave = new WsMessageEntity(20,
                "{\"cmd\":2,\"room_id\":501,\"data\":{\"in_out\":2,\"user_id\":\"2002\"}}");
        WsChannelManager.onReceiveMsg(leave);
        ProgramPages.waitFor(() -> "away".equals(seatMic(page, 1)));
        assertEquals("the exit command takes her seat out of the room", "away", seatMic(page, 1));

        // The same command with in_out 1 for user 2003; seat 2 must stop reading away and show mic
        // off.
        WsMessageEntity enter = new WsMessageEntity(20,
                "{\"cmd\":2,\"room_id\":501,\"data\":{\"in_out\":1,\"user_id\":\"2003\"}}");
        WsChannelManager.onReceiveMsg(enter);
        ProgramPages.waitFor(() -> !"away".equals(seatMic(page, 2)));
        assertEquals("the enter command brings his seat into the room", "mic off", seatMic(page, 2));

        UserInfo me = new UserInfo();
        // Maps the signed-in account 1001 to the uid the peer's handler uses as the key for its
        // events.
        peer.getUserInfoByUserAccount("1001", me);
        // heardMuted holds TRUE for that uid only if the peer received a mute event for the user.
        assertEquals("the others hear the user's mic off, as her seat shows", Boolean.TRUE, heardMuted.get(me.uid));
        ProgramPages.leave(page);
        // Leaving must both reach the peer as an offline event and send the report request; the
        // wait ends only when both are seen.
        ProgramPages.waitFor(() -> heardLeave.contains(me.uid) && backend.received(REPORT_PATH) != null);
        assertTrue("leaving takes the user out of the media room", heardLeave.contains(me.uid));
        assertNotNull("leaving is reported", backend.received(REPORT_PATH));
    }

    @Test
    public void roomTheServerRefusesShowsItsMessage() throws Exception {
        backend.put(PACK_PATH, pack());
        RespOfWeMeetRoomInfo refused = new RespOfWeMeetRoomInfo();
        // Error number and tips are set with no room data, while the pack is still served
        // normally.
        refused.setErrNo(16801);
        refused.setErrTips("The room is full");
        backend.put(ROOM_PATH, refused);

        Activity page = ProgramPages.openLink(ProgramPages.openMain("mine"), "//wemeet/main?activity_id=7");
        List<String> texts = ProgramPages.waitForText(page, "The room is full");

        assertTrue("the server's message is shown: " + texts, texts.contains("The room is full"));
        ViewGroup board = page.findViewById(R.id.wemeet_board);
        // The board must exist but hold no children when the room is refused.
        assertEquals("no seat is shown", 0, board.getChildCount());
    }

    private void serveRoom() {
        backend.put(PACK_PATH, pack());
        WeMeetRoomInfoResponse room = new WeMeetRoomInfoResponse();
        room.setRoomId(501);
        room.info = new WeMeetRoomInfoResponseInfo();
        room.info.setStartTime(1_000L);
        room.info.setServerTime(2_000L);
        room.status = new RoomStatus();
        room.status.nowDoing = new WeMeetNowDoing();
        // partId 11 matches the first part in pack(), Free talk, as the part now running.
        room.status.nowDoing.partId = 11;
        room.status.nowDoing.setServerTime(2_000L);
        // The member order sets the seat indexes the test reads: 0 for 1001 Me, 1 for 2002 Lily, 2
        // for 2003 Tom.
        room.users = new WeMeetUserInfo[]{user(1001, "Me"), user(2002, "Lily"), user(2003, "Tom")};
        RespOfWeMeetRoomInfo resp = new RespOfWeMeetRoomInfo();
        resp.data = room;
        backend.put(ROOM_PATH, resp);
    }

    private static RespOfWeMeetPack pack() {
        WeMeetPack pack = new WeMeetPack();
        // Two parts with ids 11 and 12; the page must list both titles.
        pack.parts = new WeMeetPackPart[]{part(11, 3, "Free talk"), part(12, 2, "One by one")};
        RespOfWeMeetPack resp = new RespOfWeMeetPack();
        resp.data = pack;
        return resp;
    }

    private static WeMeetPackPart part(long id, int type, String title) {
        WeMeetPackPart part = new WeMeetPackPart();
        part.partId = id;
        part.type = type;
        part.answerTimeLimit = 60_000L;
        part.title = title;
        return part;
    }

    private static WeMeetUserInfo user(long id, String name) {
        WeMeetUserInfo user = new WeMeetUserInfo();
        user.base = new UserInfoBase();
        user.base.setUserId(id);
        user.base.setUserName(name);
        return user;
    }

    private static View seat(Activity page, int index) {
        ViewGroup board = page.findViewById(R.id.wemeet_board);
        // Returns null rather than throwing when the board is absent or has no child at index, so
        // polls can call it before the seats are built.
        return board == null || board.getChildCount() <= index ? null : board.getChildAt(index);
    }

    private static String seatMic(Activity page, int index) {
        View seat = seat(page, index);
        return seat == null ? null : ((TextView) seat.findViewById(R.id.wemeet_seat_mic)).getText().toString();
    }

    private static String seatName(Activity page, int index) {
        View seat = seat(page, index);
        // Reads the seat's name text; null in the same cases where seatMic gives null.
        return seat == null ? null : ((TextView) seat.findViewById(R.id.aqb)).getText().toString();
    }
}
