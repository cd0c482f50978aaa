package com.bytedance.android.pipopay.impl.net.entity;

/**
 * The common part of a payment server answer: its error code (0 when it succeeded) and message.
 */
public class ResponseEntity {
    public int errorCode;
    public String message;
}
