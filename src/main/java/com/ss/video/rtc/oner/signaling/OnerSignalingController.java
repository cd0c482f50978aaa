/*
 * Keeps one socket connection to the signaling server and sends signaling requests over it with
 * acknowledgements, queueing them while no socket exists. Every change to mSocket, the queue,
 * mIsReconnect and mConnectEpoch happens in tasks posted to the signaling pool: connect and
 * disconnect post their internal methods, send posts the emit or the enqueue, and the connect
 * listener posts sendBufferedSignaling. connectInternal builds the socket from the current
 * configure and registers the listeners, which report each connection event and post a
 * WebSocketEvent. When the socket's own reconnection gives up, the controller starts a fresh
 * connect, and mConnectEpoch stops retries scheduled before a disconnect.
 */
package com.ss.video.rtc.oner.signaling;

import com.ss.video.rtc.oner.configure.Configure;
import com.ss.video.rtc.oner.configure.OnerConfigureManager;
import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.event.WebSocketEvent;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.socket.client.Ack;
import com.ss.video.rtc.oner.socket.client.IO;
import com.ss.video.rtc.oner.socket.client.Socket;
import com.ss.video.rtc.oner.socket.emitter.Emitter;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OnerSignalingController {
    /**
     * Age limit for queued requests, set to one hour (3,600,000 ms) in the static block.
     */
    private static final long MSG_BUFFER_EXPIRE;
    private Socket mSocket;
    /**
     * Requests sent while mSocket is null; drained in order by sendBufferedSignaling and emptied
     * by disconnectInternal.
     */
    private Queue<SignalingRequest> mSignalingBuffer = new LinkedList<>();
    private String mSignalingServer;
    /**
     * Set when the socket's reconnection gives up and cleared only by disconnectInternal; while
     * set, every connectInternal clears the configure manager first.
     */
    private boolean mIsReconnect;
    /**
     * Incremented by each disconnect so that a retry scheduled before it sees a different value
     * and does nothing.
     */
    private int mConnectEpoch;
    /**
     * Stamps the connect start time for reports; the reconnecting listener stamps it again on each
     * retry.
     */
    private Emitter.Listener mConnectingListener = args -> {
        OnerLogUtil.i("OnerSignalingController", "Connecting:" + Arrays.toString(args));
        OnerReport.setWebSocketConnectStartTime(System.currentTimeMillis());
        OnerReport.onerWebsocketReport("connecting", 0, args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("connecting", Arrays.toString(args)));
    };
    private Emitter.Listener mConnectListener = (args) -> {
        OnerLogUtil.i("OnerSignalingController", "Connect:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("connect", 0, args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("connect", Arrays.toString(args)));
        // Queued requests are flushed only after the socket reports connect, and the flush runs on
        // the signaling pool rather than in this callback.
        OnerThreadpool.postToSignaling(this::sendBufferedSignaling);
    };
    private Emitter.Listener mConnectErrorListener = (args) -> {
        OnerLogUtil.i("OnerSignalingController", "Connect Error:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("connect_error", 0, args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("connect_error", Arrays.toString(args)));
    };
    private Emitter.Listener mDisconnectListener = (args) -> {
        OnerLogUtil.i("OnerSignalingController", "Disconnect:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("disconnect", 0, args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("disconnect", Arrays.toString(args)));
    };
    private Emitter.Listener mReconnecttingListener = (args) -> {
        OnerLogUtil.i("OnerSignalingController", "Reconnect:" + Arrays.toString(args));
        OnerReport.setWebSocketConnectStartTime(System.currentTimeMillis());
        OnerReport.onerWebsocketReport("reconnecting", 0, args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("reconnecting", Arrays.toString(args)));
    };
    private Emitter.Listener mReconnectListener = (args) -> {
        OnerLogUtil.i("OnerSignalingController", "Reconnect:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("reconnect", 0, args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("reconnect", Arrays.toString(args)));
    };
    private Emitter.Listener mErrorListener = (args) -> {
        OnerLogUtil.i("OnerSignalingController", "Error:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("connect_error", 0, args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("error", Arrays.toString(args)));
    };
    // All automatic reconnection attempts failed: reconnect from scratch
    private Emitter.Listener mReconnectFailedListener = (args) -> {
        // Runs once the ten reconnection attempts allowed in buildOptions have all failed.
        OnerLogUtil.i("OnerSignalingController", "Reconnect:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("connection_lost", 0, "reconnect lost");
        OnerThreadpool.postToSignaling(() -> {
            // The flag makes connectInternal clear the configure manager before it reads the
            // server address.
            this.mIsReconnect = true;
            this.connectInternal(0);
        });
    };
    private Emitter.Listener mOnUpdateRtcService = (args) -> {
        OnerLogUtil.i("OnerSignalingController", "OnUpdateRtcService:" + Arrays.toString(args));
        OnerThreadpool.postToSignaling(() -> {
            // Only a JSONObject first argument is converted; anything else is reported with code
            // -1, and a JSONObject that fromSignaling rejects is only logged.
            if (args != null && args.length > 0 && args[0] instanceof JSONObject) {
                OnerReport.onerSignalingReport("on-onUpdateRTCService", 0, Arrays.toString(args));
                try {
                    OnUpdateProviderEvent event = OnUpdateProviderEvent.fromSignaling((JSONObject)args[0]);
                    OnerEventDispatcher.post(event);
                } catch (JSONException e) {
                    OnerLogUtil.w("OnerSignalingController", "receive a bad update rtc service request");
                }
            } else {
                OnerReport.onerSignalingReport("onUpdateRTCService", -1, "args is not valid");
            }

        });
    };
    private Emitter.Listener mDnsListener = (args) -> {
        OnerLogUtil.i("OnerSignalingController", "DnsListener:" + Arrays.toString(args));
        if (args != null && args.length > 0) {
            // The first argument is cast to String and reported as the DNS result.
            String dns = (String)args[0];
            OnerLogUtil.d("OnerSignalingController", "DNS \uff1a" + dns);
            OnerReport.onerTransportExt(0, dns, "1tcp_dnsrecv_cmpl");
        }

    };

    public OnerSignalingController() {
    }

    public void connect() {
        OnerThreadpool.postToSignaling(() -> {
            OnerLogUtil.i("OnerSignalingController", "connect server...");
            this.connectInternal(0);
        });
    }

    public void disconnect() {
        OnerLogUtil.i("OnerSignalingController", "disconnect signaling");
        OnerThreadpool.postToSignaling(() -> {
            this.disconnectInternal();
        });
    }

    /**
     * Receives SignalingRequest events from the event bus as well as direct calls; all work is
     * posted to the signaling pool.
     */
    @Subscribe
    public void send(SignalingRequest signaling) {
        OnerThreadpool.postToSignaling(() -> {
            OnerLogUtil.i("OnerSignalingController", "send signaling request:" + signaling);
            // Requests are queued only while no socket object exists: before the first connect,
            // after disconnect, or after socket creation failed. Once the socket is created,
            // requests are emitted even before it reports connect.
            if (this.mSocket == null) {
                OnerLogUtil.i("OnerSignalingController", "websocket is not ready");
                this.mSignalingBuffer.add(signaling);
            } else {
                OnerReport.onerSignalingReport("call-" + signaling.signaling, 0, signaling.message.toString());
                OnerReport.setSignalingStartTime(signaling.signaling, System.currentTimeMillis());
                // The message is emitted with an Ack whose reply is reported and then passed to
                // the request's own ack, if it has one.
                this.mSocket.emit(signaling.signaling, new Object[]{signaling.message, (Ack)(args) -> {
                    OnerLogUtil.i("OnerSignalingController", String.format("Event:%s Args:%s", signaling.signaling, Arrays.toString(args)));
                    if (args != null && args.length > 0 && args[0] instanceof JSONObject) {
                        JSONObject jsonObject = (JSONObject)args[0];
                        // optInt gives 0 when code is absent, so a reply without a code counts as
                        // a failure and is reported as 7360000.
                        int retCode = jsonObject.optInt("code");
                        String retMsg = jsonObject.optString("message");
                        if (retCode == 200) {
                            OnerReport.onerSignalingReport(signaling.signaling, 0, retMsg);
                        } else {
                            // Failure codes are offset by 7360000, so a server code of 403 is
                            // reported as 7360403.
                            OnerReport.onerSignalingReport(signaling.signaling, retCode + 7360000, retMsg);
                        }

                        if (signaling.ack != null) {
                            OnerThreadpool.postToSignaling(() -> {
                                // The caller's ack runs on the signaling pool, not on the socket's
                                // callback thread.
                                signaling.ack.call(new Object[]{jsonObject});
                            });
                        }

                    } else {
                        // An ack with no arguments or a non-JSON first argument is reported with a
                        // fixed code, and the caller's ack is not called.
                        OnerReport.onerSignalingReport(signaling.signaling, 7369993, "args is not valid");
                    }
                }});
            }
        });
    }

    // Resends requests queued while the socket was not ready, dropping expired ones
    private void sendBufferedSignaling() {
        while(!this.mSignalingBuffer.isEmpty()) {
            SignalingRequest req = this.mSignalingBuffer.poll();
            if (req == null) {
                break;
            }

            // A request queued 61 minutes before the flush is older than MSG_BUFFER_EXPIRE and is
            // dropped with only a log line.
            if (System.currentTimeMillis() - req.time > MSG_BUFFER_EXPIRE) {
                OnerLogUtil.i("OnerSignalingController", "buffered signaling message expire. msg:" + req);
            } else {
                // send posts a new task instead of emitting inline, so a request it queues again
                // is not seen by this loop and cannot make it spin.
                this.send(req);
            }
        }

    }

    /**
     * Closing the socket and clearing the queue discard pending requests; resetting mIsReconnect
     * makes the next connect keep the configure cache.
     */
    private void disconnectInternal() {
        if (this.mSocket != null) {
            this.mSocket.close();
            this.mSocket = null;
        }

        this.mIsReconnect = false;
        // Invalidates any retry that connectInternal scheduled before this call.
        this.mConnectEpoch++;
        this.mSignalingBuffer.clear();
    }

    /**
     * tryCount only grows across retries and does not limit them: retries repeat every second
     * while socket creation throws and no disconnect runs in between.
     */
    private void connectInternal(int tryCount) {
        // An existing socket is closed and dropped before a new one is built, so a fresh connect
        // does not leave the old one open.
        if (this.mSocket != null) {
            this.mSocket.close();
            this.mSocket = null;
        }

        if (this.mIsReconnect) {
            OnerLogUtil.d("OnerSignalingController", " clear cache ");
            OnerConfigureManager.instance().clear();
        }

        Configure configure = OnerConfigureManager.instance().getConfigure();
        boolean secure = configure.secure;
        String server = String.format("%s://%s", secure ? "https" : "http", configure.host);
        OnerReport.setSignalingServer(server);
        OnerReport.onerWebsocketReport("connecting", 0, "");
        String path = configure.path;
        this.mSignalingServer = server + path;

        try {
            // The path goes into the options rather than the URL, so IO.socket receives only
            // scheme and host here.
            this.mSocket = IO.socket(server, this.buildOptions(secure, path));
            this.addSocketListener(this.mSocket);
            this.addSignalingListener(this.mSocket);
            OnerLogUtil.i("OnerSignalingController", "connect to server:" + String.format("%s%s", server, path));
            this.mSocket.connect();
        } catch (Exception e) {
            OnerLogUtil.w("OnerSignalingController", "connect to signaling server error", e);
            OnerReport.onerWebsocketReport("error", 7359997, e.toString());
            // The epoch is captured now so the delayed retry can tell whether a disconnect ran in
            // between.
            int epoch = this.mConnectEpoch;
            OnerThreadpool.postToSignalingDelayed(() -> {
                if (epoch == this.mConnectEpoch) {
                    this.connectInternal(tryCount + 1);
                }
            }, 1L, TimeUnit.SECONDS);
        }

    }

    /**
     * Allows only the websocket transport and lets the socket retry up to ten times with at most
     * 2000 ms between tries; after that, reconnect_failed hands control back to connectInternal.
     */
    private IO.Options buildOptions(boolean secure, String path) {
        IO.Options options = new IO.Options();
        options.secure = secure;
        options.forceNew = false;
        options.reconnection = true;
        options.transports = new String[]{"websocket"};
        options.path = path;
        options.reconnectionAttempts = 10;
        options.reconnectionDelayMax = 2000L;
        return options;
    }

    /**
     * Each new socket gets the same listener objects; they are fields of this controller, so work
     * they post acts on whichever socket is current.
     */
    private void addSocketListener(Socket socket) {
        socket.on("connecting", this.mConnectingListener);
        socket.on("connect", this.mConnectListener);
        socket.on("connect_error", this.mConnectErrorListener);
        socket.on("disconnect", this.mDisconnectListener);
        socket.on("reconnecting", this.mReconnecttingListener);
        socket.on("reconnect", this.mReconnectListener);
        socket.on("error", this.mErrorListener);
        socket.on("dns_result", this.mDnsListener);
        socket.on("reconnect_failed", this.mReconnectFailedListener);
    }

    /**
     * Registers the handler for server-pushed service updates, separate from the connection
     * listeners.
     */
    private void addSignalingListener(Socket socket) {
        socket.on("onUpdateRTCService", this.mOnUpdateRtcService);
    }

    static {
        MSG_BUFFER_EXPIRE = TimeUnit.HOURS.toMillis(1L);
    }
}
