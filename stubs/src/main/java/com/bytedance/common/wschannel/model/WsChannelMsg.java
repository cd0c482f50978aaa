// Stand-in for the maker's WebSocket channel SDK: a message of the channel (channel id, log id,
// service, method, payload with its type and encoding, sequence id, headers), built with the
// renamed builder a_2.
package com.bytedance.common.wschannel.model;

public class WsChannelMsg {
    public int channelId;
    public long logId;
    public int service;
    public int method;
    public byte[] payload = new byte[0];
    public String payloadType = "";
    public String payloadEncoding = "";
    public long seqId;
    public final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();

    public int getChannelId() {
        return channelId;
    }

    public long getLogId() {
        return logId;
    }

    public int getService() {
        return service;
    }

    public int getMethod() {
        return method;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getPayloadType() {
        return payloadType;
    }

    public String getPayloadEncoding() {
        return payloadEncoding;
    }

    /** The builder: a(channelId) starts one, a() builds the message. */
    public static final class a_2 {
        private final WsChannelMsg msg = new WsChannelMsg();

        private a_2(int channelId) {
            msg.channelId = channelId;
        }

        public static a_2 a(int channelId) {
            return new a_2(channelId);
        }

        public a_2 a(long logId) {
            msg.logId = logId;
            return this;
        }

        public a_2 b(int service) {
            msg.service = service;
            return this;
        }

        public a_2 c(int method) {
            msg.method = method;
            return this;
        }

        public a_2 a(byte[] payload) {
            msg.payload = payload == null ? new byte[0] : payload;
            return this;
        }

        public a_2 a(String payloadType) {
            msg.payloadType = payloadType;
            return this;
        }

        public a_2 b(String payloadEncoding) {
            msg.payloadEncoding = payloadEncoding;
            return this;
        }

        public a_2 b(long seqId) {
            msg.seqId = seqId;
            return this;
        }

        /** Adds a header. */
        public a_2 a(String key, String value) {
            msg.headers.put(key, value);
            return this;
        }

        public WsChannelMsg a() {
            return msg;
        }
    }
}
