/*
 * Mutable holder for the four frame values the IM client needs (encoding, type, method, payload),
 * named as IFrame's getters; fields start null or 0, and the payload array is stored and returned
 * by reference.
 */
package com.bytedance.learning.customerservicesdk.models.im.ws;

/** An IM payload taken off a channel frame, for the IM client. */
public class IMChannelMsg {
    private String payloadEncoding;
    private String payloadType;
    private int method;
    private byte[] payload;

    public String getPayloadEncoding() {
        return payloadEncoding;
    }

    public void setPayloadEncoding(String payloadEncoding) {
        this.payloadEncoding = payloadEncoding;
    }

    public String getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(String payloadType) {
        this.payloadType = payloadType;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
