package com.bytedance.learning.customerservicesdk.models.im.proto;

import java.util.Map;

/** A frame of the realtime channel that carries IM payloads. */
public interface IFrame {
    long getSeqId();

    byte[] getPayload();

    int getMethod();

    int getService();

    String getPayloadEncoding();

    String getPayloadType();

    Map<String, String> getMsgHeaders();

    long getLogId();
}
