package com.renrazo.dravovik;

import java.util.HashMap;
import java.util.Map;

/**
 * A request of the IM SDK as it goes over the long-lived channel: its sequence and log ids, the
 * channel service and method, the payload with its encoding and type, the IM command, and extra
 * headers.
 */
public class WsRequest {
    public final long seqId;
    public final long logId;
    public final int service;
    public final int method;
    public final String payloadEncoding;
    public final String payloadType;
    public final byte[] payload;
    public final int cmd;
    public final Map<String, String> headers = new HashMap<>();

    public WsRequest(long seqId, long logId, int service, int method, String payloadEncoding,
                     String payloadType, byte[] payload, int cmd) {
        this.seqId = seqId;
        this.logId = logId;
        this.service = service;
        this.method = method;
        this.payloadEncoding = payloadEncoding;
        this.payloadType = payloadType;
        this.payload = payload;
        this.cmd = cmd;
    }
}
