// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.event.SignalingRequest.
package com.ss.video.rtc.oner.event;

import com.ss.video.rtc.oner.socket.client.Ack;

import org.json.JSONObject;

/** One signaling message with the ack its answer goes to. */
public class SignalingRequest {
    public String signaling;
    public JSONObject message;
    public Ack ack;
    public long time = System.currentTimeMillis();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final SignalingRequest r = new SignalingRequest();

        public Builder setSignaling(String signaling) {
            r.signaling = signaling;
            return this;
        }

        public Builder setMessage(JSONObject message) {
            r.message = message;
            return this;
        }

        public Builder setAck(Ack ack) {
            r.ack = ack;
            return this;
        }

        public SignalingRequest build() {
            return r;
        }
    }

    @Override
    public String toString() {
        return "SignalingRequest{" + signaling + ", " + message + "}";
    }
}
