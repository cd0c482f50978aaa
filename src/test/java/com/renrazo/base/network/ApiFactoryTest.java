/*
 * Runs the ListUserVIPGroups call from ApiFactory.getEzClientApi() against a local BackendServer
 * that starts before each test and stops after it, so each test sets the answer for PATH before
 * calling. One test runs the call synchronously with execute(). The others send it through
 * NetRequestProxy.enqueue in enqueueAndWait, which polls until a callback has stored either the
 * response or the Throwable. The failure checks look at the type of what reaches onFailure: an
 * ApiError with the message's errNo and errTips, an HttpResponseException with the status, and an
 * IOException once the server is gone.
 */
package com.renrazo.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.renrazo.dravovik.model.nano.RespOfListUserVIPGroups;
import com.renrazo.dravovik.model.nano.VipGroupInfo;
import com.renrazo.network.NetRequestProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.BackendServer;

/**
 * The backend API through ApiFactory, answered by the backend stand-in: a message with a list, a
 * server error code, and a failed request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiFactoryTest {

    /**
     * The backend answers by path, so put and putError must use this same string for the call to
     * see them.
     */
    private static final String PATH = "/ez/user_info/list_user_vip_groups";

    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        // A fresh server per test, so an answer put by one test cannot leak into the next.
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void callReturnsTheMessagePutInForItsPath() throws Exception {
        RespOfListUserVIPGroups answer = new RespOfListUserVIPGroups();
        // The two entries differ in id and status, so the checks below show both their order and
        // their fields survive: entry 0 is mentor_a and entry 1 has status 2.
        answer.groupInfos = new VipGroupInfo[]{
                new VipGroupInfo().setMentorWechatId("mentor_a").setMemberStatus(1),
                new VipGroupInfo().setMentorWechatId("mentor_b").setMemberStatus(2)};
        backend.put(PATH, answer);

        // execute() blocks the test thread until the server answers, so no looper idling is needed
        // here, unlike enqueueAndWait.
        RespOfListUserVIPGroups got = ApiFactory.getEzClientApi().ListUserVIPGroups().execute().body();

        assertEquals(2, got.groupInfos.length);
        assertEquals("mentor_a", got.groupInfos[0].getMentorWechatId());
        assertEquals(2, got.groupInfos[1].getMemberStatus());
    }

    @Test
    public void errorCodeReachesOnFailureAsApiError() {
        // The server answers normally, with errNo and errTips set on the message; the test expects
        // that answer to arrive through onFailure, not onResponse.
        backend.put(PATH, new RespOfListUserVIPGroups().setErrNo(40013).setErrTips("请先登录"));

        Object outcome = enqueueAndWait(ApiFactory.getEzClientApi().ListUserVIPGroups());

        // Screens check either ApiError name (base.network or network) for the server's tips.
        assertTrue(String.valueOf(outcome), outcome instanceof com.renrazo.network.ApiError);
        ApiError error = (ApiError) outcome;
        assertEquals(40013, error.mErrorCode);
        assertEquals("请先登录", error.mErrorTips);
    }

    @Test
    public void failedRequestReachesOnFailure() throws Exception {
        backend.putError(PATH, 500);
        Object outcome = enqueueAndWait(ApiFactory.getEzClientApi().ListUserVIPGroups());
        assertTrue(String.valueOf(outcome), outcome instanceof HttpResponseException);
        assertEquals(500, ((HttpResponseException) outcome).getStatusCode());

        // With nothing listening any more, the next synchronous call must throw an IOException.
        backend.stop();
        try {
            ApiFactory.getEzClientApi().ListUserVIPGroups().execute();
            fail("a request to a stopped backend must fail");
        } catch (IOException expected) {
            // No server answers.
        }
    }

    /** Sends the call as the screens do and returns what reached the callback (on the main thread). */
    private static Object enqueueAndWait(Call<RespOfListUserVIPGroups> call) {
        // Stays null until a callback runs, so the loop below reads null as no answer yet.
        AtomicReference<Object> outcome = new AtomicReference<>();
        NetRequestProxy.enqueue(call, new Callback<RespOfListUserVIPGroups>() {
            @Override
            public void onResponse(Call<RespOfListUserVIPGroups> call, SsResponse<RespOfListUserVIPGroups> response) {
                outcome.set(response);
            }

            @Override
            public void onFailure(Call<RespOfListUserVIPGroups> call, Throwable t) {
                outcome.set(t);
            }
        });
        // Polls for up to 10 seconds. Each turn runs 10 ms of the paused main looper, where
        // callbacks are delivered, then sleeps 10 ms so the network thread can progress. On
        // timeout it returns null, and the caller's assertion fails with the message null.
        long deadline = System.currentTimeMillis() + 10_000;
        while (outcome.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; whatever outcome is stored,
                // possibly null, is returned.
                Thread.currentThread().interrupt();
                break;
            }
        }
        return outcome.get();
    }
}
