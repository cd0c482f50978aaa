/*
 * Mutable plain implementation of IFrame whose getters return the public fields directly, so
 * callers share the same payload array and headers map. The defaults give an empty payload, an
 * empty header map and empty encoding and type strings instead of nulls, and toString prints the
 * payload byte by byte.
 */
package com.bytedance.learning.customerservicesdk.models.im.proto;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Frame implements IFrame {
    public long seqid;
    /**
     * Starts as an empty array, not null, so getPayload and toString return a value on a fresh
     * frame.
     */
    public byte[] payload = new byte[0];
    public int service;
    public int method;
    public long logId;
    /**
     * Returned as it is by getMsgHeaders, so changes made through the getter show up in this
     * frame.
     */
    public Map<String, String> headers = new HashMap<>();
    public String payloadEncoding = "";
    public String payloadType = "";

    @Override
    public long getSeqId() {
        return seqid;
    }

    @Override
    public byte[] getPayload() {
        return payload;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    public int getService() {
        return service;
    }

    @Override
    public String getPayloadEncoding() {
        return payloadEncoding;
    }

    @Override
    public String getPayloadType() {
        return payloadType;
    }

    @Override
    public Map<String, String> getMsgHeaders() {
        return headers;
    }

    @Override
    public long getLogId() {
        return logId;
    }

    @Override
    public String toString() {
        // Arrays.toString lists every byte, so large payloads produce long output.
        return "Frame{" +
                "seqid=" + seqid +
                ", payload=" + Arrays.toString(payload) +
                ", service=" + service +
                ", method=" + method +
                ", logId=" + logId +
                ", headers=" + headers +
                ", payloadEncoding='" + payloadEncoding + '\'' +
                ", payloadType='" + payloadType + '\'' +
                '}';
    }
}
